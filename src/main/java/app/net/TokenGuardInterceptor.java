package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives a request that carries no Cookie header the session cookie of the signed-in user
 * (token, user id, device id), so upload hosts outside the API configs see who is calling.
 */
public class TokenGuardInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Cookie") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Cookie", CookieUtils.buildCookieHeader()).build());
    }
}
