package app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config2.ExceptionEventBase;
import app.exception.middleware.core.config.AppConfigProvider;
import app.middleware.api.ApiRouter;
import app.sdk.azeroth.core.AzerothManager;
import app.sdk.azeroth.core.config.AzerothConfigProvider;
import app.sdk.azeroth.core.config.AzerothParams;

/**
 * The app-wide context holder of the shared middleware: the application context, the debug flag,
 * the app's common params (those of the Azeroth middleware's init), the registered SDK service config, the SDKs'
 * versions and server configs, and the logger that middleware events go to (logcat until a logger
 * factory is set).
 */
public final class AppContextHolder {

    /** Receives the events the middleware logs. */
    public interface Logger {
        void log(Object event);

        /** An SDK event (sdkName, key, value): handed on to {@link #log(Object)}. */
        default void logEvent(String sdkName, String key, String value) {
            log(new LogEvent("event", sdkName, null, key, value));
        }

        /** An SDK event with a sub-business and a parameter map: handed on to {@link #log(Object)}. */
        default void logEvent(String sdkName, String subBiz, String key, Map<String, String> params) {
            log(new LogEvent("event", sdkName, subBiz, key, String.valueOf(params)));
        }

        default void logCustomEvent(String sdkName, String key, String value) {
            log(new LogEvent("custom", sdkName, null, key, value));
        }

        default void logCustomEvent(String sdkName, String subBiz, String key, String value) {
            log(new LogEvent("custom", sdkName, subBiz, key, value));
        }

        default void addCustomEvent(String sdkName, String key, String value) {
            logCustomEvent(sdkName, key, value);
        }

        default void addExceptionEvent(ExceptionEventBase event) {
            log(event);
        }

        default void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        default void e(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
        }
    }

    /** Makes the logger; set once by the app's init. */
    public interface LoggerFactory {
        Logger create();
    }

    /** One event handed to {@link Logger#log(Object)} by the default event methods. */
    public static final class LogEvent {
        public final String type;
        public final String sdkName;
        public final String subBiz;
        public final String key;
        public final String value;

        public LogEvent(String type, String sdkName, String subBiz, String key, String value) {
            this.type = type;
            this.sdkName = sdkName;
            this.subBiz = subBiz;
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return type + "{sdk=" + sdkName + (subBiz == null ? "" : ", subBiz=" + subBiz) + ", key=" + key
                    + ", value=" + value + "}";
        }
    }

    /**
     * What the app tells the middleware about itself (from the params it gives the Azeroth
     * middleware at its init); the device values are read from the system.
     */
    public abstract static class CommonParams {
        public abstract String getUserId();

        public abstract String getToken();

        public abstract String getDeviceId();

        public abstract String getGlobalId();

        public abstract String getChannel();

        public abstract String getProductName();

        /** The id of the app's API service (the "sid" of its tokens). */
        public abstract String getServiceId();

        public abstract boolean isDebugMode();

        public abstract boolean isTestMode();

        /** The share of stat events that are reported (0..1); all of them by default. */
        public float getSampleRate() {
            return 1.0f;
        }

        /** The version of the hot-fix patch applied, "" when none. */
        public String getHotFixPatchVersion() {
            return "";
        }

        public String getAppVersion() {
            Context context = get().getContext();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return info.versionName;
            } catch (Exception e) {
                return "";
            }
        }

        public String getVersion() {
            return getAppVersion();
        }

        public String getPlatform() {
            return "ANDROID_PHONE";
        }

        public String getSysVersion() {
            return "ANDROID_" + Build.VERSION.RELEASE;
        }

        public String getManufacturer() {
            return Build.MANUFACTURER;
        }

        public String getLanguage() {
            return Locale.getDefault().getLanguage();
        }

        /** The SIM's country code, else the locale's; "" when neither is known. */
        public String getCountryIso() {
            Context context = get().getContext();
            TelephonyManager tm = context == null ? null
                    : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iso = tm == null ? null : tm.getSimCountryIso();
            return TextUtils.isEmpty(iso) ? Locale.getDefault().getCountry() : iso;
        }

        /** The last known latitude; 0 when the app knows none. */
        public double getLatitude() {
            return 0;
        }

