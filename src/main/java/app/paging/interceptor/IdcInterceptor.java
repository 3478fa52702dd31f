/*
 * Sends each request to the server chosen for a fixed route number by the global
 * NetworkConfig.configProvider. It can also put path segments in front of the original path and
 * upgrade http to https. If there is no provider, no config for the route or an invalid config,
 * the request passes through unchanged. Otherwise the URL and request are rebuilt only when the
 * host or scheme is actually changed.
 */
package app.paging.interceptor;

import android.text.TextUtils;

import app.log2.AppLog;
import app.net.config.NetworkConfig;
import app.net.config.ServerConfigProvider;
import app.net.config.ServerConfigProvider.ServerConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

@SuppressWarnings("unused")
public class IdcInterceptor implements Interceptor {
    public int route;

    public IdcInterceptor(int route) {
        this.route = route;
        AppLog.d("IdcInterceptor", "route = " + route);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean needUpdate = false;
        ServerConfigProvider provider = NetworkConfig.configProvider;
        // The config is looked up on every request rather than being cached in this interceptor.
        ServerConfig serverConfig = provider == null ? null : provider.getConfig(route);

        if (serverConfig == null || !serverConfig.isValid()) {
            return chain.proceed(request);
        }
        HttpUrl.Builder builder;
        HttpUrl url = request.url();

        AppLog.d("IdcInterceptor", "url = " + url.toString() + " route = " + route + serverConfig.host);
        builder = request.url().newBuilder();

        if (!TextUtils.isEmpty(serverConfig.host)) {
            if (serverConfig.host.contains("/")) {
                // host carries a path prefix: put its segments before the original path
                String[] paths = serverConfig.host.split("/");
                builder.host(paths[0]);
                List<String> allPath = new ArrayList<>();
                for (int i = 1; i < paths.length; i++) {
                    allPath.add(paths[i]);
                }
                // Prefix segments come first, followed by the original segments. Example: a host
                // value h/v2 with the path /a/b gives host h and allPath [v2, a, b], so the path
                // becomes /v2/a/b.
                allPath.addAll(url.pathSegments());
                int size = url.pathSize();
                // The combined list is longer than the original path by the number of prefix
                // segments. For example, a 2-segment path with 1 prefix gives 3 entries: indices 0
                // and 1 replace segments and index 2 is added.
                for (int i = 0; i < size; i++) {

                    builder.setPathSegment(i, allPath.get(i));
                }
                for (int i = size; i < allPath.size(); i++) {
                    builder.addPathSegment(allPath.get(i));
                }
            } else {
                builder.host(serverConfig.host);
            }
            needUpdate = true;
        }


        // The upgrade does not depend on the host setting, and only a plain http scheme is
        // changed.
        if (serverConfig.forceHttps && "http".equalsIgnoreCase(url.scheme())) {
            builder.scheme("https");
            needUpdate = true;
        }

        // needUpdate stays false when there is no host and no upgrade, and then the original
        // request object is forwarded.
        if (needUpdate) {
            url = builder.build();
            request = request.newBuilder().url(url).build();
        }

        AppLog.d("IdcInterceptor", "url2 = " + url.toString());
        return chain.proceed(request);
    }

}
