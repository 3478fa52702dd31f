/*
 * Small string helpers: a domain check that parses the input with Android's Uri and a
 * null-to-empty conversion. In absolute mode a domain needs both a scheme and a host; otherwise it
 * only needs a non-empty path. Empty input or a parse exception gives false, and each rejection is
 * logged.
 */
package com.kwai.chat.sdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.kwai.chat.components.mylogger.MyLog;

@Keep
public class StringUtils {

  public static final String TAG = "StringUtils";

  public static boolean validDomain(String domain, boolean absolute) {
    if (TextUtils.isEmpty(domain)) {
      MyLog.e(TAG, "invalid empty domain:");
      return false;
    }

    try {
      Uri uri = Uri.parse(domain);

      if (!absolute && TextUtils.isEmpty(uri.getPath())) {
        MyLog.e(TAG, "invalid domain:" + domain);
        return false;
      }

      if (absolute && (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost()))) {
        MyLog.e(TAG, "invalid domain:" + domain);
        return false;
      }
    } catch (Exception e) {
      MyLog.e(e);
      return false;
    }

    return true;
  }

  /**
   * Null becomes the empty string; any other value is returned as is.
   */
  public static String getStringNotNull(String str) {
    return str == null ? "" : str;
  }
}
