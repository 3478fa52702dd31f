package app.sdk.base.core.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Url helpers of the web layer.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The host name of the url (no scheme, no port), or null when it has none. */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url).getHost();
    }
}
