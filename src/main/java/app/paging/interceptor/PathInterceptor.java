/*
 * Rewrites the encoded path of each request through the global NetworkConfig.urlTransformer, when
 * one is set, and then forwards the request. The URL is rebuilt only when the transformed path
 * differs, and the final URL is logged whenever a transformer exists.
 */
package app.paging.interceptor;

import app.log2.AppLog;
import app.net.config.NetworkConfig;
import app.net.config.UrlTransformer;

import java.io.IOException;

import okhttp3.Request;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

@SuppressWarnings("unused")
public class PathInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        UrlTransformer transformer = NetworkConfig.urlTransformer;
        if (transformer != null) {
            HttpUrl.Builder builder;
            HttpUrl url = request.url();
            String path = url.encodedPath();
            String replacePath = transformer.transformUrl(path);
            if (path != null && !path.equals(replacePath)) {
                builder = request.url().newBuilder();
                // HttpUrl.Builder.encodedPath() treats the string as already encoded and requires
                // it to start with a slash.
                builder.encodedPath(replacePath);
                url = builder.build();
                request = request.newBuilder().url(url).build();
            }
            AppLog.d("PathInterceptor", "url2 = " + url.toString());
        }
        return chain.proceed(request);
    }
}
