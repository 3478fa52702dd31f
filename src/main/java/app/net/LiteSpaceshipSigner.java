/*
 * Overrides only the headers of SpaceshipSigner. It builds the same fixed headers, takes Cookie
 * from CookieUtils.buildCommonParams instead, and never adds pbp_activity.
 */
package app.net;

import android.os.SystemClock;

import app.telemetry.Telemetry;
import app.util.ThreadUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Lite 版本的请求头：Cookie 取值不同，也不带 pbp_activity.
 */
public class LiteSpaceshipSigner extends SpaceshipSigner {
  @NonNull
  @Override
  public Map<String, String> getHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("User-Agent", "spaceship-android");
    headers.put("Accept-Language", ThreadUtils.getLanguage());
    headers.put("X-REQUESTID", String.valueOf(SystemClock.elapsedRealtime()));
    headers.put("Connection", "keep-alive");
    headers.put("Cookie", CookieUtils.buildCommonParams());
    // The k1 value names the namespace that SpaceshipSigner's encrypt and digest treat specially.
    if (Telemetry.config.isRequestEncryptEnabled()) {
      headers.put("rbe-ty", "k1");
    }
    return headers;
  }
}
