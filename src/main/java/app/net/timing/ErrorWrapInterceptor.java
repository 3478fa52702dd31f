/*
 * OkHttp interceptor that turns unsuccessful responses, and any exception from the rest of the
 * chain, into a NetworkException carrying the request, the status code and the Expires header.
 */
package app.net.timing;

import com.kwai.kanas.network.NetworkException;

import java.io.IOException;

import okhttp3.Request;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ErrorWrapInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        int code = 0;
        String expires = "";
        try {
            Response response = chain.proceed(request);
            code = response.code();
            expires = response.header("Expires");
            // The response is closed before the throw. The IOException is then caught below and
            // wrapped with the code already captured; if proceed itself threw, the code stays 0.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException(response.code() + ", " + response.message());
            }
            return response;
        } catch (Exception e) {
            // An existing NetworkException passes through as is, so it is never wrapped twice.
            if (e instanceof NetworkException) {
                throw e;
            } else {
                throw new NetworkException(e, request, code, expires);
            }
        }
    }
}
