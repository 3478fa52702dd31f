/*
 * Registers a ServiceProvider with AppContextHolder so the middleware can obtain network config,
 * common params and a timeout for this SDK. SdkFacade.initialize calls init only for EVMERO
 * uploads without configAzerothLocally.
 */
package app.crash;

import androidx.annotation.Nullable;

import app.AppContextHolder;
import app.exception.middleware.core.config.AppConfigHelper;
import app.exception.middleware.core.config.AppConfigProvider;
import app.exception.middleware.core.config.CommonParams;
import app.exception.middleware.core.config.ExtraParams;
import app.exception.middleware.core.network.NetworkConfig;

public class ServiceInitializer {

    public static void init() {

        // 注册服务
        AppContextHolder.get().register(new ServiceProvider());
    }

    public static class ServiceProvider implements AppConfigProvider {
        @Override
        public NetworkConfig getNetworkConfig() {
            // Each call builds a new ServerConfig (and getCommonParams a new SdkCommonParams).
            // Both read SdkFacade.config when queried, so they reflect whatever config is current
            // at that moment.
            return new ServerConfig(this);
        }

        @Override
        public CommonParams getCommonParams() {
            return new SdkCommonParams(this);
        }

        @Nullable
        @Override
        public ExtraParams getExtraParams() {
            // No extra parameters are supplied to the middleware.
            return null;
        }

        @Override
        public long getTimeout() {
            // The timeout value is computed by AppConfigHelper from this provider.
            return AppConfigHelper.timeoutOf(this);
        }
    }
}
