package app.base.network.interceptor;

import android.text.TextUtils;

import app.main.AppPrefs;

import com.kuaishou.athena.KwaiApp;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests of a route (host type, e.g. KwaiApp.ROUTE_API) to the debug host chosen in
 * the settings (AppPrefs debug url host; the passport url for KwaiApp.ROUTE_PASSPORT) instead of the host of the config's base url. The debug
 * host is taken as "host", "host:port" or a url with scheme ("http://127.0.0.1:8080"). While the
 * setting holds its built-in default no debug host has been chosen, and requests go unchanged.
 */
public class RouteInterceptor implements Interceptor {
    public final int route;

    public RouteInterceptor(int route) {
        this.route = route;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = debugHost(request.url().scheme());
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /** The chosen host of this route as a url (the scheme given when the setting has none), or null when none is chosen. */
    public HttpUrl debugHost(String scheme) {
        boolean passport = route == KwaiApp.ROUTE_PASSPORT;
        String host = passport ? AppPrefs.getPassportUrl() : AppPrefs.getDebugUrlHost();
        if (TextUtils.isEmpty(host) || host.equals(passport ? AppPrefs.Defaults.defaultPassportUrl : AppPrefs.Defaults.defaultDebugUrlHost)) {
            return null;
        }
        host = host.trim();
        if (!host.contains("://")) {
            host = scheme + "://" + host;
        }
        return HttpUrl.parse(host);
    }
}
