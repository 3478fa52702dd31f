/*
 * Holds two unrelated helpers: a file-extension check, and a label for the active network built
 * from the NetworkInfo that NetworkUtil returns.
 */
package app.util4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.NetworkUtil;

import java.util.List;

public class NetworkUtils2 {

    public static final String SUFFIX_FORMAT = ".%s";

    /**
     * 判断 filePath 是否以指定的后缀结尾
     *
     * @return true or false
     */
    public static boolean endsWithAnySuffix(List<String> suffixList, String filePath) {
        for (String ext : suffixList) {
            // 与文件后缀名对照
            if (filePath.endsWith(String.format(SUFFIX_FORMAT, ext))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "NONE" when there is no active network info, "WIFI" for Wi-Fi, and the subtype name
     * for mobile (for example "LTE"). Mobile falls back to the type name when the subtype name is
     * empty. Any other type gives "unknown".
     */
    public static String getNetworkType(Context context) {
        String strNetworkType = "NONE";
        NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo(context);
        if (networkInfo != null) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    strNetworkType = "WIFI";
                    break;

                case ConnectivityManager.TYPE_MOBILE:
                    String _strSubTypeName = networkInfo.getSubtypeName();
                    strNetworkType = _strSubTypeName;
                    if (TextUtils.isEmpty(_strSubTypeName)) {
                        strNetworkType = networkInfo.getTypeName();
                    }
                    break;
                default:
                    strNetworkType = "unknown";
            }
        }
        return strNetworkType;
    }
}
