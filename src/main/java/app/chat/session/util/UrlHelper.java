package app.chat.session.util;

import android.text.TextUtils;

import okhttp3.HttpUrl;

/**
 * Urls of the IM file service (upload, resource config) and the download verification header.
 */
public final class UrlHelper {

  /** Host of the built-in resource rules (FileResourceHelper's fallback config). */
  public static final String DEFAULT_HOST = "https://media.example";

  private static volatile String sHost = DEFAULT_HOST;

  private UrlHelper() {}

  /** Points the file service at another server (scheme and host, or a full url). */
  public static void setHost(String host) {
    sHost = TextUtils.isEmpty(host) ? DEFAULT_HOST : getHost(host);
  }

  /**
   * Scheme, host and port of {@code url}; a bare host name gets https. The path and query of a
   * full url are dropped.
   */
  public static String getHost(String url) {
    if (TextUtils.isEmpty(url)) {
      return url;
    }
    HttpUrl parsed = HttpUrl.parse(url.contains("://") ? url : "https://" + url);
    if (parsed == null) {
      return url;
    }
    boolean defaultPort = parsed.port() == HttpUrl.defaultPort(parsed.scheme());
    return parsed.scheme() + "://" + parsed.host() + (defaultPort ? "" : ":" + parsed.port());
  }

  /** A builder for {@code path} on the file service host of the sub-business. */
  public static HttpUrl.Builder newUrlBuilder(String subBiz, String path) {
    HttpUrl base = HttpUrl.parse(sHost);
    if (base == null) {
      base = HttpUrl.parse(DEFAULT_HOST);
    }
    return base.newBuilder().encodedPath("/").addPathSegments(path);
  }

  /**
   * Value of the download-verify-type header: public resources are downloaded without
   * verification (0), others with the verify type of the resource rule.
   */
  public static int toDownloadVerifyType(int needVerify, boolean isPublic) {
    return isPublic ? 0 : needVerify;
  }
}
