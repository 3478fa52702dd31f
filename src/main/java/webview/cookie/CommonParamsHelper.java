/*
 * Collects app parameters from AppContextHolder and device details from Build and the YodaBridge
 * config, and writes them as string pairs into a JSONObject or a Map. putParam does the container
 * dispatch. putCommonParams and putDeviceParams each write a fixed subset. fillAllParams adds
 * location and network and writes everything into a Map. COMMON_PARAM_KEYS lists every key these
 * methods can write, and CookieUtils walks that list to decide which cookies to set and which to
 * expire.
 */
package webview.cookie;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.kwai.yoda.YodaBridge;

import app.AppContextHolder;
import app.helper.StringUtils2;
import app.util4.NetworkUtils2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共参数注入工具
 */
public class CommonParamsHelper {
    /**
     * The list order is the order in which CookieUtils.injectCommonCookies writes cookies. "lon",
     * "lat" and "net" come only from fillAllParams.
     */
    public static final List<String> COMMON_PARAM_KEYS = Arrays.asList(
            // common params
            "kpn",
            "kpf",
            "userId",
            "did",
            "c",
            "ver",
            "appver",
            "language",
            "countryCode",
            // device info
            "sys",
            "mod",
            "deviceName",
            "lon",
            "lat",
            "net");

    public static void putCommonParams(Object paramContainer) {
        putParam(paramContainer, "kpn", StringUtils2.nullToEmpty(AppContextHolder.get().getCommonParams().getProductName()));
        putParam(paramContainer, "kpf", StringUtils2.nullToEmpty(AppContextHolder.get().getCommonParams().getPlatform()));
        putParam(paramContainer, "userId", StringUtils2.nullToEmpty(AppContextHolder.get().getCommonParams().getUserId()));
        putParam(paramContainer, "did", StringUtils2.nullToEmpty(AppContextHolder.get().getCommonParams().getDeviceId()));
        // The channel and country values are upper-cased with Locale.US so the result does not
        // depend on the device locale; for example, "cn" becomes "CN".
        putParam(paramContainer, "c", AppContextHolder.get().getCommonParams().getChannel().toUpperCase(Locale.US));
        putParam(paramContainer, "ver", StringUtils2.nullToEmpty(AppContextHolder.get().getCommonParams().getVersion()));
        putParam(paramContainer, "appver", StringUtils2.nullToEmpty(AppContextHolder.get().getCommonParams().getAppVersion()));
        putParam(paramContainer, "language", StringUtils2.nullToEmpty(AppContextHolder.get().getCommonParams().getLanguage()));
        putParam(paramContainer, "countryCode", AppContextHolder.get().getCommonParams().getCountryIso().toUpperCase(Locale.US));
    }

    /**
     * A container that is neither a JSONObject nor a Map is ignored without error. A JSONException
     * is printed and swallowed, so the remaining keys are still written.
     */
    public static void putParam(Object paramContainer, String key, String value) {
        if (paramContainer instanceof JSONObject) {
            try {
                ((JSONObject) paramContainer).put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (paramContainer instanceof Map) {
            ((Map) paramContainer).put(key, value);
        }
    }

    public static void putDeviceParams(Object paramContainer) {
        // Produces values such as "ANDROID_10" for sys and "Google(Pixel 4)" for mod.
        putParam(paramContainer, "sys", "ANDROID_" + Build.VERSION.RELEASE);
        putParam(paramContainer, "mod", Build.MANUFACTURER + "(" + Build.MODEL + ")");
        // deviceName is written only when it is configured and non-empty; otherwise the key is
        // left absent.
        if (!StringUtils2.isEmpty(YodaBridge.get().getConfig().getDeviceName())) {
            putParam(paramContainer, "deviceName", YodaBridge.get().getConfig().getDeviceName());
        }
    }

    public static void fillAllParams(@NonNull Context context, @NonNull Map<String, String> params) {
        putCommonParams(params);
        // A coordinate of exactly 0 counts as unset and is skipped, so CookieUtils finds no value
        // for that key and expires its cookie.
        if (AppContextHolder.get().getCommonParams().getLongitude() != 0) {
            params.put("lon", String.valueOf(AppContextHolder.get().getCommonParams().getLongitude()));
        }
        if (AppContextHolder.get().getCommonParams().getLatitude() != 0) {
            params.put("lat", String.valueOf(AppContextHolder.get().getCommonParams().getLatitude()));
        }
        // The network type is always written, unlike the location keys above.
        params.put("net", NetworkUtils2.getNetworkType(context));
        putDeviceParams(params);
    }
}
