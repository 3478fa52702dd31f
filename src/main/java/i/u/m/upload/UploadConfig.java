/*
 * Read-only settings for an upload client: server URL and path, app, user and device identity,
 * keys, retry, concurrency, size, buffer and timeout limits, extra headers and a logging switch.
 * getTimeoutMillis returns a boxed Long, so it can be null.
 */
package i.u.m.upload;

import android.location.Location;

import java.util.Map;

public interface UploadConfig {

  String getServerUrl();

  String getUserId();

  String getAppName();

  String getAppKey();

  String getSecretKey();

  String getDatabaseName();

  boolean isRealtimeUpload();

  int getRetryCount();

  long getMaxFileSize();

  String getPackageName();

  int getVersionCode();

  String getDeviceId();

  Location getLocation();

  int getMaxConcurrency();

  Long getTimeoutMillis();

  int getBufferSize();

  int getConnectTimeout();

  Map<String, String> getHeaders();

  int getPlatform();

  String getSdkVersion();

  String getChannel();

  String getUploadPath();

  boolean enableLog();
}
