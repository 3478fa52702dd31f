package app.base.network.extension;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Extension point for an interceptor that another module (debug tools) adds to the API clients.
 * The clients take {@link #getInterceptor()} when they are built; it hands each request to the
 * interceptor set at that moment, or on unchanged when none is set.
 */
public class ApiInterceptors {
    private static final ApiInterceptors INSTANCE = new ApiInterceptors();

    private volatile Interceptor mExtension;

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Interceptor extension = mExtension;
            return extension != null ? extension.intercept(chain) : chain.proceed(chain.request());
        }
    };

    public static ApiInterceptors getInstance() {
        return INSTANCE;
    }

    public void setInterceptor(Interceptor extension) {
        mExtension = extension;
    }

    public Interceptor getInterceptor() {
        return mInterceptor;
    }
}
