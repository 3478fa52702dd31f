package com.kwai.chat.kwailink.os.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kwai.chat.kwailink.base.KwaiLinkGlobal;

/**
 * Current network of the device, read from the connectivity service.
 */
public final class NetworkDash {

    private NetworkDash() {
    }

    public static NetworkInfo getActiveNetworkInfo() {
        Context context = KwaiLinkGlobal.context;
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static AccessPoint getAccessPoint() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return AccessPoint.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return AccessPoint.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return AccessPoint.MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return AccessPoint.ETHERNET;
            default:
                return AccessPoint.OTHER;
        }
    }

    /** The ConnectivityManager type of the active network, -1 without one. */
    public static int getApnType() {
        NetworkInfo info = getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    /** Name of the active network: the mobile subtype, or "wifi"; "none" without one. */
    public static String getApnName() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null) {
            return AccessPoint.NONE.getName();
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String sub = info.getSubtypeName();
            return sub == null ? AccessPoint.MOBILE.getName() : sub;
        }
        return getAccessPoint().getName();
    }
}
