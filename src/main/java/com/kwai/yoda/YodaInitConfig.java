package com.kwai.yoda;

/**
 * Settings of the web container: the debug level that the logger and the SSL check read (0 off,
 * 1 most verbose to 5 errors only; 2 also lets pages with a bad certificate load), the device name
 * given to pages in the cookies, and the offline-package and preload switches that the app config
 * turns on or off.
 */
public class YodaInitConfig {

    public int mDebugLevel;
    public String mDeviceName;
    public boolean mOfflinePackageEnable = true;
    public boolean mPreloadWebViewEnable;

    public int getDebugLevel() {
        return mDebugLevel;
    }

    public void setDebugLevel(int debugLevel) {
        mDebugLevel = debugLevel;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public boolean isOfflinePackageEnable() {
        return mOfflinePackageEnable;
    }

    public void setOfflinePackageEnable(boolean enable) {
        mOfflinePackageEnable = enable;
    }

    public boolean isPreloadWebViewEnable() {
        return mPreloadWebViewEnable;
    }

    public void setPreloadWebViewEnable(boolean enable) {
        mPreloadWebViewEnable = enable;
    }
}
