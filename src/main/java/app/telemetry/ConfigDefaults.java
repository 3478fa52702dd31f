/*
 * Supplies the behaviour DefaultConfig forwards to, and each static method receives the calling
 * Config but never reads it. Setters, clearCache and showToast have empty bodies, so nothing set
 * through DefaultConfig is stored or read back. Getters return fixed values: constants, null, the
 * key they were given, BuildConfig.DEBUG or AppDirs.TMP_DIR. Changing a value here changes it for
 * every DefaultConfig at once, since no state is kept per instance.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppDirs;
import app.config.BuildConfig;
import app.telemetry.Telemetry.Config;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Default implementations used by DefaultConfig.
 */
public final class ConfigDefaults
{
	public static void setTag(Config config, String tag) {}
	public static String getAppVersion(Config config) { return null; }
	/**
	 * Tracks BuildConfig.DEBUG rather than a stored value.
	 */
	public static boolean isDebugEnabled(Config config) { return BuildConfig.DEBUG; }

	public static void setAppKey(Config config, String key) {}
	@Nullable
	public static String getPackageName(Config config) { return null; }

	public static boolean isReportEnabled(Config config) { return false; }
	public static void setReportEnabled(Config config, boolean enabled) {}
	public static boolean isAutoTrackEnabled(Config config) { return false; }
	public static void setAutoTrack(Config config, boolean enabled) {}
	public static boolean isMultiProcess(Config config) { return false; }
	public static boolean isLaunchTracked(Config config) { return false; }
	public static boolean isSamplingEnabled(Config config) { return false; }

	/**
	 * Reports ready and allowed to upload even though no setup has run here.
	 */
	public static boolean isInitialized(Config config) { return true; }
	public static boolean isUploadAllowed(Config config) { return true; }

	public static void setChannel(Config config, String channel) {}
	public static void setDebugMode(Config config, boolean enabled) {}
	public static void setRealtime(Config config, boolean realtime) {}
	public static void setIntProperty(Config config, String key, int value) {}
	public static void setAsync(Config config, boolean enabled) {}
	public static void clearCache(Config config) {}
	public static String getDeviceId(Config config) { return null; }
	public static String getUserId(Config config) { return null; }
	public static void setUserId(Config config, String id) {}
	public static void setDeviceId(Config config, String id) {}
	public static void setSilent(Config config, boolean enabled) {}
	public static boolean isRetryEnabled(Config config) { return false; }

	/**
	 * Returns null rather than an empty map, so callers must check before iterating.
	 */
	public static Map getProperties(Config config, @Nullable String file) { return null; }
	public static void setProperty(Config config, @Nullable String file, String key, Object value) {}
	/**
	 * Identity: the key comes back unchanged, including an empty key.
	 */
	public static String sanitizeKey(Config config, @NonNull String key) { return key; }

	public static void setLevel(Config config, int level) {}

	public static void setDebugUpload(Config config, boolean enabled) {}
	public static void setOptimized(Config config, boolean enabled) {}

	public static boolean isPersisted(Config config) { return false; }
	public static void setOffline(Config config, boolean offlineMode) {}
	/**
	 * Online and strict default to true, while isPersisted stays false and setOffline has no
	 * effect.
	 */
	public static boolean isOnline(Config config) { return true; }
	public static boolean isStrict(Config config) { return true; }
	public static String getInfo(Config config) { return null; }

	public static void setWifiOnly(Config config, boolean wifiOnly) {}
	public static void setRetryEnabled(Config config, boolean enabled) {}
	public static void setHeader(Config config, String key, String value) {}

	public static void showToast(Config config, String message) {}
	public static void setLogEnabled(Config config, boolean enabled) {}
	public static boolean isPersistEnabled(Config config) { return true; }

	/**
	 * Temporary directory taken from AppDirs.TMP_DIR at each call.
	 */
	public static File getTmpDir(Config config) { return AppDirs.TMP_DIR; }
	public static boolean isDirect(Config config) { return true; }
	public static void setCompressed(Config config, boolean wifiOnly) {}
	/**
	 * Two minutes in milliseconds: 2 * 60 * 1000 = 120000, and the L suffix makes the last
	 * multiplication long.
	 */
	public static long getTimeout(Config config) { return 2 * 60 * 1000L; }
	public static void setStatEnabled(Config config, boolean enabled) {}
	public static void setCrashCatch(Config config, boolean enabled) {}
	public static boolean isCrashReportEnabled(Config config) { return true; }

	/**
	 * Always null here, matching the Nullable mark on the interface.
	 */
	@Nullable
	public static String getSessionId(Config config) { return null; }

	public static void setUploadUrl(Config config, String url) {}
	public static void setEncrypt(Config config, boolean enabled) {}
	/**
	 * Requests go out plain and no answer is decrypted unless a replaced config says otherwise.
	 */
	public static boolean isRequestEncryptEnabled(Config config) { return false; }
	/**
	 * The master switch reads false, while crash reporting and persistence read true.
	 */
	public static boolean isEnabled(Config config) { return false; }
	public static void setTimeout(Config config, long seconds) {}
	/**
	 * Six hours in milliseconds: 6 * 3600 * 1000 = 21600000, returned whatever setCacheExpiry
	 * received.
	 */
	public static long getCacheExpiry(Config config) { return 6 * 3600 * 1000L; }
	public static void setCacheExpiry(Config config, long millis) {}

	public static boolean isAlive(Config config) { return true; }
	/**
	 * Returns null, not an empty list, and DefaultConfig passes it on as a List of ConfigEntry.
	 */
	public static List queryEntries(Config config, String key) { return null; }
}
