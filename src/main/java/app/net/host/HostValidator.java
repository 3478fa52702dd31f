/*
 * Decides whether a URL's host is allowed. Debug builds accept every URL. Otherwise an empty URL
 * or host is rejected, the host of the RouteInterceptor debug route is accepted, and any other
 * host must match the domain pattern.
 */
package app.net.host;

import android.net.Uri;
import android.text.TextUtils;

import app.config.BuildConfig;
import app.base.network.interceptor.RouteInterceptor;
import com.kuaishou.athena.KwaiApp;

import okhttp3.HttpUrl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HostValidator {
    /**
     * Needs a dot before one of the listed domains, so for example m.videohub.example matches.
     */
    public static final Pattern HOST_PATTERN = Pattern.compile("^.*" +
            "\\.(videohub\\.example|shortclip\\.example|listenhub\\.example|streamsite\\.example|fetchclip\\.example|cloudhub\\.example|billing\\.example)$");

    public static boolean isAllowedHost(String url) {
        if (BuildConfig.DEBUG) {
            return true;
        }

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // A debug host the API is pointed at (RouteInterceptor) is the app's own server, pages included.
        HttpUrl debugHost = new RouteInterceptor(KwaiApp.ROUTE_API).debugHost("http");
        // Compares only the host name, so a different scheme or port on the same debug host still
        // passes.
        if (debugHost != null && host.equals(debugHost.host())) {
            return true;
        }
        Matcher matcher = HOST_PATTERN.matcher(host);
        // The pattern is anchored with ^ and $, so find() here must match the whole host.
        return matcher.find();
    }
}
