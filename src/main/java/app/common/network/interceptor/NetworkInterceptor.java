package app.common.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the image client: an HTTP error answer fails the download with its status code,
 * so the image pipeline reports it as a failure and not as an image it cannot decode.
 */
public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            int code = response.code();
            response.close();
            throw new IOException("HTTP " + code + " for " + chain.request().url());
        }
        return response;
    }
}
