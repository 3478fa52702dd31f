package app.exception.middleware.core.network;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Network settings an SDK service (crash/exception upload) is given by the app: its hosts,
 * whether it talks https, the interceptors its client adds, and how its client is built.
 */
public interface NetworkConfig {

    List<String> getHosts();

    boolean isUseHttps();

    boolean isSecure();

    List<Interceptor> getEndpoints();

    void applyBuilder(OkHttpClient.Builder builder);

    boolean isLogEnabled();

    ServerSettings getSettings();
}
