/*
 * Holds shared string constants for HTTP headers, methods, URL schemes, content encodings and MIME
 * types, plus two queries on the device's active network. Both queries get ConnectivityManager
 * from the given Context and branch on API level 23. From that level on they read the
 * NetworkCapabilities of getActiveNetwork; below it they read the older NetworkInfo from
 * getActiveNetworkInfo. A null Context, a missing service or no active network gives UNKNOWN from
 * getNetworkType and false from isNetworkConnected. These ConnectivityManager calls need the app
 * to hold ACCESS_NETWORK_STATE.
 */
package app.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkUtilsKt {

    /**
     * Content-Type value for JSON bodies; CONTENT_TYPE_FORM below covers URL-encoded form bodies.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CONTENT_TYPE_JSON = "application/json";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

    /**
     * 未知网络类型
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String NETWORK_TYPE_UNKNOWN = "UNKNOWN";

    /**
     * WIFI网络类型
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String NETWORK_TYPE_WIFI = "WIFI";

    /**
     * MOBILE网络类型
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String NETWORK_TYPE_MOBILE = "MOBILE";

    /**
     * OTHER网络类型
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String NETWORK_TYPE_OTHER = "OTHER";

    /**
     * HTTP消息头，Content-Type
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * HTTP消息头，Content-Length
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String HEADER_CONTENT_LENGTH = "Content-Length";

    /**
     * HTTP消息头，Content-Encoding
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String HEADER_CONTENT_ENCODING = "Content-Encoding";

    /**
     * HTTP消息头，Accept-Encoding
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String HEADER_ACCEPT_ENCODING = "Accept-Encoding";

    /**
     * Capitalised spelling; ENCODING_GZIP further down holds the lowercase token.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ENCODING_GZIP_TITLE = "Gzip";

    /**
     * POST 方法
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String METHOD_POST = "post";

    /**
     * GET 方法
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String METHOD_GET = "get";

    /**
     * HTTP协议
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String SCHEME_HTTP = "http";

    /**
     * HTTPS协议
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String SCHEME_HTTPS = "https";

    /**
     * gzip编码
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ENCODING_GZIP = "gzip";

    /**
     * compress 压缩编码
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ENCODING_COMPRESS = "compress";

    /**
     * deflate 压缩编码
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ENCODING_DEFLATE = "deflate";

    /**
     * identity 默认无编码
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ENCODING_IDENTITY = "identity";

    /**
     * br 编码
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ENCODING_BR = "br";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MIME_TEXT_PLAIN = "text/plain";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MIME_TEXT_HTML = "text/html";

    /**
     * Wildcard subtype that matches any image format, unlike the concrete JPEG and PNG types that
     * follow.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MIME_IMAGE_ANY = "image/*";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MIME_IMAGE_JPEG = "image/jpeg";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MIME_IMAGE_PNG = "image/png";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MIME_VIDEO_ANY = "video/*";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MIME_VIDEO_MP4 = "video/mp4";

    /**
     * Returns one of the NETWORK_TYPE strings for the active network. It gives UNKNOWN when the
     * network cannot be inspected, WIFI or MOBILE by transport, and OTHER for anything else, such
     * as Ethernet.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getNetworkType(@org.jetbrains.annotations.Nullable()
    android.content.Context context) {
        // When no Context is given the cast applies to null, so each branch checks manager before
        // using it.
        ConnectivityManager manager = (ConnectivityManager) (context != null
                ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null);
        // getActiveNetwork exists only from API 23, which is why there are two code paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (manager == null) {
                return NETWORK_TYPE_UNKNOWN;
            }
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (capabilities == null) {
                return NETWORK_TYPE_UNKNOWN;
            }
            // Wi-Fi is tested before cellular, so a network that reports both transports is
            // classed as WIFI.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return NETWORK_TYPE_WIFI;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return NETWORK_TYPE_MOBILE;
            }
        } else {
            if (manager == null) {
                return NETWORK_TYPE_UNKNOWN;
            }
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return NETWORK_TYPE_UNKNOWN;
            }
            // getType holds a single ConnectivityManager constant. Other mobile types, such as
            // TYPE_MOBILE_DUN, are not equal to TYPE_MOBILE and fall through to OTHER.
            int type = activeNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_TYPE_MOBILE;
            }
            if (type == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_TYPE_WIFI;
            }
        }
        // Reached on either path when a network is active but is neither Wi-Fi nor cellular.
        return NETWORK_TYPE_OTHER;
    }

    /**
     * 判断网络是否是连接状态
     *
     */
    public static final boolean isNetworkConnected(@org.jetbrains.annotations.Nullable()
    android.content.Context context) {
        // With no Context the manager is null, and the method returns false without querying
        // anything.
        ConnectivityManager manager = (ConnectivityManager) (context != null
                ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null);
        boolean connected = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (manager != null) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                if (capabilities != null) {
                    // This capability is separate from NET_CAPABILITY_VALIDATED. So true means the
                    // network is set up for internet access, not that access has been confirmed.
                    connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }
        } else if (manager != null) {
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // Below API 23 the answer comes from NetworkInfo.isConnected, which needs the
                // active network to be connected rather than still connecting.
                connected = activeNetworkInfo.isConnected();
            }
        }
        return connected;
    }
}
