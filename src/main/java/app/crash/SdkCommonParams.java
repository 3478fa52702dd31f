/*
 * Answers the common parameters required by the middleware's CommonParamsBase. Service id,
 * channel, application, device id and product name are read live from SdkFacade.config on each
 * call; the other methods answer null or false. ServiceInitializer.ServiceProvider creates a new
 * instance on every getCommonParams call, and the provider reference it keeps is not read here.
 */
package app.crash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.exception.middleware.core.config.CommonParamsBase;

public class SdkCommonParams extends CommonParamsBase {
    public final ServiceInitializer.ServiceProvider serviceProvider;

    public SdkCommonParams(ServiceInitializer.ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public String getServiceId() {
        // SdkFacade.config is read at call time, so it must already be set. If it is still null, a
        // NullPointerException is thrown.
        return SdkFacade.config.serviceId;
    }

    @Override
    public String getChannel() {
        return SdkFacade.config.channel;
    }

    @Override
    public Application getContext() {
        return SdkFacade.config.application;
    }

    @Override
    public String getDeviceId() {
        return SdkFacade.config.deviceId;
    }

    @Override
    public String getProductName() {
        return SdkFacade.config.productName;
    }

    @Override
    public String getSecretKey() {
        // Secret key, app key, global id, user agent and user id all come back null, so the
        // middleware gets no value for them from this class.
        return null;
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Nullable
    @Override
    public Intent createIntent(Context context, Uri uri, boolean fallbackNativeIntent, boolean resolve) {
        // No Intent is built, whatever uri or flags are passed.
        return null;
    }

    @Override
    public String getGlobalId() {
        return null;
    }

    @Override
    public String getUserAgent() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public boolean isDebugBuild() {
        // Reports a non-debug build regardless of ExceptionParams.debugMode.
        return false;
    }
}
