/*
 * Declares the two hook interfaces the app goes through for settings and logging, and the static
 * instances callers reach them by. Config mixes getters, setters and property access backed by
 * ConfigEntry records. Logger takes LogEvent records, raw messages, touches and activity lifecycle
 * calls. config and operator are public and non-final, so startup code can assign real
 * implementations; until then they hold DefaultConfig and DefaultLogger.
 */
package app.telemetry;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Replaceable telemetry hooks; the defaults do nothing.
 */
public class Telemetry
{
	public interface Config
	{
		/**
		 * Typed int constants 0 to 4 for ConfigEntry.type, and IntDef lets lint flag other values.
		 */
		@IntDef({ValueType.INTEGER, ValueType.FLOAT, ValueType.LONG, ValueType.BOOLEAN, ValueType.STRING})
		@interface ValueType
		{
			int INTEGER = 0;
			int FLOAT = 1;
			int LONG = 2;
			int BOOLEAN = 3;
			int STRING = 4;
		}

		/**
		 * One property record: its file, its key, a ValueType code and the value as an Object.
		 */
		class ConfigEntry
		{
			public String    file;
			public String    key;
			@ValueType
			public int       type;
			public Object    value;
		}

		void setAppKey(String key);
		String getAppVersion();
		String getPackageName();
		boolean isDebugEnabled();
		boolean isReportEnabled();
		boolean isMultiProcess();
		boolean isInitialized();
		boolean isUploadAllowed();

		void setTag(String tag);
		void setChannel(String channel);
		void setDebugMode(boolean enabled);

		void setUploadUrl(String url);
		void setEncrypt(boolean enabled);
		/**
		 * Whether requests are sent encrypted (the "rbe-ty: k1" header) and answers decrypted.
		 */
		boolean isRequestEncryptEnabled();
		boolean isEnabled();
		void setTimeout(long millis);
		long getCacheExpiry();
		void setCacheExpiry(long millis);
		void setRealtime(boolean realtime);
		void setIntProperty(String key, int value);
		void setReportEnabled(boolean enabled);
		void setAsync(boolean enabled);
		void clearCache();
		String getUserId();
		void setUserId(String id);
		void setDeviceId(String id);
		void setSilent(boolean enabled);
		boolean isRetryEnabled();

		List<ConfigEntry> queryEntries(String key);
		/**
		 * A null file is allowed for both getProperties and setProperty.
		 */
		Map<String, String> getProperties(@Nullable String file);
		void setProperty(@Nullable String file, String key, Object value);
		String sanitizeKey(@NonNull String key);

		void setLevel(int level);

		void setDebugUpload(boolean enabled);

		void setOptimized(boolean enabled);

		boolean isPersisted();
		void setOffline(boolean offlineMode);
		boolean isOnline();
		boolean isSamplingEnabled();
		boolean isStrict();
		String getInfo();

		void setWifiOnly(boolean wifiOnly);
		void setRetryEnabled(boolean enabled);
		void setHeader(String key, String value);

		void toast(String message);
		void setLogEnabled(boolean enabled);
		boolean isPersistEnabled();

		File getTmpDir();
		boolean isDirect();
		void setCompressed(boolean compressed);
		long getTimeout();
		void setStatEnabled(boolean enabled);
		void setCrashCatch(boolean enabled);
		boolean isCrashReportEnabled();

		/**
		 * Device and session id may be null, and callers must check.
		 */
		@Nullable
		String getDeviceId();
		@Nullable
		String getSessionId();
		void setAutoTrack(boolean enabled);
		boolean isAutoTrackEnabled();
		boolean isLaunchTracked();

		boolean isAlive();
	}

	public interface Logger
	{
		/**
		 * Event kinds start at 1, so a LogEvent whose type was never set holds 0, outside the
		 * IntDef set.
		 */
		@IntDef({EventType.PAGE, EventType.ELEMENT, EventType.ACTION})
		@interface EventType
		{
			int PAGE = 1;
			int ELEMENT = 2;
			int ACTION = 3;
		}

		/**
		 * Mutable record passed to logEvent, and its fields stay null or 0 until the caller fills
		 * them.
		 */
		class LogEvent
		{
			@EventType public int type;
			public String lid;
			public String mid;
			public String page;
			public String pageParams;
			public String action;
		}

		void attachContext(Context context);
		void logEvent(LogEvent event);
		void logTouch(boolean pressed, MotionEvent event);
		/**
		 * The Throwable form, which DefaultLogger turns into one logMessage call with the stack
		 * trace appended.
		 */
		void log(int level, String tag, String msg, Throwable e);
		void logMessage(int level, String logcat, String msg);
		void logDebug(Object object, String msg);
		void logError(Object object, String msg);

		void onActivityStarted(Activity activity);
		void onActivityStopped(Activity activity);
		/**
		 * Opens the log viewer (the about page's entry).
		 */
		void open(Context context);
	}

	/**
	 * Initialized when Telemetry is first loaded, before any replacement can be assigned.
	 */
	public static Config config = new DefaultConfig();
	public static Logger operator = new DefaultLogger();
}
