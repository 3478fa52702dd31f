/*
 * Implements Telemetry.Config by forwarding each method to the ConfigDefaults method of the same
 * or a close name, passing itself as the first argument. It has no fields, so it behaves exactly
 * as ConfigDefaults does: setters have no effect and getters return fixed defaults.
 * Telemetry.config holds an instance of this class until something assigns another Config. To
 * change a default, edit ConfigDefaults; to keep state, assign a different Config.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.telemetry.Telemetry.Config;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class DefaultConfig implements Config
{
	@Override public void setAppKey(String key) { ConfigDefaults.setAppKey(this, key); }
	@Override public String getAppVersion() { return ConfigDefaults.getAppVersion(this); }
	@Override public String getPackageName() { return ConfigDefaults.getPackageName(this); }
	/**
	 * True or false with BuildConfig.DEBUG, the only getter here tied to the build.
	 */
	@Override public boolean isDebugEnabled() { return ConfigDefaults.isDebugEnabled(this); }
	@Override public boolean isReportEnabled() { return ConfigDefaults.isReportEnabled(this); }
	@Override public boolean isMultiProcess() { return ConfigDefaults.isMultiProcess(this); }
	/**
	 * Both read true, so callers that gate on setup or upload permission proceed.
	 */
	@Override public boolean isInitialized() { return ConfigDefaults.isInitialized(this); }
	@Override public boolean isUploadAllowed() { return ConfigDefaults.isUploadAllowed(this); }

	@Override public void setTag(String tag) { ConfigDefaults.setTag(this, tag); }
	/**
	 * Channel, tag and debug mode are discarded, and no getter returns them.
	 */
	@Override public void setChannel(String channel) { ConfigDefaults.setChannel(this, channel); }
	@Override public void setDebugMode(boolean enabled) { ConfigDefaults.setDebugMode(this, enabled); }

	@Override public void setUploadUrl(String url) { ConfigDefaults.setUploadUrl(this, url); }
	@Override public void setEncrypt(boolean enabled) { ConfigDefaults.setEncrypt(this, enabled); }
	@Override public boolean isRequestEncryptEnabled() { return ConfigDefaults.isRequestEncryptEnabled(this); }
	/**
	 * Reads false regardless of any earlier setter call.
	 */
	@Override public boolean isEnabled() { return ConfigDefaults.isEnabled(this); }
	@Override public void setTimeout(long millis) { ConfigDefaults.setTimeout(this, millis); }
	/**
	 * Yields 21600000 ms, six hours, even after setCacheExpiry.
	 */
	@Override public long getCacheExpiry() { return ConfigDefaults.getCacheExpiry(this); }
	@Override public void setCacheExpiry(long millis) { ConfigDefaults.setCacheExpiry(this, millis); }
	/**
	 * Realtime, async, silent and similar switches are accepted and ignored.
	 */
	@Override public void setRealtime(boolean realtime) { ConfigDefaults.setRealtime(this, realtime); }
	@Override public void setIntProperty(String key, int value) { ConfigDefaults.setIntProperty(this, key, value); }
	@Override public void setReportEnabled(boolean enabled) { ConfigDefaults.setReportEnabled(this, enabled); }
	@Override public void setAsync(boolean enabled) { ConfigDefaults.setAsync(this, enabled); }
	@Override public void clearCache() { ConfigDefaults.clearCache(this); }
	/**
	 * Returns null even right after setUserId, because the setter stores nothing.
	 */
	@Override public String getUserId() { return ConfigDefaults.getUserId(this); }
	@Override public void setUserId(String id) { ConfigDefaults.setUserId(this, id); }
	@Override public void setDeviceId(String id) { ConfigDefaults.setDeviceId(this, id); }
	@Override public void setSilent(boolean enabled) { ConfigDefaults.setSilent(this, enabled); }
	/**
	 * Retry reads false, and setRetryEnabled cannot change it.
	 */
	@Override public boolean isRetryEnabled() { return ConfigDefaults.isRetryEnabled(this); }

	/**
	 * ConfigDefaults returns a raw Map, accepted here as Map<String, String> through an unchecked
	 * conversion, and the value is null.
	 */
	@Override public Map<String, String> getProperties(@Nullable String file) { return ConfigDefaults.getProperties(this, file); }
	@Override public void setProperty(@Nullable String file, String key, Object value) { ConfigDefaults.setProperty(this, file, key, value); }
	/**
	 * Returns the key as given.
	 */
	@Override public String sanitizeKey(@NonNull String key) { return ConfigDefaults.sanitizeKey(this, key); }

	@Override public void setLevel(int level) { ConfigDefaults.setLevel(this, level); }
	@Override public void setDebugUpload(boolean enabled) { ConfigDefaults.setDebugUpload(this, enabled); }
	@Override public void setOptimized(boolean enabled) { ConfigDefaults.setOptimized(this, enabled); }

	/**
	 * isPersisted reads false while isPersistEnabled reads true, and the two are separate hooks.
	 */
	@Override public boolean isPersisted() { return ConfigDefaults.isPersisted(this); }
	@Override public void setOffline(boolean offlineMode) { ConfigDefaults.setOffline(this, offlineMode); }
	/**
	 * isOnline stays true no matter what setOffline receives.
	 */
	@Override public boolean isOnline() { return ConfigDefaults.isOnline(this); }
	@Override public boolean isSamplingEnabled() { return ConfigDefaults.isSamplingEnabled(this); }
	@Override public boolean isStrict() { return ConfigDefaults.isStrict(this); }
	@Override public String getInfo() { return ConfigDefaults.getInfo(this); }

	@Override public void setWifiOnly(boolean wifiOnly) { ConfigDefaults.setWifiOnly(this, wifiOnly); }
	@Override public void setRetryEnabled(boolean enabled) { ConfigDefaults.setRetryEnabled(this, enabled); }
	@Override public void setHeader(String key, String value) { ConfigDefaults.setHeader(this, key, value); }

	/**
	 * The interface name toast maps to ConfigDefaults.showToast, which does nothing.
	 */
	@Override public void toast(String message) { ConfigDefaults.showToast(this, message); }
	@Override public void setLogEnabled(boolean enabled) { ConfigDefaults.setLogEnabled(this, enabled); }
	@Override public boolean isPersistEnabled() { return ConfigDefaults.isPersistEnabled(this); }

	/**
	 * Temporary directory from AppDirs.TMP_DIR.
	 */
	@Override public File getTmpDir() { return ConfigDefaults.getTmpDir(this); }
	@Override public boolean isDirect() { return ConfigDefaults.isDirect(this); }
	@Override public void setCompressed(boolean compressed) { ConfigDefaults.setCompressed(this, compressed); }
	/**
	 * 120000 ms, two minutes, independent of setTimeout.
	 */
	@Override public long getTimeout() { return ConfigDefaults.getTimeout(this); }
	@Override public void setStatEnabled(boolean enabled) { ConfigDefaults.setStatEnabled(this, enabled); }
	@Override public void setCrashCatch(boolean enabled) { ConfigDefaults.setCrashCatch(this, enabled); }
	/**
	 * Crash reporting reads true while setCrashCatch has no effect.
	 */
	@Override public boolean isCrashReportEnabled() { return ConfigDefaults.isCrashReportEnabled(this); }

	/**
	 * Device and session ids are null by default, as the Nullable marks on Config allow.
	 */
	@Override public String getDeviceId() { return ConfigDefaults.getDeviceId(this); }
	@Override public String getSessionId() { return ConfigDefaults.getSessionId(this); }
	@Override public void setAutoTrack(boolean enabled) { ConfigDefaults.setAutoTrack(this, enabled); }
	/**
	 * Auto tracking and launch tracking both read false.
	 */
	@Override public boolean isAutoTrackEnabled() { return ConfigDefaults.isAutoTrackEnabled(this); }
	@Override public boolean isLaunchTracked() { return ConfigDefaults.isLaunchTracked(this); }

	/**
	 * Always true by default.
	 */
	@Override public boolean isAlive() { return ConfigDefaults.isAlive(this); }

	/**
	 * The raw List from ConfigDefaults passes through as List<ConfigEntry>, and it is null, so
	 * check before use.
	 */
	@Override public List<ConfigEntry> queryEntries(String key) { return ConfigDefaults.queryEntries(this, key); }
}
