/*
 * Handles the result of an app config request. A config that is not degraded becomes the current
 * app config, triggers a hybrid package sync and, when it has domain info, sets the offline
 * package and WebView preload switches on the YodaBridge config. Every non-null registered
 * ConfigListener then receives the config, degraded or not, while a failure is only logged.
 */
package app.hybrid;

import app.util3.RegisterResultCallback;
import app.helper.StringUtils2;
import app.util4.GsonUtils;
import app.util4.JsonUtils;
import app.util4.LogUtils;

import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.model.AppConfigParams;

import java.util.Set;

public class AppConfigCallback implements RegisterResultCallback<AppConfigParams> {
    public final HybridManagerImpl manager;

    public AppConfigCallback(HybridManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(AppConfigParams appConfig) {
        LogUtils.debug("HybridManagerImpl", GsonUtils.toJson(appConfig));
        // A degraded config changes no stored state, but the listeners below still receive it.
        if (!appConfig.mDegraded) {
            manager.setAppConfig(appConfig);
            // Runs after setAppConfig, so the stored config is already the new one when the sync
            // starts.
            HybridManagerImpl.invokeSyncHybridPackages(manager);
            if (appConfig.mDomainInfo != null) {
                YodaBridge.get().getConfig().setOfflinePackageEnable(appConfig.mDomainInfo.enableOfflinePackage);
                YodaBridge.get().getConfig().setPreloadWebViewEnable(appConfig.mDomainInfo.enablePreloadWebView);
            }
        }
        for (ConfigListener configListener : HybridManagerImpl.getListeners(manager)) {
            if (configListener != null)
                configListener.onAppConfig(appConfig);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Falls back to JsonUtils.EMPTY_STRING when there is no throwable or its message is empty.
        String message = JsonUtils.EMPTY_STRING;
        if (throwable != null && !StringUtils2.isEmpty(throwable.getMessage()))
            message = throwable.getMessage();
        LogUtils.debug("HybridManagerImpl", message);
    }
}
