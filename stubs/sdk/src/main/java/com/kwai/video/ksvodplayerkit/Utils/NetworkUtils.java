// Stand-in for com.kwai.video.ksvodplayerkit.Utils.NetworkUtils of the Kwai VOD player kit (not
// served on any registry): host of a URL and whether a host is an IP literal.
package com.kwai.video.ksvodplayerkit.Utils;

import java.net.URI;
import java.util.regex.Pattern;

public class NetworkUtils {
    private static final Pattern IPV4 = Pattern.compile("^(\\d{1,3})(\\.\\d{1,3}){3}$");

    public static String getHost(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url).getHost();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isIp(String host) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        if (IPV4.matcher(host).matches()) {
            for (String part : host.split("\\.")) {
                if (Integer.parseInt(part) > 255) {
                    return false;
                }
            }
            return true;
        }
        // IPv6 literal, bare or in brackets
        String h = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
        return h.indexOf(':') >= 0 && h.matches("[0-9a-fA-F:.]+");
    }
}
