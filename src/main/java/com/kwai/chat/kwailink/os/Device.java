package com.kwai.chat.kwailink.os;

import com.kwai.chat.kwailink.os.network.AccessPoint;
import com.kwai.chat.kwailink.os.network.NetworkDash;
import com.kwai.chat.kwailink.os.network.WifiDash;

/**
 * The device as the link sees it.
 */
public final class Device {

    private Device() {
    }

    /** The network the device is on. */
    public static final class Network {

        private Network() {
        }

        /**
         * Key of the current network, so server lists learnt on one network are not used on another:
         * the wifi BSSID, the mobile subtype, or the access kind.
         */
        public static String getKey() {
            AccessPoint ap = NetworkDash.getAccessPoint();
            if (ap == AccessPoint.WIFI) {
                String bssid = WifiDash.getBSSID();
                return bssid.isEmpty() ? ap.getName() : ap.getName() + "_" + bssid;
            }
            if (ap == AccessPoint.MOBILE) {
                return ap.getName() + "_" + NetworkDash.getApnName();
            }
            return ap.getName();
        }
    }
}
