/*
 * Reads the active network from ConnectivityManager to report its type, whether it is Wi-Fi, and
 * whether it is available. When the service or an active network cannot be obtained, the methods
 * answer -1 or false instead of throwing.
 */
package app.upload.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态辅助类
 */
public class NetworkUtils2 {
    /**
     * 获得当前正在使用的连接类型
     *
     * @return 返回当前正在使用的连接类型，如果没有活动连接返回-1.
     */
    public static int getActiveNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return -1;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return -1;
            }
            // hasNetwork treats any result of zero or more as connected, because every failure
            // here is reported as -1.
            return info.getType();
        } catch (Exception ignore) {

        }
        return -1;
    }

    /**
     * 是否有活动的网络连接。
     */
    public static boolean hasNetwork(Context context) {
        return getActiveNetworkType(context) >= 0;
    }

    public static boolean isWIFIConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            return ConnectivityManager.TYPE_WIFI == info.getType();
        } catch (Exception ignore) {

        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm;
        try {
            cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
        } catch (Exception ignore) {
            return false;
        }

        // Unlike the methods above, this call sits outside the try, so an exception from
        // getActiveNetworkInfo reaches the caller. The result depends on isAvailable, not on
        // connected state.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }
}
