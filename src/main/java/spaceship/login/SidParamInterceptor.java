/*
 * OkHttp interceptor, added first in AccountClientConfig, that rebuilds each request with the
 * fixed sid/spaceship.api pair and then proceeds down the chain.
 */
package spaceship.login;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Response;

// Adds the sid parameter to the query, the multipart body or the form body.
public class SidParamInterceptor implements Interceptor {

    public final static String KEY = "sid";
    public final static String VALUE = "spaceship.api";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        HttpUrl url = request.url();

        Request newRequest;

        // For GET, sid goes into the query string and any body is left untouched.
        if ("GET".equalsIgnoreCase(request.method())) {

            HttpUrl newUrl = url.newBuilder()
                    .addQueryParameter(KEY, VALUE)
                    .build();
            newRequest = request.newBuilder()
                    .url(newUrl)
                    .build();
        } else if (request.body() instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) request.body();
            // The new multipart body keeps the original boundary and copies each part with its
            // headers, then appends sid as the last form-data part.
            MultipartBody.Builder builder = new MultipartBody.Builder(multipartBody.boundary());
            for (MultipartBody.Part part : multipartBody.parts()) {
                builder.addPart(part.headers(), part.body());
            }
            builder.addFormDataPart(KEY, VALUE);
            newRequest = request.newBuilder()
                    .method(request.method(), builder.build())
                    .build();
        } else  {

            // A null charset gives the builder's default UTF-8 encoding. sid is added before the
            // copied fields, so it comes first in the encoded body. For any non-form body, the new
            // form holds only sid.
            FormBody.Builder builder = new FormBody.Builder(null);

            builder.add(KEY, VALUE);

            if (request.body() instanceof FormBody) {
                FormBody body = ((FormBody) request.body());
                // Copying by index keeps the original order and any duplicate names. name and
                // value return decoded text, which the builder encodes again.
                for (int i = 0; i < body.size(); i++) {
                    builder.add(body.name(i), body.value(i));
                }
            }

            // The original method is kept, and the new body sets the content type.
            newRequest = request.newBuilder()
                    .method(request.method(), builder.build())
                    .build();
        }

        return chain.proceed(newRequest);
    }
}