        /** The last known longitude; 0 when the app knows none. */
        public double getLongitude() {
            return 0;
        }
    }

    /** The SDKs in use, by name, with their versions. */
    public static final class SdkManager {
        private final Map<String, String> mVersions = new ConcurrentHashMap<>();

        public void registerSdk(String name, String version) {
            mVersions.put(name, version);
        }

        public Map<String, String> getSdkVersions() {
            return Collections.unmodifiableMap(mVersions);
        }
    }

    /** Listens for the server config of one SDK (a JSON string). */
    public interface ConfigListener {
        void onConfigChanged(String json);
    }

    /** Hands the server configs of the SDKs to their listeners. */
    public static final class ConfigManager {
        private final Map<String, CopyOnWriteArrayList<ConfigListener>> mListeners = new ConcurrentHashMap<>();
        private final Map<String, String> mConfigs = new ConcurrentHashMap<>();

        /** A config already received for the SDK is handed to the new listener at once. */
        public void registerConfigListener(String sdkName, ConfigListener listener) {
            CopyOnWriteArrayList<ConfigListener> list = mListeners.get(sdkName);
            if (list == null) {
                mListeners.putIfAbsent(sdkName, new CopyOnWriteArrayList<>());
                list = mListeners.get(sdkName);
            }
            list.add(listener);
            String config = mConfigs.get(sdkName);
            if (config != null) {
                listener.onConfigChanged(config);
            }
        }

        /** A config arrived from the server for the SDK. */
        public void onConfigReceived(String sdkName, String json) {
            mConfigs.put(sdkName, json);
            CopyOnWriteArrayList<ConfigListener> list = mListeners.get(sdkName);
            if (list != null) {
                for (ConfigListener listener : list) {
                    listener.onConfigChanged(json);
                }
            }
        }
    }

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private volatile LoggerFactory mLoggerFactory;
    private volatile Logger mLogger;
    private volatile CommonParams mCommonParams;
    private volatile AppConfigProvider mConfigProvider;
    private final SdkManager mSdkManager = new SdkManager();
    private final ConfigManager mConfigManager = new ConfigManager();

    private AppContextHolder() {
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public Context getContext() {
        Context context = AppGlobals.context();
        return context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isDebugMode() {
        return AppGlobals.DEBUG;
    }

    /** The params the app gave the Azeroth middleware at its init (null before that). */
    public CommonParams getCommonParams() {
        CommonParams params = mCommonParams;
        if (params == null) {
            AzerothConfigProvider provider = AzerothManager.get().getConfigProvider();
            AzerothParams azerothParams = provider == null ? null : provider.getCommonParams();
            if (azerothParams != null) {
                params = new AzerothCommonParams(azerothParams);
                mCommonParams = params;
            }
        }
        return params;
    }

    /** The app's Azeroth params, read live on each call. */
    private static final class AzerothCommonParams extends CommonParams {
        private final AzerothParams mParams;

        AzerothCommonParams(AzerothParams params) {
            mParams = params;
        }

        @Override
        public String getUserId() {
            return mParams.getUserId();
        }

        @Override
        public String getToken() {
            return mParams.getToken();
        }

        @Override
        public String getDeviceId() {
            return mParams.getDeviceId();
        }

        @Override
        public String getGlobalId() {
            return mParams.getGlobalId();
        }

        @Override
        public String getChannel() {
            return mParams.getChannel();
        }

        @Override
        public String getProductName() {
            return mParams.getProductName();
        }

        @Override
        public String getServiceId() {
            return mParams.getServiceId();
        }

        @Override
        public boolean isDebugMode() {
            return mParams.isDebugMode();
        }

        @Override
        public boolean isTestMode() {
            return mParams.isTestMode();
        }
    }

    /** The config an SDK service registers (network, common params, extra params, timeout). */
    public void register(AppConfigProvider provider) {
        mConfigProvider = provider;
    }

    public AppConfigProvider getConfigProvider() {
        return mConfigProvider;
    }

    public SdkManager getSdkManager() {
        return mSdkManager;
    }

    public ConfigManager getConfigManager() {
        return mConfigManager;
    }

    public ApiRouter.Builder newApiBuilder(String name) {
        return new ApiRouter.Builder(name);
    }

    public void setLoggerFactory(LoggerFactory factory) {
        mLoggerFactory = factory;
        mLogger = null;
    }

    public Logger getLogger() {
        Logger logger = mLogger;
        if (logger == null) {
            LoggerFactory factory = mLoggerFactory;
            logger = factory != null ? factory.create() : event -> Log.i("AppContextHolder", String.valueOf(event));
            mLogger = logger;
        }
        return logger;
    }
}
