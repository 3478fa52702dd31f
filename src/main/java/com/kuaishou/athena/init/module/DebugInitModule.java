/*
 * Installs debug-time configuration when the app is created. It sets fresh environment and
 * redirect configs on ConfigHolder, then replaces Telemetry.config with an anonymous
 * Telemetry.Config whose getters and setters are backed by AppPrefs keys, so a value written
 * through a setter comes back from whichever getter reads the same key. Besides flags, the config
 * can open web pages, list and edit any SharedPreferences file or AppPrefs itself by reflection,
 * store URL redirects and report build info. Last, it tries to run a static init() on a debug
 * class looked up by name, and carries on silently if that fails.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.h5.kwai.KwaiWebviewActivity;
import com.kuaishou.athena.model.User;
import com.kuaishou.athena.utils.ToastUtil;
import com.tencent.mmkv.MMKV;

import app.env.ConfigHolder;
import app.init.InitTask;
import app.main.AppPrefs;
import app.net.EnvironmentConfig;
import app.net.RedirectPreferences;
import kit.prefs.PrefsHelper;
import push.core.PushManager;
import app.push.notify.ImPushNotifier;
import app.telemetry.ConfigDefaults;
import app.telemetry.Telemetry;
import app.telemetry.Telemetry.Config.ConfigEntry;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DebugInitModule extends InitTask {
    @Override
    public void onAppCreated(final Application app) {
        ConfigHolder.environmentConfig = new EnvironmentConfig();
        // setHeader below casts redirectConfig back to RedirectPreferences, which holds only while
        // nothing replaces the instance set here.
        ConfigHolder.redirectConfig = new RedirectPreferences();
        // Each override maps to one AppPrefs key, and a getter and setter that touch the same key
        // form a pair even where their names differ: isPersistEnabled reads the PayTest key that
        // setReportEnabled writes.
        Telemetry.config = new Telemetry.Config() {
            @Override
            public boolean isPersistEnabled() {
                return AppPrefs.getPayTest();
            }

            @Override
            public long getCacheExpiry() {
                // Reads the CheckUpdateInterval key, which setTimeout writes.
                return AppPrefs.getCheckUpdateInterval();
            }

            @Override
            public boolean isAutoTrackEnabled() {
                // Reads the EvmeroShowPageInfoView key, which setDebugMode writes.
                return AppPrefs.getEvmeroShowPageInfoView();
            }

            @Override
            public long getTimeout() {
                // Reads the EvmeroInterval key, which setCacheExpiry writes.
                return AppPrefs.getEvmeroInterval();
            }

            @Override
            public boolean isReportEnabled() {
                // Written by setAsync.
                return AppPrefs.getMiniprogramPreview();
            }

            @Override
            public boolean isCrashReportEnabled() {
                // Written by setCompressed.
                return AppPrefs.getEvmeroDebug();
            }

            @Override
            public boolean isLaunchTracked() {
                // Written by setOptimized.
                return AppPrefs.getIsDebugGray();
            }

            public boolean isEnabledFlag() {
                // Written by setBooleanSetting.
                return AppPrefs.getEnablePlayerInfo();
            }

            public boolean isDisabledFlag() {
                // Written by setCrashCatch.
                return AppPrefs.getEnableSpecialEffectsDebug();
            }

            @Override
            public boolean isRetryEnabled() {
                // Written by setOtherSetting, not by setRetryEnabled, which writes the IMSdkDebug
                // key that isAlive reads.
                return AppPrefs.getEnableVideoInfo();
            }

            @Override
            public boolean isUploadAllowed() {
                // Written by setAutoTrack.
                return AppPrefs.getEnableLowNoise();
            }

            @Override
            public boolean isMultiProcess() {
                // Written by setLogEnabled.
                return AppPrefs.getEnableDebugPanel();
            }

            @Override
            public boolean isInitialized() {
                // Written by setDebugUpload.
                return AppPrefs.getEnableAudioManualSpeedDebug();
            }

            @Override
            public boolean isOnline() {
                // Written by setRealtime.
                return AppPrefs.getStrictModeStatus();
            }

            @Override
            public boolean isAlive() {
                // Written by setRetryEnabled.
                return AppPrefs.getIMSdkDebug();
            }

            @Override
            public boolean isDirect() {
                // isRequestEncryptEnabled and isEnabled read this same key, and setSilent is the
                // only setter in this config that writes it.
                return AppPrefs.getEnableNetworkEncrypt();
            }

            @Override
            public boolean isDebugEnabled() {
                // Written by setEncrypt.
                return AppPrefs.getEnableNetworkLog();
            }

            @Override
            public boolean isSamplingEnabled() {
                // Written by setOffline.
                return AppPrefs.getEnableMonitor();
            }

            @Override
            public boolean isStrict() {
                // Written by setWifiOnly.
                return AppPrefs.getEnableEnhanceAudio();
            }

            @Override
            public void setUploadUrl(String url) {
                // Read back by getAppVersion.
                AppPrefs.setPushUrlHost(url);
            }

            @Override
            public void setReportEnabled(boolean enabled) {
                AppPrefs.setPayTest(enabled);
            }

            @Override
            public void setWifiOnly(boolean wifiOnly) {
                AppPrefs.setEnableEnhanceAudio(wifiOnly);
            }

            @Override
            public void setEncrypt(boolean encryptEnabled) {
                AppPrefs.setEnableNetworkLog(encryptEnabled);
            }

            @Override
            public boolean isRequestEncryptEnabled() {
                return AppPrefs.getEnableNetworkEncrypt();
            }

            // Its only reader attaches the answer-decrypting interceptor, the other half of the
            // request encryption above, so it reads the same key.
            @Override
            public boolean isEnabled() {
                return AppPrefs.getEnableNetworkEncrypt();
            }

            @Override
            public void setOffline(boolean offline) {
                AppPrefs.setEnableMonitor(offline);
            }

            @Override
            public void setCompressed(boolean compressed) {
                AppPrefs.setEvmeroDebug(compressed);
            }

            @Override
            public void setSilent(boolean silent) {
                AppPrefs.setEnableNetworkEncrypt(silent);
            }

            @Override
            public void setRealtime(boolean realtime) {
                AppPrefs.setStrictModeStatus(realtime);
            }

            @Override
            public void setCrashCatch(boolean crashCatch) {
                AppPrefs.setEnableSpecialEffectsDebug(crashCatch);
            }

            @Override
            public void setStatEnabled(boolean enabled) {
                // Handled by ConfigDefaults, which receives this config instance; setLevel and
                // isPersisted delegate the same way.
                ConfigDefaults.setStatEnabled(this, enabled);
            }

            @Override
            public void setAutoTrack(boolean autoTrack) {
                AppPrefs.setEnableLowNoise(autoTrack);
            }

            @Override
            public void setCacheExpiry(long timeoutLevel) {
                AppPrefs.setEvmeroInterval(timeoutLevel);
            }

            @Override
            public String getAppVersion() {
                // Returns the PushUrlHost value that setUploadUrl writes.
                return AppPrefs.getPushUrlHost();
            }

            @Override
            public void setTag(String tag) {
                // Read back by getUserId.
                AppPrefs.setPassportUrl(tag);
            }

            @Override
            public void setOptimized(boolean optimized) {
                AppPrefs.setIsDebugGray(optimized);
            }

            @Override
            public void setDeviceId(String deviceId) {
                AppPrefs.setDeviceId(deviceId);
            }

            @Override
            public void setRetryEnabled(boolean retryEnabled) {
                AppPrefs.setIMSdkDebug(retryEnabled);
            }

            @Override
            public void setLogEnabled(boolean logEnabled) {
                AppPrefs.setEnableDebugPanel(logEnabled);
            }

            @Override
            public void setIntProperty(String name, int value) {
                // The value picks the activity and name is the URL. A value of 1 opens the URL in
                // KwaiWebviewActivity, and any other value, such as 0 or 2, opens it in
                // WebViewActivity. Both use the application object as context.
                switch (value) {
                    case 1:
                        KwaiWebviewActivity.openUrl(KwaiApp.theApp, name);
                        break;
                    default:
                        WebViewActivity.open(KwaiApp.theApp, name);
                        break;
                }

            }

            @Override
            public void clearCache() {
                // Delegates to PushManager.registerAllChannels and does nothing else.
                PushManager.getInstance().registerAllChannels();
            }

            @Override
            public Map<String, String> getProperties(String name) {
                // PrefsHelper may return an MMKV instance, whose keys come from allKeys(). Any
                // other SharedPreferences is read once through getAll().
                SharedPreferences sp = PrefsHelper.getSharedPreferences(KwaiApp.theApp, name, Context.MODE_PRIVATE);
                Map<String, String> properties = new HashMap<>();
                Map<String, ?> map = null;
                String[] keys = null;
                if (sp instanceof MMKV) {
                    keys = ((MMKV) sp).allKeys();
                } else {
                    map = sp.getAll();
                    // map stays null on the MMKV path, and the loop below uses that null to decide
                    // how each value is read.
                    if (map != null) {
                        Set<String> keySet = map.keySet();
                        keys = keySet.toArray(new String[keySet.size()]);
                    }
                }
                // No keys yields an empty map. Empty key names are skipped, and a null value is
                // still stored under its key.
                if (keys != null && keys.length > 0) {
                    for (String key : keys) {
                        if (!TextUtils.isEmpty(key)) {
                            // MMKV values are read with getString; plain SharedPreferences values
                            // come from getAll() and are converted with String.valueOf.
                            Object raw = map == null ? null : map.get(key);
                            String value = map == null ? sp.getString(key, null)
                                    : (raw == null ? null : String.valueOf(raw));
                            properties.put(key, value);
                        }
                    }
                }
                return properties;
            }

            public void setBooleanSetting(boolean on) {
                AppPrefs.setEnablePlayerInfo(on);
            }

            public void setOtherSetting(boolean on) {
                AppPrefs.setEnableVideoInfo(on);
            }

            @Override
            public void setChannel(String channel) {
                ImPushNotifier.onSignalReceived(channel);
            }

            @Override
            public void setUserId(String sessionId) {
                // Read back by getSessionId.
                AppPrefs.setDebugUrlHost(sessionId);
            }

            // Writes one value either into AppPrefs by reflection or into the named
            // SharedPreferences file. A null value throws NullPointerException at getClass(); the
            // AppPrefs path catches and prints it, while the file path lets it propagate.
            @Override
            public void setProperty(String name, String key, Object value) {
                // "-[DEFAULT]-" addresses AppPrefs itself through its setters
                if ("-[DEFAULT]-".equals(name)) {
                    try {
                        // Boxed types become primitives because the setter is looked up by exact
                        // parameter type. For example, key "PayTest" with Boolean.TRUE finds
                        // setPayTest(boolean), while a String value stays String.
                        Class<?> paramType = value.getClass();
                        if (paramType == Boolean.class)
                            paramType = boolean.class;
                        else if (paramType == Integer.class)
                            paramType = int.class;
                        else if (paramType == Float.class)
                            paramType = float.class;
                        else if (paramType == Long.class)
                            paramType = long.class;
                        // A missing setter or a failing call is caught below and only printed, so
                        // nothing is written.
                        Method method = AppPrefs.class.getMethod("set" + key, paramType);
                        if (method != null)
                            method.invoke(AppPrefs.class, value);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // This path opens the file through the platform getSharedPreferences directly,
                    // unlike getProperties, which goes through PrefsHelper.
                    SharedPreferences sp = KwaiApp.theApp.getSharedPreferences(name, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    Class<?> paramType = value.getClass();
                    // A value of any other type, such as a Double, writes nothing, yet apply()
                    // still runs.
                    if (paramType == Integer.class || paramType == int.class)
                        editor.putInt(key, (Integer) value);
                    else if (paramType == Float.class || paramType == float.class)
                        editor.putFloat(key, (Float) value);
                    else if (paramType == Long.class || paramType == long.class)
                        editor.putLong(key, (Long) value);
                    else if (paramType == Boolean.class || paramType == boolean.class)
                        editor.putBoolean(key, (Boolean) value);
                    else if (paramType == String.class)
                        editor.putString(key, (String) value);
                    // apply() updates the in-memory values at once and writes the file in the
                    // background.
                    editor.apply();
                }
            }

            @Override
            public List<ConfigEntry> queryEntries(String query) {
                // "-[DEFAULT]-" lists AppPrefs itself through its getters
                if ("-[DEFAULT]-".equals(query)) {
                    try {
                        List<ConfigEntry> list = new ArrayList<>();
                        // getMethods() includes inherited public methods, so getClass also starts
                        // with "get". Its Class return type matches no type code, and the method
                        // is skipped.
                        for (Method method : AppPrefs.class.getMethods()) {
                            ConfigEntry entry = new ConfigEntry();
                            // Type codes are shared with the file branch below: 0 int, 1 float, 2
                            // long, 3 boolean, 4 String. Any other return type skips the method.
                            if (method.getName().startsWith("get")) {
                                // The key is the name after "get": getPayTest gives "PayTest",
                                // which setProperty turns back into setPayTest.
                                entry.key = method.getName().substring(3);
                                Class<?> returnType = method.getReturnType();
                                if (returnType == int.class)
                                    entry.type = 0;
                                else if (returnType == float.class)
                                    entry.type = 1;
                                else if (returnType == long.class)
                                    entry.type = 2;
                                else if (returnType == boolean.class)
                                    entry.type = 3;
                                else if (returnType == String.class)
                                    entry.type = 4;
                                else
                                    continue;
                                // Invoked as a static call with no arguments. A getter that needs
                                // arguments throws here, and the catch then drops the whole list
                                // and returns null. entry.file stays unset on this path.
                                entry.value = method.invoke(AppPrefs.class);
                                list.add(entry);
                            }
                        }
                        return list;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return null;
                    }
                }
                List<ConfigEntry> list = new ArrayList<>();
                SharedPreferences sp = KwaiApp.theApp.getSharedPreferences(query, Context.MODE_PRIVATE);
                // Entries with null values, or with other value types such as a string set, are
                // left out. Each kept entry records the query as its file.
                for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
                    Object value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    ConfigEntry configEntry = new ConfigEntry();
                    configEntry.file = query;
                    configEntry.key = entry.getKey();
                    configEntry.value = value;
                    if (value instanceof String)
                        configEntry.type = 4;
                    else if (value instanceof Boolean)
                        configEntry.type = 3;
                    else if (value instanceof Integer)
                        configEntry.type = 0;
                    else if (value instanceof Float)
                        configEntry.type = 1;
                    else if (value instanceof Long)
                        configEntry.type = 2;
                    else
                        continue;
                    list.add(configEntry);
                }
                return list;
            }

            // Stores a redirect from key to value in the RedirectPreferences set in onAppCreated;
            // sanitizeKey reads it back through getRedirect.
            @Override
            public void setHeader(String key, String value) {
                ((RedirectPreferences) ConfigHolder.redirectConfig).putRedirect(key, value);
            }

            @Override
            public String getInfo() {
                // A null KwaiApp.ME leaves the user ID field empty.
                User user = KwaiApp.ME;
                // The Chinese labels, one per line, name the version, version code, device ID,
                // user ID, channel, Git branch, build time and resource cache version, followed by
                // a row of asterisks. The branch is always empty and the build time is a fixed
                // literal.
                return String.format("版本：%s\n版本号：%s\n设备号：%s\n用户ID：%s\n渠道：%s\nGit分支：%s\n构建时间：%s\n缓存资源版本号：%s\n****************",
                        KwaiApp.VERSION,
                        KwaiApp.VERSION_CODE,
                        KwaiApp.DEVICE_ID,
                        user == null ? "" : user.getId(),
                        KwaiApp.CHANNEL,
                        "",
                        "2021-08-23 11:54:47",
                        AppPrefs.getResCacheVersion());
            }

            @Override
            public String sanitizeKey(String originalKey) {
                // Returns whatever redirect setHeader stored for the key, read through the
                // redirect config set in onAppCreated.
                return ConfigHolder.redirectConfig.getRedirect(originalKey);
            }

            @Override
            public File getTmpDir() {
                return KwaiApp.RESOURCE_DIR;
            }

            @Override
            public String getSessionId() {
                return AppPrefs.getDebugUrlHost();
            }

            @Override
            public String getPackageName() {
                // Reads the WebUrlHost key, which setAppKey writes.
                return AppPrefs.getWebUrlHost();
            }

            @Override
            public String getUserId() {
                // Reads the PassportUrl key, which setTag writes.
                return AppPrefs.getPassportUrl();
            }

            @Override
            public String getDeviceId() {
                return AppPrefs.getDeviceId();
            }

            @Override
            public boolean isPersisted() {
                return ConfigDefaults.isPersisted(this);
            }

            @Override
            public void setTimeout(long timeout) {
                AppPrefs.setCheckUpdateInterval(timeout);
            }

            @Override
            public void setAppKey(String appKey) {
                AppPrefs.setWebUrlHost(appKey);
            }

            @Override
            public void setDebugMode(boolean enabled) {
                AppPrefs.setEvmeroShowPageInfoView(enabled);
            }

            @Override
            public void setLevel(int level) {
                ConfigDefaults.setLevel(this, level);
            }

            @Override
            public void setAsync(boolean async) {
                AppPrefs.setMiniprogramPreview(async);
            }

            @Override
            public void setDebugUpload(boolean debugUpload) {
                AppPrefs.setEnableAudioManualSpeedDebug(debugUpload);
            }

            @Override
            public void toast(String msg) {
                ToastUtil.showToast(msg);
            }
        };
        // Runs a static init() on a class found by name. If the class or method is absent or the
        // call throws, the exception is swallowed and startup continues.
        try {
            Class<?> debugClass = Class.forName("com.kuaishou.athena.debug.DebugInit");
            Method initMethod = debugClass.getDeclaredMethod("init");
            // For a static method the receiver argument is ignored, so passing the Class object
            // works.
            initMethod.invoke(debugClass);
        } catch (Exception ex) {
        }
    }

    /**
     * Plain holder whose deviceId starts as an empty string and whose debugEnabled flag starts
     * false.
     */
    public static class DebugPref {

        public String deviceId = "";
        public boolean debugEnabled;
    }
}
