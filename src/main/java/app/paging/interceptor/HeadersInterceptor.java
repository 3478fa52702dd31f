/*
 * Adds the headers returned by the CookieProvider to every request passing through the chain,
 * asking the provider again for each request.
 */
package app.paging.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import app.base.network.ApiConfig.CookieProvider;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

@SuppressWarnings("unused")
public class HeadersInterceptor implements Interceptor {

    public final CookieProvider mParams;

    public HeadersInterceptor(CookieProvider params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Map<String, String> headers = mParams.getHeaders();
        Request request = chain.request();
        Headers raw = request.headers();
        Headers.Builder rawBuilder = raw.newBuilder();
        for (Map.Entry<String, String> item : headers.entrySet()) {
            // Headers.Builder.add appends rather than replaces, so a name already on the request
            // ends up carrying both the old value and the new one.
            rawBuilder.add(item.getKey(), item.getValue());
        }
        request = request.newBuilder()
                .headers(rawBuilder.build())
                .build();

        return chain.proceed(request);
    }

}
