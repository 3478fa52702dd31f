package app.chat.session.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Headers sent with media downloads and audio streaming (user agent and language of the device).
 */
public final class HttpHeaderProvider {

  private HttpHeaderProvider() {}

  public static Map<String, String> getHeaders() {
    Map<String, String> headers = new HashMap<>();
    String userAgent = System.getProperty("http.agent");
    if (!TextUtils.isEmpty(userAgent)) {
      headers.put("User-Agent", userAgent);
    }
    headers.put("Accept-Language", Locale.getDefault().toLanguageTag());
    return headers;
  }
}
