/*
 * Cookie jar that sends, for each request, the account and device cookies from the base class plus
 * kpn set to the app name and kpf set to ANDROID.
 */
package app.net;

import com.kuaishou.athena.KwaiApp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SpaceshipCookieJar extends AbstractCookieInjector {

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();

        addAuthCookies(url, list);

        // A null url yields an empty list, since the base helper also skips a null url.
        if (url != null) {
            list.add(buildCookie("kpn", KwaiApp.NAME, url.host()));
            list.add(buildCookie("kpf", "ANDROID", url.host()));
        }

        return list;
    }
}
