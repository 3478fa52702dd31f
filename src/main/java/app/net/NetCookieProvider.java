package app.net;

import app.NetworkUtil;
import app.cookie.CookieApi;
import app.util.ThreadUtils;

import com.kuaishou.athena.KwaiApp;
import com.velbeno.utility.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Cookies for the web pages: the device's common values and the session of the signed-in user.
 * Both maps are new on each call, so callers may merge into them.
 */
public class NetCookieProvider implements CookieApi.CookieProvider {

    @Override
    public Map<String, String> getCommonCookies() {
        Map<String, String> map = new HashMap<>();
        map.put("did", KwaiApp.DEVICE_ID);
        map.put("language", ThreadUtils.getLanguage());
        map.put("sys", SystemUtil.getSystemVersion());
        map.put("appver", KwaiApp.VERSION);
        map.put("net", NetworkUtil.getActiveNetworkTypeName(KwaiApp.theApp));
        map.put("mod", KwaiApp.MODEL);
        map.put("c", KwaiApp.CHANNEL);
        map.put("kpn", "spaceship");
        map.put("kpf", "ANDROID_PHONE");
        map.put("od", KwaiApp.getOAID());
        return map;
    }

    @Override
    public Map<String, String> getCookies() {
        Map<String, String> map = new HashMap<>();
        if (KwaiApp.ME != null && KwaiApp.ME.isLogin()) {
            map.put("spaceship.api_st", KwaiApp.ME.getToken());
            map.put("userId", KwaiApp.ME.getTokenUser());
        }
        return map;
    }
}
