package app.exception.middleware.core.network;

import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The defaults of {@link NetworkConfig}: requests are signed (secure) when https is used, no extra
 * interceptors, the client builder is left as it is, logging only when the app is in debug mode.
 */
public final class NetworkConfigUtils {
    private NetworkConfigUtils() {
    }

    public static boolean isSecure(NetworkConfig config) {
        return config.isUseHttps();
    }

    public static List<Interceptor> getEndpoints(NetworkConfig config) {
        return Collections.emptyList();
    }

    public static void applyBuilder(NetworkConfig config, OkHttpClient.Builder builder) {
    }

    public static boolean isLogEnabled(NetworkConfig config) {
        return app.AppContextHolder.get().isDebugMode();
    }

    public static ServerSettings getSettings(NetworkConfig config) {
        return new ServerSettings(config.getHosts(), config.isUseHttps(), config.isSecure());
    }
}
