package com.kuaishou.android.security.drm;

/**
 * DRM client of the security SDK: the app tells it who is signed in and the device id, for DRM error reports.
 */
public class DrmClientSdk {

    /** What the DRM client asks the app. */
    public interface AppInfoService {
        String getCurrentUserId();

        String getDeviceId();
    }

    public static final class Holder {
        public static final DrmClientSdk sInstance = new DrmClientSdk();

        private Holder() {
        }
    }

    private volatile AppInfoService appInfoService = new AppInfoService() {
        @Override
        public String getCurrentUserId() {
            return "";
        }

        @Override
        public String getDeviceId() {
            return "";
        }
    };

    public void setAppInfoService(AppInfoService service) {
        this.appInfoService = service;
    }

    public AppInfoService getAppInfoService() {
        return appInfoService;
    }
}
