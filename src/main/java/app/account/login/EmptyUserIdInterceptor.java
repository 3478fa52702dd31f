/*
 * OkHttp interceptor for GET and DELETE requests whose userId query parameter equals the
 * placeholder User.EMPTY id. It rebuilds such a request with that parameter blanked, keeping the
 * tag, headers and method. Every other request passes through unchanged.
 */
package app.account.login;

import android.text.TextUtils;

import com.kuaishou.athena.model.User;

import java.io.IOException;

import okhttp3.Request;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public class EmptyUserIdInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Only the tag is copied here; the URL, headers and method are set in the rewrite branch.
        Request.Builder requestBuilder = new Request.Builder().tag(request.tag());
        boolean isGet = "GET".equalsIgnoreCase(request.method());
        boolean isDelete = "DELETE".equalsIgnoreCase(request.method());
        // GET/DELETE requests carrying the empty user's id get an empty userId parameter instead
        if ((isGet || isDelete) && TextUtils.equals(url.queryParameter("userId"), User.EMPTY.userId)) {
            requestBuilder
                    .url(url.newBuilder().setQueryParameter("userId", "")
                            .build());
            // The rebuilt GET or DELETE is given a null body.
            requestBuilder.headers(request.headers()).method(request.method(), null);
            return chain.proceed(requestBuilder.build());
        }
        return chain.proceed(request);
    }
}
