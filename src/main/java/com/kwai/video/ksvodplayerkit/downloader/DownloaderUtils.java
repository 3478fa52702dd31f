/*
 * Static download helpers: a task id hashed from a URL and path, lowercase MD5 hex, HTTP DNS
 * lookups that skip literal IPs, and a check that a URL's media is fully held in the Hodor cache.
 */
package com.kwai.video.ksvodplayerkit.downloader;

import android.text.TextUtils;

import com.kuaishou.aegon.httpdns.HttpDnsResolver;
import com.kuaishou.aegon.httpdns.ResolvedIP;
import com.kwai.video.hodor.Hodor;
import com.kwai.video.ksvodplayerkit.Utils.NetworkUtils;
import com.kwai.video.ksvodplayerkit.Utils.VodPlayerUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DownloaderUtils {
  /**
   * compute id for task
   */
  public static int generateId(String url, String filePath, boolean isDirectory) {
    // The @dir suffix keeps a directory task apart from a file task with the same URL and path,
    // e.g. url a and path b hash apb@dir versus apb. The hex digest is folded to an int by
    // String.hashCode, so different inputs can still share an id.
    if (isDirectory) {
      return md5(formatString("%sp%s@dir", url, filePath)).hashCode();
    } else {
      return md5(formatString("%sp%s", url, filePath)).hashCode();
    }
  }

  public static String formatString(String format, Object... args) {
    return String.format(Locale.ENGLISH, format, args);
  }

  public static String md5(String string) {
    byte[] hash;
    try {
      hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("Huh, MD5 should be supported?", e);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("Huh, UTF-8 should be supported?", e);
    }

    StringBuilder hex = new StringBuilder(hash.length * 2);
    for (byte b : hash) {
      // & 0xFF maps negative bytes to 0..255, so -1 becomes 255 (ff). Values below 0x10 get a
      // leading zero, so 0x0a gives 0a rather than a; each byte is then two digits and the result
      // is 32 characters.
      if ((b & 0xFF) < 0x10) {
        hex.append("0");
      }
      hex.append(Integer.toHexString(b & 0xFF));
    }
    return hex.toString();
  }

  public static List<ResolvedIP> resolveHostForNewResolver(String host) {
    // Empty hosts and literal IPs return an empty list with no lookup. Otherwise each non-null
    // result is copied with its third constructor field set to an empty string.
    if (!TextUtils.isEmpty(host) && !NetworkUtils.isIp(host)) {
      List<ResolvedIP> retListFromOldRes = HttpDnsResolver.resolve(host);
      List<ResolvedIP> resolvedIPList = new ArrayList<>();
      if (retListFromOldRes.isEmpty()) {
        return resolvedIPList;
      }
      for (ResolvedIP ipObject : retListFromOldRes) {
        if (ipObject == null) {
          continue;
        }
        resolvedIPList.add(new ResolvedIP(ipObject.mHost, ipObject.mIP, "", ipObject.mTtl, ipObject.mRtt));
      }
      return resolvedIPList;
    }
    return new ArrayList<>();
  }

  public static boolean isMediaFileDownloaded(String url) {
    // A URL with no cache key is reported as not downloaded.
    if (VodPlayerUtils.getCacheKey(url) != null) {
      return Hodor.instance().isFullyCached(VodPlayerUtils.getCacheKey(url), 0);
    }
    return false;
  }
}
