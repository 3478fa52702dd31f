/*
 * Answers every CookieProvider request from the network layer: common query parameters describing
 * app, device and network, session cookies, headers, request signatures, body encryption, digests
 * and timestamp tokens. sign builds a canonical string from the method and the sorted parameters,
 * appends a MinuteToken, signs the result with KSecurity.atlasSign, and packs the token and
 * signature bytes into one base64url value. The namespace k1 switches on the encrypting paths in
 * encrypt, digest and generateTimestampToken. Other namespaces get pass-through data, salted
 * hashing or null. signParams and computeTokenSignature return empty strings.
 */
package app.net;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.athena.KwaiApp;
import com.velbeno.utility.SystemUtil;

import androidx.annotation.NonNull;

import app.NetworkUtil;
import app.helper.StringUtils2;
import app.base.network.ApiConfig;
import app.telemetry.Telemetry;
import app.util.ThreadUtils;
import app.util.country.CountryUtils;
import app.util2.HmacSigner;
import app.util2.MinuteToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class SpaceshipSigner implements ApiConfig.CookieProvider {

  /**
   * Returns the current Wi-Fi name base64-encoded, or an empty string when there is none. A name
   * wrapped in double quotes, the form Android reports SSIDs in, is unwrapped first.
   * Base64.DEFAULT ends the output with a line break.
   */
  private String wifiNameBase64() {
    String name = NetworkUtil.getCurrentWifiName(KwaiApp.theApp);
    if (TextUtils.isEmpty(name)) {
      return "";
    }
    if (name.startsWith("\"") && name.endsWith("\"")) {
      name = StringUtils2.substringHead(name, 1, 1);
    }
    return Base64.encodeToString(name.getBytes(), Base64.DEFAULT);
  }

  @NonNull
  @Override
  public Map<String, String> getCommonParams() {
    Map<String, String> commonParamsMap = new HashMap<>();
    commonParamsMap.put("app", KwaiApp.APP_NAME);
    commonParamsMap.put("ve", KwaiApp.VERSION);
    commonParamsMap.put("fr", "ANDROID");
    commonParamsMap.put("md", KwaiApp.MODEL);
    commonParamsMap.put("os", KwaiApp.RELEASE);
    commonParamsMap.put("oc", KwaiApp.MANUFACTURER);
    commonParamsMap.put("isp", SystemUtil.getIMSI(KwaiApp.theApp));
    commonParamsMap.put("apiLevel", String.valueOf(SystemUtil.getApiLevel()));
    commonParamsMap.put("lan", ThreadUtils.getLanguage());
    commonParamsMap.put("cc", CountryUtils.getCountryCode(KwaiApp.theApp));
    commonParamsMap.put("did", KwaiApp.DEVICE_ID);
    commonParamsMap.put("mi", SystemUtil.getIMEI(KwaiApp.theApp));
    commonParamsMap.put("od", KwaiApp.getOAID());
    commonParamsMap.put("nt", NetworkUtil.getActiveNetworkTypeName(KwaiApp.theApp));
    // Screen size is written as width*height, for example 1080*2340.
    commonParamsMap.put("sr", KwaiApp.getScreenWidth() + "*" + KwaiApp.getScreenHeight());
    commonParamsMap.put("ch", KwaiApp.CHANNEL);
    commonParamsMap.put("ss", wifiNameBase64());
    commonParamsMap.put("kpn", "spaceship");
    commonParamsMap.put("kpf", "ANDROID");
    commonParamsMap.put("egid", KwaiApp.DEVICE_FINGERPRINT);

    return commonParamsMap;
  }

  @NonNull
  @Override
  public Map<String, String> getExtraParams() {
    return new HashMap<>();
  }

  @Override
  public String sign(String method, String baseUrl, Map<String, String> params) {
    StringBuilder signatureSB = new StringBuilder();
    // The canonical string is the upper-cased method followed by the sorted key=value pairs, each
    // preceded by '&'. For example, POST with {b=2, a=1, __clientSign2=x} gives POST&a=1&b=2.
    signatureSB.append(method.toUpperCase());
    List<String> paramsSB = new ArrayList<>();
    if (params != null) {
      for (Map.Entry<String, String> pEntry : params.entrySet()) {
        String key = pEntry.getKey();
        // Keys starting with two underscores, the signature parameter among them, are left out,
        // and a null value becomes empty.
        if (key != null && !key.startsWith("__")) {   // 过滤__
          paramsSB.add(
              pEntry.getKey() + "=" + (pEntry.getValue() == null ? "" : pEntry.getValue()));
        }
      }
    }
    try {
      // Whole key=value strings are sorted, so pairs are ordered by key text; "a=1" comes before
      // "ab=1" because '=' sorts below letters.
      Collections.sort(paramsSB);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // With no remaining parameters, the string is just the method, with no trailing '&'.
    if (paramsSB.size() > 0) {
      signatureSB.append("&");
      signatureSB.append(TextUtils.join("&", paramsSB));
    }
    String stringForSign = signatureSB.toString();
    MinuteToken token = MinuteToken.now();

    // The token text follows another '&', e.g. POST&a=1&b=2&<token>, so the signed text changes
    // with MinuteToken.now().
    String signSB = stringForSign + "&" + token.toString();

    String atlasSignStr = null;
    try {
      // If signing throws, signBytes stays empty and the result encodes the token bytes alone.
      atlasSignStr = KSecurity.atlasSign(signSB);
    } catch (KSException e) {
      e.printStackTrace();
    }

    byte[] signBytes = new byte[0];
    if (atlasSignStr != null) {
      try {
        signBytes = atlasSignStr.getBytes("UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    // 结果为 token 字节在前、签名字节在后拼接后再编码
    byte[] tokenBytes = token.toBytes();
    byte[] resultBytes = new byte[tokenBytes.length + signBytes.length];
    System.arraycopy(tokenBytes, 0, resultBytes, 0, tokenBytes.length);
    System.arraycopy(signBytes, 0, resultBytes, tokenBytes.length, signBytes.length);

    return HmacSigner.toBase64Url(resultBytes);
  }

  @Override
  public byte[] encrypt(String namespace, byte[] data) {
    // Only k1 data is encrypted. Any other namespace, or a failed encryption, gets the input array
    // back unchanged.
    if ("k1".equals(namespace)) {
      try {
        return KSecurity.atlasEncrypt(data);
      } catch (KSException e) {
        e.printStackTrace();
      }
    }
    return data;
  }

  @Override
  public String digest(String path, String namespace, byte[] bytes) {
    // For k1 the digest is the plain SHA-256 hex of the body. Otherwise a non-empty body is
    // hashed, its hex is followed by a salt, and the whole is hashed again. The salt is the
    // account's token security value, or the app salt when that is empty. Outside k1, a null or
    // empty body gives null.
    if ("k1".equals(namespace)) {
      return DigestUtils.sha256Hex(bytes);
    } else if (bytes != null && bytes.length > 0) {
      String salt = KwaiApp.SALT;
      if (!TextUtils.isEmpty(KwaiApp.ME.getTokenSecurity())) {
        salt = KwaiApp.ME.getTokenSecurity();
      }
      return DigestUtils.sha256Hex(DigestUtils.sha256Hex(bytes) + salt);
    }
    return null;
  }

  @NonNull
  @Override
  public Map<String, String> getCookies() {
    // Both cookies are read from the current account object on each call.
    Map<String, String> cookies = new HashMap<>();
    cookies.put("spaceship.api_st", KwaiApp.ME.getToken());
    cookies.put("userId", KwaiApp.ME.getTokenUser());
    return cookies;
  }

  @NonNull
  @Override
  public Map<String, String> getHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("User-Agent", "spaceship-android");
    headers.put("Accept-Language", ThreadUtils.getLanguage());
    // X-REQUESTID is the uptime since boot, in milliseconds, at the moment the headers are built.
    headers.put("X-REQUESTID", String.valueOf(SystemClock.elapsedRealtime()));
    headers.put("Connection", "keep-alive");
    headers.put("Cookie", CookieUtils.buildCookieHeader());
    // pbp_activity carries the hash code of the current activity and is omitted when there is
    // none.
    if (KwaiApp.getCurrentActivity() != null) {
      headers.put("pbp_activity", String.valueOf(KwaiApp.getCurrentActivity().hashCode()));
    }
    if (Telemetry.config.isRequestEncryptEnabled()) {
      headers.put("rbe-ty", "k1");
    }
    return headers;
  }

  // k1 时返回加密后的当前时间戳
  @Override
  public String generateTimestampToken(String namespace) {
    // Namespaces other than k1 get no token. For k1, the wall-clock milliseconds as decimal text
    // are encrypted and then base64-encoded URL-safe. A failed encryption yields null.
    if (!"k1".equals(namespace)) {
      return null;
    }
    try {
      byte[] encryptedBytes = KSecurity.atlasEncrypt(String.valueOf(System.currentTimeMillis()).getBytes());
      return Base64.encodeToString(encryptedBytes, Base64.URL_SAFE);
    } catch (KSException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public String signParams(Map<String, String> params, Map<String, String> signConfig) {
    return "";
  }

  @Override
  public String computeTokenSignature(String namespace, String uri) {
    return "";
  }
}
