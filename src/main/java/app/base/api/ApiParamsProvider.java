package app.base.api;

import android.content.Context;

/**
 * What the API layer puts into every request about the app, the device and the user.
 */
public interface ApiParamsProvider {
    String getUserAgent();

    String getCountryIso();

    String getDeviceID();

    String getAppVersion();

    String getVersion();

    String getAppKey();

    String getChannel();

    String getUserToken();

    String getSecurityToken();

    String getManufacturer();

    String getAndroidId();

    String getImei();

    String getRelease();

    String getUserId();

    String getOaid();

    Context getContext();

    String getLatitude();

    String getLongitude();

    String getNetworkType();

    String getLanguage();

    String getMacAddress();

    String getPlatform();

    RequestConfig.Extra getExtra();
}
