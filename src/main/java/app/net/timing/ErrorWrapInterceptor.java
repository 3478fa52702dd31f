package app.net.timing;

import com.kwai.kanas.network.NetworkException;

import java.io.IOException;

import okhttp3.Request;

import q.F;
import q.S;

public class ErrorWrapInterceptor implements F {
    @Override
    public S intercept(F.a_2 chain) throws IOException {
        Request request = chain.request();
        int code = 0;
        String expires = "";
        try {
            S response = chain.proceed(request);
            code = response.code();
            expires = response.header("Expires");
            if (!response.RPa()) {
                throw new IOException(response.code() + ", " + response.message());
            }
            return response;
        } catch (Exception e) {
            if (e instanceof NetworkException) {
                throw e;
            } else {
                throw new NetworkException(e, request, code, expires);
            }
        }
    }
}
