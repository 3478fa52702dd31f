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

/**
 * Applies a fetched app config and notifies listeners.
 */
public class AppConfigCallback implements RegisterResultCallback<AppConfigParams> {
    public final HybridManagerImpl manager;

    public AppConfigCallback(HybridManagerImpl paramHybridManagerImpl) {
        this.manager = paramHybridManagerImpl;
    }

    @Override
    public void onSuccess(AppConfigParams paramAppConfigParams) {
        LogUtils.debug("HybridManagerImpl", GsonUtils.toJson(paramAppConfigParams));
        // A degraded config is not stored and does not change offline or preload flags, yet
        // listeners below are still told of it.
        if (!paramAppConfigParams.mDegraded) {
            manager.setAppConfig(paramAppConfigParams);
            // Runs after setAppConfig so the package sync sees the new config.
            HybridManagerImpl.invokeSyncHybridPackages(manager);
            // Without domain info the existing offline and preload flags are kept.
            if (paramAppConfigParams.mDomainInfo != null) {
                YodaBridge.get().getConfig().setOfflinePackageEnable(paramAppConfigParams.mDomainInfo.enableOfflinePackage);
                YodaBridge.get().getConfig().setPreloadWebViewEnable(paramAppConfigParams.mDomainInfo.enablePreloadWebView);
            }
        }
        for (ConfigListener configListener : HybridManagerImpl.getListeners(manager)) {
            if (configListener != null)
                configListener.onAppConfig(paramAppConfigParams);
        }
    }

    @Override
    public void onFailure(Throwable paramThrowable) {
        // Logs an empty string when the error or its message is missing.
        String str = JsonUtils.EMPTY_STRING;
        if (paramThrowable != null && !StringUtils2.isEmpty(paramThrowable.getMessage()))
            str = paramThrowable.getMessage();
        LogUtils.debug("HybridManagerImpl", str);
    }
}
