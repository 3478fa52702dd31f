// Stand-in for com.kwai.video.ksvodplayerkit.Utils.VodPlayerUtils of the Kwai VOD player kit (not
// served on any registry): the media cache key of a URL. The key leaves out scheme, host and query,
// so one file served by several CDN hosts has one key.
package com.kwai.video.ksvodplayerkit.Utils;

import java.net.URI;
import java.security.MessageDigest;

public class VodPlayerUtils {
    public static String getCacheKey(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String path;
        try {
            path = new URI(url).getPath();
        } catch (Exception e) {
            path = null;
        }
        if (path == null || path.isEmpty()) {
            path = url;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
