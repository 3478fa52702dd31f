package com.kwai.chat.kwailink.os.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.kwai.chat.kwailink.base.KwaiLinkGlobal;

/**
 * The wifi the device is connected to.
 */
public final class WifiDash {

    private WifiDash() {
    }

    public static WifiInfo getWifiInfo() {
        Context context = KwaiLinkGlobal.context;
        if (context == null) {
            return null;
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm == null ? null : wm.getConnectionInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getBSSID() {
        WifiInfo info = getWifiInfo();
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }
}
