/*
 * Static helpers that build cookie-style strings for the network layer: an expiry time one year
 * ahead, a three-pair auth header, and a semicolon-joined list of device, app and account
 * parameters. Each call reads the current global account, device and network state, so results
 * change after login or a network switch.
 */
package app.net;

import com.kuaishou.athena.KwaiApp;
import com.velbeno.utility.SystemUtil;

import app.util.ThreadUtils;

import app.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class CookieUtils {

  /**
   * Adds one year to the current time and prints it in GMT with a US-locale pattern: unpadded day,
   * short English month name, four-digit year, 24-hour clock and a literal GMT suffix.
   */
  public static String formatExpiryGmt() {
    SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
    Calendar c = Calendar.getInstance();
    c.add(Calendar.YEAR, 1);
    return sdf.format(new Date(c.getTimeInMillis()));
  }

  /**
   * Pairs are joined by ';' with no spaces and no trailing separator. Values are appended raw, so
   * a null token becomes the text null.
   */
  public static String buildCookieHeader() {
    return new StringBuilder()
        .append("spaceship.api_st=")
        .append(KwaiApp.ME.getToken())
        .append(";userId=")
        .append(KwaiApp.ME.getTokenUser())
        .append(";did=")
        .append(KwaiApp.DEVICE_ID)
        .toString();
  }

  public static String buildCommonParams() {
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
    map.put("mi" , SystemUtil.getIMEI(KwaiApp.theApp));
    map.put("od", KwaiApp.getOAID());
    // The three account fields are added only when a token object is present, and the reference is
    // re-read for each field.
    if (KwaiApp.ME.tokenRef.get() != null) {
      map.put("passToken", KwaiApp.ME.tokenRef.get().passToken);
      map.put("userId", KwaiApp.ME.tokenRef.get().userId);
      map.put("spaceship.api_st", KwaiApp.ME.tokenRef.get().token);
    }

    // HashMap iteration order is unspecified, so the order of the pairs can vary. Each pair ends
    // with ';', so two entries a=1 and b=2 give a=1;b=2; with a trailing separator, and null
    // values print as null.
    String param = "";
    for (Map.Entry<String, String> entry : map.entrySet()) {
      param += (entry.getKey() + "=" + entry.getValue() + ";");
    }
    return param;
  }
}
