package app.sdk.im.dispatch.cache;

import android.net.Uri;
import android.text.TextUtils;

import app.upload.internal.Md5Utils;

/**
 * A chat resource URL and the name its file is cached under: the URL's last path segment, or the
 * MD5 of the URL when it has none.
 */
public class FileCacheUtils {

    private final String url;

    public FileCacheUtils(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        String segment = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (!TextUtils.isEmpty(segment)) {
            return segment;
        }
        return Md5Utils.getMd5Digest(String.valueOf(url));
    }

    /** True for a chat resource id ("ks://...") or an http(s) URL. */
    public static boolean isValidUrl(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        String scheme = Uri.parse(uri).getScheme();
        return "ks".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** True when the resource is already uploaded: a resource id or URL, not a local file or path. */
    public static boolean isCached(String uri) {
        return isValidUrl(uri);
    }
}
