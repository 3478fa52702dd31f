/*
 * Static accessors keep app settings, one-time flags, counters and timestamps in one
 * SharedPreferences instance that is looked up through PrefFacade when the class loads. Each
 * get/set pair shares a string key and a value type, and each getter falls back to a literal or a
 * Defaults constant when its key is absent. Most scalar setters write through StringUtils2.put.
 * The float setters, the user-scoped keys and the save* methods open an editor and call apply
 * directly, and several save* methods copy many fields of one config object into a single apply.
 * Keys prefixed with PrefFacade.getString("user") keep a separate value for each string that call
 * returns, and getAllValues reads most getters into one map.
 */
package app.main;

import android.content.SharedPreferences;

import spaceship.login.AccountClientConfig.PassportConfig;
import app.audio.order.OrderAudioDataHelper;
import app.audio.player.PlayEntityRepository;
import app.db.migration.DbMigrationHelper;
import app.feed.jsbridge.WebHostProxyImpl.WebSettingsItem;
import app.podcast.model.FeatureSwitches;
import app.podcast.model.WebResourceBundle;
import app.push.api.PushApiConfig;
import app.settings.entry.PushSettings;
import com.media.app.business.randomplay.repository.ChannelRepository;

import com.kuaishou.athena.business.settings.DownloadSettingsActivity;
import com.kuaishou.athena.init.module.DebugInitModule;
import com.kuaishou.athena.init.module.IMSdkInitModule;
import com.kuaishou.athena.init.module.EvmeroInitModule;
import com.kuaishou.athena.model.ABTest;
import com.kuaishou.athena.model.response.ConfigResponse;
import com.kuaishou.athena.performance.PerformanceSwitchConfig;
import com.kuaishou.athena.retrofit.KwaiRetrofitConfig;

import app.prefs.PrefFacade;
import app.helper.StringUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppPrefs {
    /**
     * Looked up once, during class initialization, by passing the name "DefaultPreferenceHelper"
     * to PrefFacade.get and casting the result; every accessor below shares this one instance. If
     * the lookup returns an object of another type, the cast throws and class initialization
     * fails, so no accessor in the class can run. A null result passes the cast and fails only at
     * the first accessor call.
     */
    public static final SharedPreferences sPreferences = (SharedPreferences) PrefFacade.get("DefaultPreferenceHelper");

    /**
     * Stores the static PassportConfig.url under the passportUrl key that getPassportUrl and
     * setPassportUrl also use; the config argument is not read. apply updates the in-memory map at
     * once and writes to disk in the background, so a getter called right after sees the new
     * value.
     */
    public static void savePassportUrl(PassportConfig config) {
        sPreferences.edit()
                .putString("passportUrl", PassportConfig.url)
                .apply();
    }

    /**
     * Returns whatever savePassportUrl or setPassportUrl wrote last, or
     * Defaults.defaultPassportUrl when neither has run. Both writers store a String, so getString
     * does not meet a value of another type here.
     */
    public static String getPassportUrl() {
        return sPreferences.getString("passportUrl", Defaults.defaultPassportUrl);
    }

    public static void setPassportUrl(String passportUrl) {
        // Same key as savePassportUrl, but the value comes from the caller and goes to
        // StringUtils2.put; whichever of the two writes runs last decides what getPassportUrl
        // returns.
        StringUtils2.put(sPreferences, "passportUrl", passportUrl);
    }

    /**
     * An absent key reads as Defaults.defaultHasActivate (false).
     */
    public static boolean getHasActivate() {
        // SharedPreferences throws ClassCastException when a key holds a value of another type, so
        // every writer of hasActivate must keep storing a boolean; setHasActivate is the only one
        // shown.
        return sPreferences.getBoolean("hasActivate", Defaults.defaultHasActivate);
    }

    public static void setHasActivate(boolean hasActivate) {
        StringUtils2.put(sPreferences, "hasActivate", hasActivate);
    }

    public static void setMiniprogramPreview(boolean miniprogramPreview) {
        // The getter falls back to a literal false, and no Defaults constant exists for this key,
        // so a new default has to be changed in the getter itself.
        StringUtils2.put(sPreferences, "miniprogramPreview", miniprogramPreview);
    }

    public static boolean getMiniprogramPreview() {
        return sPreferences.getBoolean("miniprogramPreview", false);
    }

    /**
     * Both this and the getter use the shared key lastPushPopupTs.
     */
    public static void setLastPushPopupTs(long newValue) {
        StringUtils2.put(sPreferences, "lastPushPopupTs", newValue);
    }

    public static long getLastPushPopupTs() {
        // Returns 0 when no popup time was ever stored, so code that subtracts this value from the
        // current time gets the whole current clock value on a fresh install.
        return sPreferences.getLong("lastPushPopupTs", 0);
    }

    public static void setFirstLaunchAfterPushPopupFunction(boolean newValue) {
        // Writes the flag that getFirstLaunchAfterPushPopupFunction reads; passing false is the
        // only way to leave its true default, since nothing else writes this key.
        StringUtils2.put(sPreferences, "firstLaunchAfterPushPopupFunction", newValue);
    }

    public static boolean getFirstLaunchAfterPushPopupFunction() {
        // Unlike most flags here this one reads true when absent.
        // Defaults.defaultFirstLaunchAfterPushPopupFunction holds the same value, but the getter
        // uses its own literal, so the two must be kept in step by hand.
        return sPreferences.getBoolean("firstLaunchAfterPushPopupFunction", true);
    }

    public static void setPushPopupCount(int newValue) {
        // Stores an absolute count, not an increment. A caller that adds one must read with
        // getPushPopupCount and then write back, and two threads doing that at once can lose an
        // update, because the pair of calls is not atomic.
        StringUtils2.put(sPreferences, "pushPopupCount", newValue);
    }

    public static int getPushPopupCount() {
        return sPreferences.getInt("pushPopupCount", 0);
    }

    public static void setEnableEnhanceAudio(boolean newValue) {
        StringUtils2.put(sPreferences, "enableEnhanceAudio", newValue);
    }

    public static boolean getEnableEnhanceAudio() {
        // Falls back to Defaults.defaultEnableEnhanceAudio, which is true, so enhanced audio reads
        // as on until setEnableEnhanceAudio stores false.
        return sPreferences.getBoolean("enableEnhanceAudio", Defaults.defaultEnableEnhanceAudio);
    }

    public static void setPrivacyPublishHint(int privacyPublishHint) {
        StringUtils2.put(sPreferences, "privacyPublishHint", privacyPublishHint);
    }

    public static int getPrivacyPublishHint() {
        // An int with 0 as the absent value; no other method in the class writes this key.
        return sPreferences.getInt("privacyPublishHint", 0);
    }

    public static void setLastJumpUri(String uri) {
        // The URI and its timestamp live under two keys written by two separate calls, so a reader
        // running between setLastJumpUri and setLastJumpUriTimestamp can see the new URI next to
        // the old time.
        StringUtils2.put(sPreferences, "lastJumpUri", uri);
    }

    public static String getLastJumpUri() {
        // An empty string, not null, marks a missing URI, so callers test with isEmpty rather than
        // a null check.
        return sPreferences.getString("lastJumpUri", "");
    }

    public static void setLastJumpUriTimestamp(long lastOpenPageTimestamp) {
        StringUtils2.put(sPreferences, "lastJumpUriTimestamp", lastOpenPageTimestamp);
    }

    public static long getLastJumpUriTimestamp() {
        // Returns 0 until setLastJumpUriTimestamp runs; the value is whatever long the caller
        // passed, with no unit check here.
        return sPreferences.getLong("lastJumpUriTimestamp", 0);
    }

    public static void setAgreePrivacyDialog(boolean agree) {
        StringUtils2.put(sPreferences, "agreePrivacyDialog", agree);
    }

    public static boolean getAgreePrivacyDialog() {
        // Reads false until setAgreePrivacyDialog(true) is called, and only that setter writes
        // this key.
        return sPreferences.getBoolean("agreePrivacyDialog", false);
    }

    public static void setLastCheckUpdateTime(long checkTime) {
        // Pairs with setCheckUpdateInterval: a caller can compare now minus this time against
        // getCheckUpdateInterval, and that check passes on a fresh install, where this value is 0.
        StringUtils2.put(sPreferences, "lastCheckUpdateTime", checkTime);
    }

    public static long getLastCheckUpdateTime() {
        return sPreferences.getLong("lastCheckUpdateTime", 0);
    }

    public static void setCheckUpdateInterval(long interval) {
        // Overrides the six-hour fallback of getCheckUpdateInterval; storing 0 makes the stored
        // value win, because getLong returns the default only when the key is absent.
        StringUtils2.put(sPreferences, "checkUpdateInterval", interval);
    }

    public static long getCheckUpdateInterval() {
        // 6 * 60 * 60 * 1000 = 21,600,000, which is six hours in milliseconds and equals
        // Defaults.defaultCheckUpdateInterval. The product is computed in int arithmetic, which
        // fits well below 2,147,483,647, and is then widened to long.
        return sPreferences.getLong("checkUpdateInterval", 6 * 60 * 60 * 1000);
    }

    public static void setLastRatingTime(long ratingTime) {
        // The rating time and the rating version are stored under separate keys by separate calls;
        // nothing here updates them together.
        StringUtils2.put(sPreferences, "lastRatingTime", ratingTime);
    }

    public static long getLastRatingTime() {
        return sPreferences.getLong("lastRatingTime", 0);
    }

    public static void setLastRatingVersion(String ratingVersion) {
        StringUtils2.put(sPreferences, "lastRatingVersion", ratingVersion);
    }

    public static String getLastRatingVersion() {
        // Returns "" when no rating version was stored, so comparing it with a real version name
        // gives a mismatch on first use.
        return sPreferences.getString("lastRatingVersion", "");
    }

    public static void setLatestVersionCode(int latestVersionCode) {
        // latestVersionCode and latestVersionName are independent keys, so a caller that wants
        // them to agree must write both.
        StringUtils2.put(sPreferences, "latestVersionCode", latestVersionCode);
    }

    public static int getLatestVersionCode() {
        // 0 when absent.
        return sPreferences.getInt("latestVersionCode", 0);
    }

    public static void setLatestVersionName(String latestVersionName) {
        StringUtils2.put(sPreferences, "latestVersionName", latestVersionName);
    }

    public static String getLatestVersionName() {
        return sPreferences.getString("latestVersionName", "");
    }

    public static void setIgnoredVersionName(String ignoredVersionName) {
        // Set apart from latestVersionName, so a skipped update can be remembered while the latest
        // known version keeps moving.
        StringUtils2.put(sPreferences, "ignoredVersionName", ignoredVersionName);
    }

    public static String getIgnoredVersionName() {
        return sPreferences.getString("ignoredVersionName", "");
    }

    public static void setUpgradeAppDownloadId(int upgradeAppDownloadId) {
        // An int id, so a larger id type has to be narrowed by the caller before storing.
        StringUtils2.put(sPreferences, "upgradeAppDownloadId", upgradeAppDownloadId);
    }

    public static int getUpgradeAppDownloadId() {
        // 0 when no download id has been stored.
        return sPreferences.getInt("upgradeAppDownloadId", 0);
    }

    public static void setLastShowUpdateTime(long newValue) {
        StringUtils2.put(sPreferences, "lastShowUpdateTime", newValue);
    }

    public static long getLastShowUpdateTime() {
        // Returns 0 until setLastShowUpdateTime runs.
        return sPreferences.getLong("lastShowUpdateTime", 0);
    }

    public static void setForceUpdateApp(boolean isForcedUpdate) {
        StringUtils2.put(sPreferences, "forceUpdateApp", isForcedUpdate);
    }

    public static boolean getForceUpdateApp() {
        // Reads false until setForceUpdateApp(true).
        return sPreferences.getBoolean("forceUpdateApp", false);
    }

    public static void setLocationCity(String newValue) {
        StringUtils2.put(sPreferences, "locationCity", newValue);
    }

    public static String getLocationCity() {
        // An empty string stands for an unknown city.
        return sPreferences.getString("locationCity", "");
    }

    public static void setAllowMobileDownload(boolean enableDownload) {
        // Shares its key with saveAllowMobileDownload, which stores the negation of
        // DownloadFlags.wifiOnlyDownload; for example a true wifiOnlyDownload leaves false here.
        StringUtils2.put(sPreferences, "allowMobileDownload", enableDownload);
    }

    public static boolean getAllowMobileDownload() {
        // Falls back to false, the same value as Defaults.defaultAllowMobileDownload, so mobile
        // download reads as not allowed until one of the two writers stores true.
        return sPreferences.getBoolean("allowMobileDownload", false);
    }

    public static void setNonWifiRemindStrategy(int nonWifiRemindStrategy) {
        StringUtils2.put(sPreferences, "nonWifiRemindStrategy", nonWifiRemindStrategy);
    }

    public static int getNonWifiRemindStrategy() {
        // An int strategy code with 0 as the absent value; the codes are not defined in this
        // class.
        return sPreferences.getInt("nonWifiRemindStrategy", 0);
    }

    public static void setPlaylistPlayOrder(boolean newValue) {
        StringUtils2.put(sPreferences, "playlistPlayOrder", newValue);
    }

    public static boolean getPlaylistPlayOrder() {
        // Reads true when absent, matching Defaults.defaultPlaylistPlayOrder, though the getter
        // uses its own literal.
        return sPreferences.getBoolean("playlistPlayOrder", true);
    }

    public static void setIgnoreReadingTimer(boolean newValue) {
        // One of three reading-timer keys, with setFinishReadingDate and
        // setReadingTimerGuideShowed; each is written by its own call and none depends on another
        // here.
        StringUtils2.put(sPreferences, "ignoreReadingTimer", newValue);
    }

    public static boolean getIgnoreReadingTimer() {
        return sPreferences.getBoolean("ignoreReadingTimer", false);
    }

    public static void setFinishReadingDate(long newValue) {
        StringUtils2.put(sPreferences, "finishReadingDate", newValue);
    }

    public static long getFinishReadingDate() {
        // A long that is 0 until setFinishReadingDate runs; this class applies no unit or calendar
        // logic to it.
        return sPreferences.getLong("finishReadingDate", 0);
    }

    public static void setReadingTimerGuideShowed(boolean newValue) {
        StringUtils2.put(sPreferences, "readingTimerGuideShowed", newValue);
    }

    public static boolean getReadingTimerGuideShowed() {
        // Reads false until the guide is marked as shown; passing false again makes it read as not
        // shown.
        return sPreferences.getBoolean("readingTimerGuideShowed", false);
    }

    public static void setPickStarGuideShowed(boolean newValue) {
        StringUtils2.put(sPreferences, "pickStarGuideShowed", newValue);
    }

    public static boolean getPickStarGuideShowed() {
        // Falls back to false; only setPickStarGuideShowed writes this key.
        return sPreferences.getBoolean("pickStarGuideShowed", false);
    }

    public static void setPickPopGuideShowed(boolean newValue) {
        StringUtils2.put(sPreferences, "pickPopGuideShowed", newValue);
    }

    public static boolean getPickPopGuideShowed() {
        // Falls back to false; only setPickPopGuideShowed writes this key.
        return sPreferences.getBoolean("pickPopGuideShowed", false);
    }

    public static void setGroupDetailLocationShowed(boolean newValue) {
        StringUtils2.put(sPreferences, "groupDetailLocationShowed", newValue);
    }

    public static boolean getGroupDetailLocationShowed() {
        // Falls back to false and is exposed in getAllValues under GroupDetailLocationShowed.
        return sPreferences.getBoolean("groupDetailLocationShowed", false);
    }

    public static void setReadStorageDialogShow(boolean newValue) {
        StringUtils2.put(sPreferences, "readStorageDialogShow", newValue);
    }

    public static boolean getReadStorageDialogShow() {
        // Reads false when absent.
        return sPreferences.getBoolean("readStorageDialogShow", false);
    }

    public static void setCaculateCacheSize(long newValue) {
        // The setter name, the key and the getAllValues entry all keep the spelling "caculate", so
        // renaming only one of them would split the stored value from its reader.
        StringUtils2.put(sPreferences, "caculateCacheSize", newValue);
    }

    public static long getCaculateCacheSize() {
        return sPreferences.getLong("caculateCacheSize", 0);
    }

    public static void setFileCacheSize(long newValue) {
        // A long with 0 as the absent value, stored separately from caculateCacheSize.
        StringUtils2.put(sPreferences, "fileCacheSize", newValue);
    }

    public static long getFileCacheSize() {
        return sPreferences.getLong("fileCacheSize", 0);
    }

    public static void setDeviceId(String newValue) {
        // Also written by saveDebugPref, which sets deviceId together with enableDebugPanel in one
        // apply.
        StringUtils2.put(sPreferences, "deviceId", newValue);
    }

    public static String getDeviceId() {
        // Returns "" when no id has been stored by this setter or by saveDebugPref.
        return sPreferences.getString("deviceId", "");
    }

    public static void setEnableDebugPanel(boolean enableDebugPanel) {
        StringUtils2.put(sPreferences, "enableDebugPanel", enableDebugPanel);
    }

    public static boolean getEnableDebugPanel() {
        // Falls back to false; saveDebugPref can also set it from pref.debugEnabled.
        return sPreferences.getBoolean("enableDebugPanel", false);
    }

    public static void setEnableCommentMarquee(boolean enableCommentMarquee) {
        StringUtils2.put(sPreferences, "enableCommentMarquee", enableCommentMarquee);
    }

    public static boolean getEnableCommentMarquee() {
        // Reads true when absent, matching Defaults.defaultEnableCommentMarquee.
        return sPreferences.getBoolean("enableCommentMarquee", true);
    }

    public static void setIMSdkDebug(boolean newValue) {
        StringUtils2.put(sPreferences, "IMSdkDebug", newValue);
    }

    public static boolean getIMSdkDebug() {
        // Falls back to Defaults.defaultIMSdkDebug, which is true; saveIMSdkPref is the other
        // writer of this key.
        return sPreferences.getBoolean("IMSdkDebug", Defaults.defaultIMSdkDebug);
    }

    public static void setEvmeroDebug(boolean newValue) {
        // Shares the evmeroDebug key with saveEvmeroPref, which writes it together with
        // evmeroInterval.
        StringUtils2.put(sPreferences, "evmeroDebug", newValue);
    }

    public static boolean getEvmeroDebug() {
        // Reads true when absent, through Defaults.defaultEvmeroDebug.
        return sPreferences.getBoolean("evmeroDebug", Defaults.defaultEvmeroDebug);
    }

    public static void setEvmeroInterval(long interval) {
        // Stored with StringUtils2.put as a long; saveEvmeroPref writes the same key with putLong,
        // so both writers keep the type getLong expects.
        StringUtils2.put(sPreferences, "evmeroInterval", interval);
    }

    public static long getEvmeroInterval() {
        // The default Defaults.defaultEvmeroInterval is 120000 ms, which is two minutes.
        return sPreferences.getLong("evmeroInterval", Defaults.defaultEvmeroInterval);
    }

    public static void setEvmeroShowPageInfoView(boolean newValue) {
        StringUtils2.put(sPreferences, "evmeroShowPageInfoView", newValue);
    }

    public static boolean getEvmeroShowPageInfoView() {
        // Reads false when absent; no save* method writes this key.
        return sPreferences.getBoolean("evmeroShowPageInfoView", false);
    }

    public static void setArticleUrl(String url) {
        // The same key is also written by saveResCacheConfig, which stores bundle.resourceName
        // there, so the two writers overwrite each other.
        StringUtils2.put(sPreferences, "articleUrl", url);
    }

    public static String getArticleUrl() {
        // Returns "" until setArticleUrl or saveResCacheConfig stores a value.
        return sPreferences.getString("articleUrl", "");
    }

    public static void setResCacheVersion(String newValue) {
        // Also written by saveResCacheConfig from bundle.version.
        StringUtils2.put(sPreferences, "resCacheVersion", newValue);
    }

    public static String getResCacheVersion() {
        return sPreferences.getString("resCacheVersion", "");
    }

    public static void setLastAudioSpeed(float speed) {
        // Writes the float directly through an editor instead of StringUtils2.put, then applies
        // it.
        sPreferences.edit().putFloat("lastAudioSpeed", speed).apply();
    }

    public static float getLastAudioSpeed() {
        // Falls back to Defaults.defaultLastAudioSpeed, 1.0F; getAllValues exposes it as a boxed
        // Float.
        return sPreferences.getFloat("lastAudioSpeed", Defaults.defaultLastAudioSpeed);
    }

    public static void setEnableAudioManualSpeedDebug(boolean newValue) {
        StringUtils2.put(sPreferences, "enableAudioManualSpeedDebug", newValue);
    }

    public static boolean getEnableAudioManualSpeedDebug() {
        // Reads true when absent, through Defaults.defaultEnableAudioManualSpeedDebug; this key is
        // separate from enableAudioManualSpeed.
        return sPreferences.getBoolean("enableAudioManualSpeedDebug", Defaults.defaultEnableAudioManualSpeedDebug);
    }

    public static void setEnableLowNoise(boolean newValue) {
        StringUtils2.put(sPreferences, "enableLowNoise", newValue);
    }

    public static boolean getEnableLowNoise() {
        // Falls back to Defaults.defaultEnableLowNoise, which is true.
        return sPreferences.getBoolean("enableLowNoise", Defaults.defaultEnableLowNoise);
    }

    public static void setPayTest(boolean newValue) {
        StringUtils2.put(sPreferences, "payTest", newValue);
    }

    public static boolean getPayTest() {
        // Falls back to Defaults.defaultPayTest, which is true, so the flag reads as on until
        // setPayTest(false) stores otherwise.
        return sPreferences.getBoolean("payTest", Defaults.defaultPayTest);
    }

    public static void setSkipNewUserGuide(boolean newValue) {
        // Also written by saveFeatureConfig from featureConfig.skipNewUserGuide.
        StringUtils2.put(sPreferences, "skipNewUserGuide", newValue);
    }

    public static boolean getSkipNewUserGuide() {
        // Reads true when absent, through Defaults.defaultSkipNewUserGuide.
        return sPreferences.getBoolean("skipNewUserGuide", Defaults.defaultSkipNewUserGuide);
    }

    public static void setEnableCodeAward(boolean newValue) {
        StringUtils2.put(sPreferences, "enableCodeAward", newValue);
    }

    public static boolean getEnableCodeAward() {
        // Falls back to Defaults.defaultEnableCodeAward (true); saveFeatureConfig is the other
        // writer.
        return sPreferences.getBoolean("enableCodeAward", Defaults.defaultEnableCodeAward);
    }

    public static void setEnablePerformanceMonitorModule(boolean enablePerformanceMonitorModule) {
        // Also written by savePerformanceConfig, which sets this flag in the same apply as the
        // seventeen monitor values.
        StringUtils2.put(sPreferences, "enablePerformanceMonitorModule", enablePerformanceMonitorModule);
    }

    public static boolean getEnablePerformanceMonitorModule() {
        // Reads false when absent, through Defaults.defaultEnablePerformanceMonitorModule.
        return sPreferences.getBoolean("enablePerformanceMonitorModule", Defaults.defaultEnablePerformanceMonitorModule);
    }

    public static float getFrameRateSwitchRatio() {
        // The key is frameRateSwitchRatio but the fallback constant is named
        // defaultFrameRateMonitorSwitchRatio (0.001F); its setter, setFrameRateSwitchRatio, sits
        // with the other ratio setters further down.
        return sPreferences.getFloat("frameRateSwitchRatio", Defaults.defaultFrameRateMonitorSwitchRatio);
    }

    public static void setStackSampleIntervalMillis(long stackSampleIntervalMillis) {
        // Stored as a long, which matches savePerformanceConfig's putLong for the same key.
        StringUtils2.put(sPreferences, "stackSampleIntervalMillis", stackSampleIntervalMillis);
    }

    public static long getStackSampleIntervalMillis() {
        // Falls back to Defaults.defaultStackSampleIntervalMillis, 100L.
        return sPreferences.getLong("stackSampleIntervalMillis", Defaults.defaultStackSampleIntervalMillis);
    }

    public static void setBlockTimeThresholdMillis(long blockTimeThresholdMillis) {
        // Also written by savePerformanceConfig with putLong, so both writers store the long type
        // this getter needs.
        StringUtils2.put(sPreferences, "blockTimeThresholdMillis", blockTimeThresholdMillis);
    }

    public static long getBlockTimeThresholdMillis() {
        // Falls back to Defaults.defaultBlockTimeThresholdMillis, 1000L.
        return sPreferences.getLong("blockTimeThresholdMillis", Defaults.defaultBlockTimeThresholdMillis);
    }

    public static float getBatteryMonitorSwitchRatio() {
        // Reads a float with a 0.001F fallback; setBatteryMonitorSwitchRatio and
        // savePerformanceConfig both write it with putFloat.
        return sPreferences.getFloat("batteryMonitorSwitchRatio", Defaults.defaultBatteryMonitorSwitchRatio);
    }

    public static float getActivityLaunchMonitorRatio() {
        // Reads a float with a 0.001F fallback; setActivityLaunchMonitorRatio and
        // savePerformanceConfig write it.
        return sPreferences.getFloat("activityLaunchMonitorRatio", Defaults.defaultActivityLaunchMonitorRatio);
    }

    public static void setThreadCountThreshold(int threadCountThreshold) {
        // An int key also written by savePerformanceConfig with putInt.
        StringUtils2.put(sPreferences, "threadCountThreshold", threadCountThreshold);
    }

    public static int getThreadCountThreshold() {
        // Falls back to Defaults.defaultThreadCountThreshold, 400.
        return sPreferences.getInt("threadCountThreshold", Defaults.defaultThreadCountThreshold);
    }

    public static float getFdCountRatioThreshold() {
        // Falls back to Defaults.defaultFdCountRatioThreshold, 0.8F; setFdCountRatioThreshold
        // writes it further down.
        return sPreferences.getFloat("fdCountRatioThreshold", Defaults.defaultFdCountRatioThreshold);
    }

    public static void setJvmHeapRatioThreshold(float jvmHeapRatioThreshold) {
        // Writes the float directly through an editor, the same way savePerformanceConfig stores
        // this key.
        sPreferences.edit().putFloat("jvmHeapRatioThreshold", jvmHeapRatioThreshold).apply();
    }

    public static float getJvmHeapRatioThreshold() {
        // Falls back to Defaults.defaultJvmHeapRatioThreshold, 0.9F.
        return sPreferences.getFloat("jvmHeapRatioThreshold", Defaults.defaultJvmHeapRatioThreshold);
    }

    public static float getFdMonitorSwitchRatio() {
        // Reads a float with Defaults.defaultFdMonitorSwitchRatio (0.001F) as the fallback.
        return sPreferences.getFloat("fdMonitorSwitchRatio", Defaults.defaultFdMonitorSwitchRatio);
    }

    public static float getBlockMonitorSwitchRatio() {
        // Reads a float with Defaults.defaultBlockMonitorSwitchRatio (0.001F) as the fallback.
        return sPreferences.getFloat("blockMonitorSwitchRatio", Defaults.defaultBlockMonitorSwitchRatio);
    }

    public static float getThreadCountMonitorSwitchRatio() {
        // The fallback constant is named defaultThreadCountMonitorRatio although the key is
        // threadCountMonitorSwitchRatio; it holds 0.001F.
        return sPreferences.getFloat("threadCountMonitorSwitchRatio", Defaults.defaultThreadCountMonitorRatio);
    }

    public static float getJvmHeapMonitorSwitchRatio() {
        // Reads a float with Defaults.defaultJvmHeapMonitorSwitchRatio (0.001F) as the fallback.
        return sPreferences.getFloat("jvmHeapMonitorSwitchRatio", Defaults.defaultJvmHeapMonitorSwitchRatio);
    }

    public static void setBitmapAllocateMonitorSwitchRatio(float bitmapAllocateMonitorSwitchRatio) {
        // Stores a float through a direct editor, the type savePerformanceConfig also uses for
        // this key.
        sPreferences.edit().putFloat("bitmapAllocateMonitorSwitchRatio", bitmapAllocateMonitorSwitchRatio).apply();
    }

    public static float getBitmapAllocateMonitorSwitchRatio() {
        // Falls back to Defaults.defaultBitmapAllocateMonitorSwitchRatio, 0.0001F, ten times
        // smaller than the other ratio defaults.
        return sPreferences.getFloat("bitmapAllocateMonitorSwitchRatio", Defaults.defaultBitmapAllocateMonitorSwitchRatio);
    }

    public static void setBitmapAllocateMonitorMemoryMoreThan(int bitmapAllocateMonitorMemoryMoreThan) {
        // One of four bitmap-monitor int keys, with max exist time, check interval and dump memory
        // limit; savePerformanceConfig writes all four with putInt.
        StringUtils2.put(sPreferences, "bitmapAllocateMonitorMemoryMoreThan", bitmapAllocateMonitorMemoryMoreThan);
    }

    public static int getBitmapAllocateMonitorMemoryMoreThan() {
        // Falls back to Defaults.defaultBitmapAllocateMonitorMemoryMoreThan, 1.
        return sPreferences.getInt("bitmapAllocateMonitorMemoryMoreThan", Defaults.defaultBitmapAllocateMonitorMemoryMoreThan);
    }

    public static void setBitmapAllocateMonitorMaxExistTime(int bitmapAllocateMonitorMaxExistTime) {
        StringUtils2.put(sPreferences, "bitmapAllocateMonitorMaxExistTime", bitmapAllocateMonitorMaxExistTime);
    }

    public static int getBitmapAllocateMonitorMaxExistTime() {
        // Falls back to Defaults.defaultBitmapAllocateMonitorMaxExistTime, 300.
        return sPreferences.getInt("bitmapAllocateMonitorMaxExistTime", Defaults.defaultBitmapAllocateMonitorMaxExistTime);
    }

    public static void setBitmapAllocateMonitorCheckInterval(int bitmapAllocateMonitorCheckInterval) {
        StringUtils2.put(sPreferences, "bitmapAllocateMonitorCheckInterval", bitmapAllocateMonitorCheckInterval);
    }

    public static int getBitmapAllocateMonitorCheckInterval() {
        // Falls back to Defaults.defaultBitmapAllocateMonitorCheckInterval, 60.
        return sPreferences.getInt("bitmapAllocateMonitorCheckInterval", Defaults.defaultBitmapAllocateMonitorCheckInterval);
    }

    public static void setBitmapAllocateMonitorDumpMemoryLimit(int bitmapAllocateMonitorDumpMemoryLimit) {
        StringUtils2.put(sPreferences, "bitmapAllocateMonitorDumpMemoryLimit", bitmapAllocateMonitorDumpMemoryLimit);
    }

    public static int getBitmapAllocateMonitorDumpMemoryLimit() {
        // Falls back to Defaults.defaultBitmapAllocateMonitorDumpMemoryLimit, 85.
        return sPreferences.getInt("bitmapAllocateMonitorDumpMemoryLimit", Defaults.defaultBitmapAllocateMonitorDumpMemoryLimit);
    }

    public static void setAttendanceCalendarEventId(long eventId) {
        // Stores a long id; storing -1 cannot be told apart from an absent key, because the getter
        // returns -1 in both cases.
        StringUtils2.put(sPreferences, "attendanceCalendarEventId", eventId);
    }

    public static long getAttendanceCalendarEventId() {
        // Falls back to Defaults.defaultAttendanceCalendarEventId, -1L, rather than 0.
        return sPreferences.getLong("attendanceCalendarEventId", Defaults.defaultAttendanceCalendarEventId);
    }

    public static void setEnableAttendanceCalendar(boolean enableAttendanceCalendar) {
        StringUtils2.put(sPreferences, "enableAttendanceCalendar", enableAttendanceCalendar);
    }

    public static boolean getEnableAttendanceCalendar() {
        // Reads false when absent, the same value as Defaults.defaultEnableAttendanceCalendar.
        return sPreferences.getBoolean("enableAttendanceCalendar", false);
    }

    public static void setEnableQrScan(boolean newValue) {
        // Also written by saveFeatureConfig from featureConfig.enableQrScan.
        StringUtils2.put(sPreferences, "enableQrScan", newValue);
    }

    public static boolean getEnableQrScan() {
        // Falls back to Defaults.defaultEnableQrScan, which is false.
        return sPreferences.getBoolean("enableQrScan", Defaults.defaultEnableQrScan);
    }

    public static void setTextSizeType(String textSizeType) {
        StringUtils2.put(sPreferences, "textSizeType", textSizeType);
    }

    public static String getTextSizeType() {
        // Returns "" when no size type was stored; Defaults.defaultTextSizeType holds the same
        // empty string.
        return sPreferences.getString("textSizeType", "");
    }

    public static void setLastOpenNotificationDialogShow(long newValue) {
        // This timestamp and the show count below are written separately, so a caller updates each
        // one itself.
        StringUtils2.put(sPreferences, "lastOpenNotificationDialogShow", newValue);
    }

    public static long getLastOpenNotificationDialogShow() {
        return sPreferences.getLong("lastOpenNotificationDialogShow", 0);
    }

    public static void setOpenNotificationDialogShowTimes(int newValue) {
        StringUtils2.put(sPreferences, "openNotificationDialogShowTimes", newValue);
    }

    public static int getOpenNotificationDialogShowTimes() {
        // An int count with 0 as the absent value; each write replaces the stored count.
        return sPreferences.getInt("openNotificationDialogShowTimes", 0);
    }

    public static void setShowMessagePageOpenNotification(boolean newValue) {
        StringUtils2.put(sPreferences, "showMessagePageOpenNotification", newValue);
    }

    public static boolean getShowMessagePageOpenNotification() {
        // Reads true when absent, matching Defaults.defaultShowMessagePageOpenNotification.
        return sPreferences.getBoolean("showMessagePageOpenNotification", true);
    }

    public static void setTabBarIconMode(int tabBarIconMode) {
        StringUtils2.put(sPreferences, "tabBarIconMode", tabBarIconMode);
    }

    public static int getTabBarIconMode() {
        // Falls back to Defaults.defaultTabBarIconMode, 1.
        return sPreferences.getInt("tabBarIconMode", Defaults.defaultTabBarIconMode);
    }

    public static void setLastInstalledBankShortcutTime(long newValue) {
        // The key is built by string concatenation with the PrefFacade.getString("user") result in
        // front, so each distinct result gets its own value; for example a result of "u7" gives
        // the key "u7lastInstalledBankShortcutTime". A null result would be concatenated as the
        // text "null".
        sPreferences.edit()
                .putLong(PrefFacade.getString("user") + "lastInstalledBankShortcutTime", newValue)
                .apply();
    }

    public static long getLastInstalledBankShortcutTime() {
        // Recomputes the same prefix at read time, so if the user string changes between the write
        // and the read, this reads a different key and returns 0.
        return sPreferences.getLong(PrefFacade.getString("user") + "lastInstalledBankShortcutTime", 0);
    }

    public static void setShortcutTipVersionName(String versionName) {
        // Not user-scoped, unlike the bank-shortcut keys around it, so one value is shared
        // whatever PrefFacade.getString("user") returns.
        StringUtils2.put(sPreferences, "shortcutTipVersionName", versionName);
    }

    public static String getShortcutTipVersionName() {
        return sPreferences.getString("shortcutTipVersionName", "");
    }

    public static void setLastShowBankShortcutWindowTime(long newValue) {
        // User-scoped timestamp built the same way as lastInstalledBankShortcutTime.
        sPreferences.edit()
                .putLong(PrefFacade.getString("user") + "lastShowBankShortcutWindowTime", newValue)
                .apply();
    }

    public static long getLastShowBankShortcutWindowTime() {
        // Returns 0 for a user prefix under which nothing has been written.
        return sPreferences.getLong(PrefFacade.getString("user") + "lastShowBankShortcutWindowTime", 0);
    }

    public static void setBankShortcutWindowShowedTimes(int newValue) {
        // A user-scoped int count; the caller reads, changes and writes it back, and each write
        // replaces the old value.
        sPreferences.edit()
                .putInt(PrefFacade.getString("user") + "bankShortcutWindowShowedTimes", newValue)
                .apply();
    }

    public static int getBankShortcutWindowShowedTimes() {
        // 0 when nothing is stored under the current user prefix.
        return sPreferences.getInt(PrefFacade.getString("user") + "bankShortcutWindowShowedTimes", 0);
    }

    public static void setBankShortcutWindowStatus(int newValue) {
        // A user-scoped int status; its codes are not defined in this class.
        sPreferences.edit()
                .putInt(PrefFacade.getString("user") + "bankShortcutWindowStatus", newValue)
                .apply();
    }

    public static int getBankShortcutWindowStatus() {
        return sPreferences.getInt(PrefFacade.getString("user") + "bankShortcutWindowStatus", 0);
    }

    public static void setPendingShowBankShortcutWindow(boolean newValue) {
        // User-scoped, so a pending flag set under one user string is not seen after the user
        // string changes.
        sPreferences.edit()
                .putBoolean(PrefFacade.getString("user") + "pendingShowBankShortcutWindow", newValue)
                .apply();
    }

    public static boolean getPendingShowBankShortcutWindow() {
        // Falls back to false for a prefix with no stored value.
        return sPreferences.getBoolean(PrefFacade.getString("user") + "pendingShowBankShortcutWindow", false);
    }

    public static void setLastBankCoin(long newValue) {
        // User-scoped long; compare lastUserCoin, which is stored under a plain key shared by
        // every user string.
        sPreferences.edit()
                .putLong(PrefFacade.getString("user") + "lastBankCoin", newValue)
                .apply();
    }

    public static long getLastBankCoin() {
        // Returns 0 when the current user prefix has no stored value.
        return sPreferences.getLong(PrefFacade.getString("user") + "lastBankCoin", 0);
    }

    public static void setLastUserCoin(long newValue) {
        // Stored under a plain key with no user prefix, so it does not follow the user string the
        // way lastBankCoin does.
        StringUtils2.put(sPreferences, "lastUserCoin", newValue);
    }

    public static long getLastUserCoin() {
        return sPreferences.getLong("lastUserCoin", 0);
    }

    public static void setLastWithdrawStatus(int newValue) {
        // An int status stored under a plain key, with 0 when absent.
        StringUtils2.put(sPreferences, "lastWithdrawStatus", newValue);
    }

    public static int getLastWithdrawStatus() {
        return sPreferences.getInt("lastWithdrawStatus", 0);
    }

    public static void setWatchedTimerRewardAd(boolean newValue) {
        // User-scoped boolean, built like the other prefixed keys.
        sPreferences.edit()
                .putBoolean(PrefFacade.getString("user") + "watchedTimerRewardAd", newValue)
                .apply();
    }

    public static boolean getWatchedTimerRewardAd() {
        // Reads false for a prefix with no stored value.
        return sPreferences.getBoolean(PrefFacade.getString("user") + "watchedTimerRewardAd", false);
    }

    public static void setFeedRmVersion(String feedRmVersion) {
        // A version string with "" as the absent value, matching Defaults.defaultFeedRmVersion.
        StringUtils2.put(sPreferences, "feedRmVersion", feedRmVersion);
    }

    public static String getFeedRmVersion() {
        return sPreferences.getString("feedRmVersion", "");
    }

    public static void setStrictModeStatus(boolean newValue) {
        StringUtils2.put(sPreferences, "strictModeStatus", newValue);
    }

    public static boolean getStrictModeStatus() {
        // Reads false when absent, as Defaults.defaultStrictModeStatus does.
        return sPreferences.getBoolean("strictModeStatus", false);
    }

    public static void setDisableLargeScreenUgcRelate(boolean newValue) {
        StringUtils2.put(sPreferences, "disableLargeScreenUgcRelate", newValue);
    }

    public static boolean getDisableLargeScreenUgcRelate() {
        // Reads false when absent; only its setter writes this key.
        return sPreferences.getBoolean("disableLargeScreenUgcRelate", false);
    }

    public static void setDisablePersonalization(boolean newValue) {
        // Also written by saveFeatureConfig from featureConfig.disablePersonalization.
        StringUtils2.put(sPreferences, "disablePersonalization", newValue);
    }

    public static boolean getDisablePersonalization() {
        // Reads false when absent, matching Defaults.defaultDisablePersonalization.
        return sPreferences.getBoolean("disablePersonalization", false);
    }

    /**
     * The list is turned into a string by PrefFacade.getKey and stored under shownPromotingId.
     */
    public static void setShownPromotingIds(ArrayList<String> ids) {
        sPreferences.edit()
                .putString("shownPromotingId", PrefFacade.getKey(ids))
                .apply();
    }

    public static ArrayList<String> getShownPromotingIds(Type type) {
        // Reads the string that setShownPromotingIds stored; no other method writes this key.
        String json = sPreferences.getString("shownPromotingId", "");
        // When the key is absent, getString returns the very "" literal passed in, because equal
        // string literals are interned, so the test returns null instead of parsing. Otherwise
        // PrefFacade.getTyped decodes the string with the caller's Type and the result is cast
        // without a check, so a Type that does not describe a list of strings fails only when
        // elements are used.
        if (json == null || json == "") return null;
        else return (ArrayList) PrefFacade.getTyped(json, type);
    }

    public static void setUnreadOfficialMessage(int num) {
        // An int count with 0 as the absent value; each write replaces it.
        StringUtils2.put(sPreferences, "unreadOfficialMessage", num);

    }

    public static int getUnreadOfficialMessage() {
        return sPreferences.getInt("unreadOfficialMessage", 0);
    }

    public static void setEnterLastTab(int enterLastTab) {
        // Shares the enterLastTab key with saveAbTest, which stores abTest.enterLastTab there.
        StringUtils2.put(sPreferences, "enterLastTab", enterLastTab);
    }

    public static int getEnterLastTab() {
        // Falls back to Defaults.defaultEnterLastTab, 0.
        return sPreferences.getInt("enterLastTab", Defaults.defaultEnterLastTab);
    }

    public static void saveAbTest(ABTest abTest) {
        // Reads the instance field abTest.enterLastTab, so a null abTest throws
        // NullPointerException before anything is written.
        sPreferences.edit().putInt("enterLastTab", abTest.enterLastTab).apply();
    }

    public static void setDisableFacebookDevices(List<String> facebook) {
        // The list is turned into a string by PrefFacade.getKey and stored under the same key that
        // saveServerConfig also writes.
        sPreferences.edit()
                .putString("disable_facebook_devices", PrefFacade.getKey(facebook))
                .apply();
    }

    public static List<String> getDisableFacebookDevices(Type type) {
        // Absent-key handling matches getShownPromotingIds: the interned "" default makes the
        // method return null rather than a list.
        String json = sPreferences.getString("disable_facebook_devices", "");
        if (json == null || json == "") return null;
        else return (List) PrefFacade.getTyped(json, type);
    }

    public static void setSecurityAppPackageNames(List<String> packages) {
        // Written as a PrefFacade.getKey string, the same way saveServerConfig stores
        // config.mSecurityAppPackageNames under this key.
        sPreferences.edit()
                .putString("security_app_package_names", PrefFacade.getKey(packages))
                .apply();
    }

    public static List<String> getSecurityAppPackageNames(Type type) {
        // Unlike the other list readers, an absent key gives "[]", which fails the empty test and
        // goes to PrefFacade.getTyped instead of returning null.
        String json = sPreferences.getString("security_app_package_names", "[]");
        if (json == null || json == "") return null;
        else return (List) PrefFacade.getTyped(json, type);
    }

    public static void setShangJinCash(String url) {
        StringUtils2.put(sPreferences, "shangJinCash", url);
    }

    public static String getShangJinCash() {
        // A plain string key with "" as the absent value.
        return sPreferences.getString("shangJinCash", "");
    }

    public static void setEnableResCache(boolean enableResCache) {
        // Also written by saveResCacheConfig from bundle.useCache.
        StringUtils2.put(sPreferences, "enableResCache", enableResCache);
    }

    public static boolean getEnableResCache() {
        // Reads true when absent, matching Defaults.defaultEnableResCache.
        return sPreferences.getBoolean("enableResCache", true);
    }

    public static void setWhitePathCheck(boolean whitePathCheck) {
        StringUtils2.put(sPreferences, "whitePathCheck", whitePathCheck);
    }

    public static boolean getWhitePathCheck() {
        // Reads false when absent; only its setter writes this key.
        return sPreferences.getBoolean("whitePathCheck", false);
    }

    public static void setIsMigrated(boolean isMigrated) {
        // Also written by saveMigrationFlags, which sets isMigrated and isMigrated2 in one apply.
        StringUtils2.put(sPreferences, "isMigrated", isMigrated);
    }

    public static boolean getIsMigrated() {
        // Reads false when absent, so a fresh install reads as not migrated.
        return sPreferences.getBoolean("isMigrated", false);
    }

    public static void setIsMigrated2(boolean isMigrated) {
        // The second migration flag; it is independent of isMigrated and can be true while the
        // first is false.
        StringUtils2.put(sPreferences, "isMigrated2", isMigrated);
    }

    public static boolean getIsMigrated2() {
        return sPreferences.getBoolean("isMigrated2", false);
    }

    public static void setLastFmChannelIndex(int position) {
        // Also written by saveLastFmChannelIndex from the static ChannelIndexHolder.defaultIndex.
        StringUtils2.put(sPreferences, "lastFmChannelIndex", position);
    }

    public static int getLastFmChannelIndex() {
        // Returns -1 when absent, so 0 stays a real index and -1 marks that nothing was stored.
        return sPreferences.getInt("lastFmChannelIndex", -1);
    }

    public static void setLastPlayListSource(int source) {
        StringUtils2.put(sPreferences, "lastPlayListSource", source);
    }

    public static int getLastPlayListSource() {
        // Falls back to 1, the same value as Defaults.defaultLastPlayListSource, written here as a
        // literal.
        return sPreferences.getInt("lastPlayListSource", 1);
    }

    public static void setCurrentPlayItemId(String id) {
        // Also written by saveCurrentPlayItemId from the static
        // PlayEntityRepository.ItemHolder.itemId.
        StringUtils2.put(sPreferences, "currentPlayItemId", id);
    }

    public static String getCurrentPlayItemId() {
        // Returns "" when no item id has been stored.
        return sPreferences.getString("currentPlayItemId", "");
    }

    public static void setEnableVideoInfo(boolean enableVideoInfo) {
        StringUtils2.put(sPreferences, "enableVideoInfo", enableVideoInfo);
    }

    public static boolean getEnableVideoInfo() {
        // Reads false when absent.
        return sPreferences.getBoolean("enableVideoInfo", false);
    }

    public static void setEnablePlayerInfo(boolean enablePlayerInfo) {
        StringUtils2.put(sPreferences, "enablePlayerInfo", enablePlayerInfo);
    }

    public static boolean getEnablePlayerInfo() {
        // Reads false when absent, matching Defaults.defaultEnablePlayerInfo.
        return sPreferences.getBoolean("enablePlayerInfo", false);
    }

    public static void setCurrentOrderPlayPassBack(String passBack) {
        // Also written by saveCurrentOrderPlayPassBack from the static
        // OrderAudioDataHelper.ItemDefaults.itemId.
        StringUtils2.put(sPreferences, "currentOrderPlayPassBack", passBack);
    }

    public static String getCurrentOrderPlayPassBack() {
        // Returns "" when nothing has been stored under this key.
        return sPreferences.getString("currentOrderPlayPassBack", "");
    }

    public static void setHasGuideFeedRedPacket(boolean hasShown) {
        // User-scoped boolean, so the guide counts as shown only for the user string that was
        // current when it was stored.
        sPreferences.edit()
                .putBoolean(PrefFacade.getString("user") + "hasGuideFeedRedPacket", hasShown)
                .apply();
    }

    public static boolean getHasGuideFeedRedPacket() {
        // Reads false for a prefix with no stored value.
        return sPreferences.getBoolean(PrefFacade.getString("user") + "hasGuideFeedRedPacket", false);
    }

    public static void setHasRedpacketFold(boolean hasRedpacketFold) {
        StringUtils2.put(sPreferences, "hasRedpacketFold", hasRedpacketFold);
    }

    public static boolean getHasRedpacketFold() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasRedpacketFold", false);
    }

    public static void setRecentUsedEmoji(String emojiList) {
        // The whole emoji list is kept as one string; the format is whatever the caller passes.
        StringUtils2.put(sPreferences, "recentUsedEmoji", emojiList);
    }

    public static String getRecentUsedEmoji() {
        // Returns "" when no emoji list has been stored.
        return sPreferences.getString("recentUsedEmoji", "");
    }

    public static void setDetailHotCmtGuide(HashMap<String, Long> map) {
        // User-scoped: the map is turned into a string by PrefFacade.getKey and stored under the
        // prefixed key.
        sPreferences.edit()
                .putString(PrefFacade.getString("user") + "detailHotCmtGuide", PrefFacade.getKey(map))
                .apply();
    }

    public static HashMap<String, Long> getDetailHotCmtGuide(Type type) {
        // Reads the prefixed key; a stored string is decoded by PrefFacade.getTyped with the
        // caller's Type and cast without a check to HashMap.
        String json = sPreferences.getString(PrefFacade.getString("user") + "detailHotCmtGuide", "null");
        if (json == null || json == "") return null;
        else return (HashMap) PrefFacade.getTyped(json, type);
    }

    public static void setRedDotChannels(HashMap<String, Boolean> map) {
        // Not user-scoped; the map is turned into a string by PrefFacade.getKey.
        sPreferences.edit()
                .putString("redDotChannels", PrefFacade.getKey(map))
                .apply();
    }

    public static HashMap<String, Boolean> getRedDotChannels(Type type) {
        // Same absent-key rule as the list readers: the interned "" default returns null instead
        // of an empty map.
        String json = sPreferences.getString("redDotChannels", "");
        if (json == null || json == "") return null;
        else return (HashMap) PrefFacade.getTyped(json, type);
    }

    public static void setLastRedDotUpdateTime(long newValue) {
        // A long timestamp with 0 as the absent value.
        StringUtils2.put(sPreferences, "lastRedDotUpdateTime", newValue);
    }

    public static long getLastRedDotUpdateTime() {
        return sPreferences.getLong("lastRedDotUpdateTime", 0);
    }

    public static void setHasShowFeedDetailDotTips(boolean hasShown) {
        // Reads false until set; one of three feed-detail dot keys, with the click and show
        // timestamps.
        StringUtils2.put(sPreferences, "hasShowFeedDetailDotTips", hasShown);
    }

    public static boolean getHasShowFeedDetailDotTips() {
        return sPreferences.getBoolean("hasShowFeedDetailDotTips", false);
    }

    public static void setLastClickFeedDetailDotTs(long ts) {
        // The click and show timestamps are written separately, so each has to be set by its own
        // call.
        StringUtils2.put(sPreferences, "lastClickFeedDetailDotTs", ts);
    }

    public static long getLastClickFeedDetailDotTs() {
        // Returns 0 until setLastClickFeedDetailDotTs runs.
        return sPreferences.getLong("lastClickFeedDetailDotTs", 0);
    }

    public static void setLastShowFeedDetailDotTs(long ts) {
        StringUtils2.put(sPreferences, "lastShowFeedDetailDotTs", ts);
    }

    public static long getLastShowFeedDetailDotTs() {
        // Returns 0 until setLastShowFeedDetailDotTs runs.
        return sPreferences.getLong("lastShowFeedDetailDotTs", 0);
    }

    public static void setFeedbackLastEnterTime(String newValue) {
        // A user-scoped string built on the same prefix as the other per-user keys.
        sPreferences.edit()
                .putString(PrefFacade.getString("user") + "feedbackLastEnterTime", newValue)
                .apply();
    }

    public static String getFeedbackLastEnterTime() {
        // Returns "" for a prefix with no stored value.
        return sPreferences.getString(PrefFacade.getString("user") + "feedbackLastEnterTime", "");
    }

    public static void setFeedbackContact(String newValue) {
        // User-scoped, so each user string keeps its own contact value.
        sPreferences.edit()
                .putString(PrefFacade.getString("user") + "feedbackContact", newValue)
                .apply();
    }

    public static String getFeedbackContact() {
        // Returns "" when the current prefix has nothing stored.
        return sPreferences.getString(PrefFacade.getString("user") + "feedbackContact", "");
    }

    public static void setPropagandaVideoUrl(String newValue) {
        // Also written by saveFeatureConfig, the only string among its eleven entries.
        StringUtils2.put(sPreferences, "propagandaVideoUrl", newValue);
    }

    public static String getPropagandaVideoUrl() {
        // Returns "" when no URL has been stored.
        return sPreferences.getString("propagandaVideoUrl", "");
    }

    public static void setDisableEmojiCompat(boolean newValue) {
        StringUtils2.put(sPreferences, "disableEmojiCompat", newValue);
    }

    public static boolean getDisableEmojiCompat() {
        // Reads false when absent.
        return sPreferences.getBoolean("disableEmojiCompat", false);
    }

    public static void setEnableListEpisodeSummary(boolean newValue) {
        // Also written by saveFeatureConfig.
        StringUtils2.put(sPreferences, "enableListEpisodeSummary", newValue);
    }

    public static boolean getEnableListEpisodeSummary() {
        // Falls back to Defaults.defaultEnableListEpisodeSummary, which is false.
        return sPreferences.getBoolean("enableListEpisodeSummary", Defaults.defaultEnableListEpisodeSummary);
    }

    public static void setEnableNewUserSkipBeginning(boolean newValue) {
        // Also written by saveFeatureConfig.
        StringUtils2.put(sPreferences, "enableNewUserSkipBeginning", newValue);
    }

    public static boolean getEnableNewUserSkipBeginning() {
        // Falls back to Defaults.defaultEnableNewUserSkipBeginning, which is false.
        return sPreferences.getBoolean("enableNewUserSkipBeginning", Defaults.defaultEnableNewUserSkipBeginning);
    }

    public static void setEnableRecentPlayList(boolean enableRecentPlayList) {
        // Also written by saveFeatureConfig.
        StringUtils2.put(sPreferences, "enableRecentPlayList", enableRecentPlayList);
    }

    public static boolean getEnableRecentPlayList() {
        // Falls back to Defaults.defaultEnableRecentPlayList, which is false.
        return sPreferences.getBoolean("enableRecentPlayList", Defaults.defaultEnableRecentPlayList);
    }

    public static void setEnableSkipLogin(boolean enableSkipLogin) {
        // Also written by saveFeatureConfig.
        StringUtils2.put(sPreferences, "enableSkipLogin", enableSkipLogin);
    }

    public static boolean getEnableSkipLogin() {
        // Falls back to Defaults.defaultEnableSkipLogin, which is false.
        return sPreferences.getBoolean("enableSkipLogin", Defaults.defaultEnableSkipLogin);
    }

    public static void setEnableLargeScreenMode(boolean enableLargeScreenMode) {
        StringUtils2.put(sPreferences, "enableLargeScreenMode", enableLargeScreenMode);
    }

    public static boolean getEnableLargeScreenMode() {
        // Falls back to Defaults.defaultEnableLargeScreenMode, which is true.
        return sPreferences.getBoolean("enableLargeScreenMode", Defaults.defaultEnableLargeScreenMode);
    }

    public static void setMiniGamePlayDurationMS(long miniGamePlayDurationMS) {
        // The duration and its timestamp are written by separate calls, so callers keep the two in
        // step themselves.
        StringUtils2.put(sPreferences, "miniGamePlayDurationMS", miniGamePlayDurationMS);
    }

    public static long getMiniGamePlayDurationMS() {
        // A long with 0 as the absent value.
        return sPreferences.getLong("miniGamePlayDurationMS", 0);
    }

    public static void setMiniGamePlayTimeStamp(long miniGamePlayTimeStamp) {
        StringUtils2.put(sPreferences, "miniGamePlayTimeStamp", miniGamePlayTimeStamp);
    }

    public static long getMiniGamePlayTimeStamp() {
        // Returns 0 until setMiniGamePlayTimeStamp runs.
        return sPreferences.getLong("miniGamePlayTimeStamp", 0);
    }

    public static void setIsDebugGray(boolean isDebugGray) {
        StringUtils2.put(sPreferences, "isDebugGray", isDebugGray);
    }

    public static boolean getIsDebugGray() {
        // Reads false when absent.
        return sPreferences.getBoolean("isDebugGray", false);
    }

    public static void setIsFirstInitEvmero(boolean isFirstInitEvmero) {
        StringUtils2.put(sPreferences, "isFirstInitEvmero", isFirstInitEvmero);
    }

    public static boolean getIsFirstInitEvmero() {
        // Reads true when absent, so the first read on a fresh install reports a first init until
        // false is stored.
        return sPreferences.getBoolean("isFirstInitEvmero", true);
    }

    public static void setNewInstallTimeStamp(long newInstallTimeStamp) {
        // A long with 0 as the absent value, stored only by this setter.
        StringUtils2.put(sPreferences, "newInstallTimeStamp", newInstallTimeStamp);
    }

    public static long getNewInstallTimeStamp() {
        return sPreferences.getLong("newInstallTimeStamp", 0);
    }

    public static void setIsFirstLogin(boolean isFirstLogin) {
        StringUtils2.put(sPreferences, "isFirstLogin", isFirstLogin);
    }

    public static boolean getIsFirstLogin() {
        // Reads true until setIsFirstLogin(false) is called.
        return sPreferences.getBoolean("isFirstLogin", true);
    }

    public static void setIsFirstMiniGameList(boolean isFirstMiniGameList) {
        StringUtils2.put(sPreferences, "isFirstMiniGameList", isFirstMiniGameList);
    }

    public static boolean getIsFirstMiniGameList() {
        // Reads true when absent, like the other isFirst flags.
        return sPreferences.getBoolean("isFirstMiniGameList", true);
    }

    public static void setIsFirstMiniGameWebView(boolean isFirstMiniGameWebView) {
        StringUtils2.put(sPreferences, "isFirstMiniGameWebView", isFirstMiniGameWebView);
    }

    public static boolean getIsFirstMiniGameWebView() {
        // Reads true when absent.
        return sPreferences.getBoolean("isFirstMiniGameWebView", true);
    }

    public static void setIsMateGuideShowed(boolean isMateGuideShowed) {
        StringUtils2.put(sPreferences, "isMateGuideShowed", isMateGuideShowed);
    }

    public static boolean getIsMateGuideShowed() {
        // Reads false until the guide is marked as shown.
        return sPreferences.getBoolean("isMateGuideShowed", false);
    }

    public static void setIsMateNotifyToastShowed(boolean isMateNotifyToastShowed) {
        StringUtils2.put(sPreferences, "isMateNotifyToastShowed", isMateNotifyToastShowed);
    }

    public static boolean getIsMateNotifyToastShowed() {
        // Reads false when absent.
        return sPreferences.getBoolean("isMateNotifyToastShowed", false);
    }

    public static void setHasGuideSwipeDetail(boolean hasGuideSwipeDetail) {
        StringUtils2.put(sPreferences, "hasGuideSwipeDetail", hasGuideSwipeDetail);
    }

    public static boolean getHasGuideSwipeDetail() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasGuideSwipeDetail", false);
    }

    public static void setHasGuideDoubleClickDetail(boolean hasGuideDoubleClickDetail) {
        StringUtils2.put(sPreferences, "hasGuideDoubleClickDetail", hasGuideDoubleClickDetail);
    }

    public static boolean getHasGuideDoubleClickDetail() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasGuideDoubleClickDetail", false);
    }

    public static void setHasGuideLoopPlay(boolean hasGuideLoopPlay) {
        StringUtils2.put(sPreferences, "hasGuideLoopPlay", hasGuideLoopPlay);
    }

    public static boolean getHasGuideLoopPlay() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasGuideLoopPlay", false);
    }

    public static void setHasShowEpisodeDetailAddTips(boolean hasShowEpisodeDetailAddTips) {
        StringUtils2.put(sPreferences, "hasShowEpisodeDetailAddTips", hasShowEpisodeDetailAddTips);
    }

    public static boolean getHasShowEpisodeDetailAddTips() {
        // Reads false when absent, matching Defaults.defaultHasShowEpisodeDetailAddTips.
        return sPreferences.getBoolean("hasShowEpisodeDetailAddTips", false);
    }

    public static void setHasShowEpisodeDetailRecommendTips(boolean hasShowEpisodeDetailRecommendTips) {
        StringUtils2.put(sPreferences, "hasShowEpisodeDetailRecommendTips", hasShowEpisodeDetailRecommendTips);
    }

    public static boolean getHasShowEpisodeDetailRecommendTips() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasShowEpisodeDetailRecommendTips", false);
    }

    public static void setHasShowHomeChannelTips(boolean hasShowHomeChannelTips) {
        StringUtils2.put(sPreferences, "hasShowHomeChannelTips", hasShowHomeChannelTips);
    }

    public static boolean getHasShowHomeChannelTips() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasShowHomeChannelTips", false);
    }

    public static void setHasShowHomePlayTips(boolean hasShowHomePlayTips) {
        StringUtils2.put(sPreferences, "hasShowHomePlayTips", hasShowHomePlayTips);
    }

    public static boolean getHasShowHomePlayTips() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasShowHomePlayTips", false);
    }

    public static void setHasShowInterestList(boolean hasShowInterestList) {
        StringUtils2.put(sPreferences, "hasShowInterestList", hasShowInterestList);
    }

    public static boolean getHasShowInterestList() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasShowInterestList", false);
    }

    public static void setHasShowPlayerDetailRecommendTips(boolean hasShowPlayerDetailRecommendTips) {
        StringUtils2.put(sPreferences, "hasShowPlayerDetailRecommendTips", hasShowPlayerDetailRecommendTips);
    }

    public static boolean getHasShowPlayerDetailRecommendTips() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasShowPlayerDetailRecommendTips", false);
    }

    public static void setHasShowPlayerDetailSubscribeTips(boolean hasShowPlayerDetailSubscribeTips) {
        StringUtils2.put(sPreferences, "hasShowPlayerDetailSubscribeTips", hasShowPlayerDetailSubscribeTips);
    }

    public static boolean getHasShowPlayerDetailSubscribeTips() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasShowPlayerDetailSubscribeTips", false);
    }

    public static void setHasShowLetterBubble(boolean hasShowLetterBubble) {
        StringUtils2.put(sPreferences, "hasShowLetterBubble", hasShowLetterBubble);
    }

    public static boolean getHasShowLetterBubble() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasShowLetterBubble", false);
    }

    public static void setHasShowTimelineAnim(boolean hasShowTimelineAnim) {
        StringUtils2.put(sPreferences, "hasShowTimelineAnim", hasShowTimelineAnim);
    }

    public static boolean getHasShowTimelineAnim() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasShowTimelineAnim", false);
    }

    public static void setLastRecommendEpisodeText(String lastRecommendEpisodeText) {
        // A free-form string with "" as the absent value.
        StringUtils2.put(sPreferences, "lastRecommendEpisodeText", lastRecommendEpisodeText);
    }

    public static String getLastRecommendEpisodeText() {
        return sPreferences.getString("lastRecommendEpisodeText", "");
    }

    public static void setNotifyOpsState(int notifyOpsState) {
        StringUtils2.put(sPreferences, "notifyOpsState", notifyOpsState);
    }

    public static int getNotifyOpsState() {
        // An int state with 0 as the absent value; its codes are not defined here.
        return sPreferences.getInt("notifyOpsState", 0);
    }

    public static void setLastEnteredFeedTab(int lastFeedTabPosition) {
        StringUtils2.put(sPreferences, "lastEnteredFeedTab", lastFeedTabPosition);
    }

    public static int getLastEnteredFeedTab() {
        // Falls back to Defaults.defaultLastEnteredFeedTab, -1, so position 0 is kept apart from
        // nothing stored.
        return sPreferences.getInt("lastEnteredFeedTab", Defaults.defaultLastEnteredFeedTab);
    }

    public static void setLastHomeTabIndex(int lastHomeTabIndex) {
        StringUtils2.put(sPreferences, "lastHomeTabIndex", lastHomeTabIndex);
    }

    public static int getLastHomeTabIndex() {
        // Falls back to Defaults.defaultLastHomeTabIndex, -1.
        return sPreferences.getInt("lastHomeTabIndex", Defaults.defaultLastHomeTabIndex);
    }

    public static void setLastLoginType(String lastLoginType) {
        StringUtils2.put(sPreferences, "lastLoginType", lastLoginType);
    }

    public static String getLastLoginType() {
        // Returns "" when no login type has been stored.
        return sPreferences.getString("lastLoginType", "");
    }

    public static void setLastRandomPlayChannel(String channel) {
        StringUtils2.put(sPreferences, "lastRandomPlayChannel", channel);
    }

    public static String getLastRandomPlayChannel() {
        // Returns "" when no channel has been stored.
        return sPreferences.getString("lastRandomPlayChannel", "");
    }

    public static void setLiveLightGuide(boolean liveLightGuide) {
        StringUtils2.put(sPreferences, "liveLightGuide", liveLightGuide);
    }

    public static boolean getLiveLightGuide() {
        // Reads false when absent.
        return sPreferences.getBoolean("liveLightGuide", false);
    }

    public static void setSpringWarmUpCalendarEventId(long eventId) {
        // Stores a long id; like the attendance event id, -1 and an absent key read the same.
        StringUtils2.put(sPreferences, "springWarmUpCalendarEventId", eventId);
    }

    public static long getSpringWarmUpCalendarEventId() {
        // Falls back to Defaults.defaultSpringWarmUpCalendarEventId, -1L.
        return sPreferences.getLong("springWarmUpCalendarEventId", Defaults.defaultSpringWarmUpCalendarEventId);
    }

    public static void setHasAlbumGuidePullUp(boolean hasAlbumGuidePullUp) {
        StringUtils2.put(sPreferences, "hasAlbumGuidePullUp", hasAlbumGuidePullUp);
    }

    public static boolean getHasAlbumGuidePullUp() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasAlbumGuidePullUp", false);
    }

    public static void setHasAuthorGuidePullLeft(boolean hasAuthorGuidePullLeft) {
        StringUtils2.put(sPreferences, "hasAuthorGuidePullLeft", hasAuthorGuidePullLeft);
    }

    public static boolean getHasAuthorGuidePullLeft() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasAuthorGuidePullLeft", false);
    }

    public static void setHasDramaGuidePullUp(boolean hasDramaGuidePullUp) {
        StringUtils2.put(sPreferences, "hasDramaGuidePullUp", hasDramaGuidePullUp);
    }

    public static boolean getHasDramaGuidePullUp() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasDramaGuidePullUp", false);
    }

    public static void setHasSVDramaGuidePullLeft(boolean hasSVDramaGuidePullLeft) {
        StringUtils2.put(sPreferences, "hasSVDramaGuidePullLeft", hasSVDramaGuidePullLeft);
    }

    public static boolean getHasSVDramaGuidePullLeft() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasSVDramaGuidePullLeft", false);
    }

    public static void setHasSVGuidePullUp(boolean hasSVGuidePullUp) {
        StringUtils2.put(sPreferences, "hasSVGuidePullUp", hasSVGuidePullUp);
    }

    public static boolean getHasSVGuidePullUp() {
        // Falls back to Defaults.defaultHasSVGuidePullUp (false), unlike the nearby guide getters,
        // which use a literal.
        return sPreferences.getBoolean("hasSVGuidePullUp", Defaults.defaultHasSVGuidePullUp);
    }

    public static void setHasSVGuidePullLeft(boolean hasSVGuidePullLeft) {
        StringUtils2.put(sPreferences, "hasSVGuidePullLeft", hasSVGuidePullLeft);
    }

    public static boolean getHasSVGuidePullLeft() {
        // Falls back to Defaults.defaultHasSVGuidePullLeft, which is false.
        return sPreferences.getBoolean("hasSVGuidePullLeft", Defaults.defaultHasSVGuidePullLeft);
    }

    public static void setHasSeriesGuidePullLeft(boolean hasSeriesGuidePullLeft) {
        StringUtils2.put(sPreferences, "hasSeriesGuidePullLeft", hasSeriesGuidePullLeft);
    }

    public static boolean getHasSeriesGuidePullLeft() {
        // Reads false when absent.
        return sPreferences.getBoolean("hasSeriesGuidePullLeft", false);
    }

    public static void setShowedDramaSubscribeRedDot(boolean showed) {
        StringUtils2.put(sPreferences, "showedDramaSubscribeRedDot", showed);
    }

    public static boolean getShowedDramaSubscribeRedDot() {
        // Reads false when absent.
        return sPreferences.getBoolean("showedDramaSubscribeRedDot", false);
    }

    public static void setPushFlag(int newValue) {
        // Shares the pushFlag key with savePushSettings, which stores settings.pushStatus there
        // with putInt.
        StringUtils2.put(sPreferences, "pushFlag", newValue);
    }

    public static int getPushFlag() {
        // Returns 0 when absent; the separate pushStatus key is read by getPushStatus.
        return sPreferences.getInt("pushFlag", 0);
    }

    public static void setSyncKsVideo(boolean newValue) {
        // Also written by savePushSettings from settings.syncKsVideoEnabled.
        StringUtils2.put(sPreferences, "syncKsVideo", newValue);
    }

    public static boolean getSyncKsVideo() {
        // Reads true when absent, matching Defaults.defaultSyncKsVideo.
        return sPreferences.getBoolean("syncKsVideo", true);
    }

    public static void setPushStatus(int pushStatus) {
        // An int stored under the pushStatus key, which only this setter writes.
        StringUtils2.put(sPreferences, "pushStatus", pushStatus);
    }

    public static int getPushStatus() {
        // Falls back to Defaults.defaultPushStatus, -1.
        return sPreferences.getInt("pushStatus", Defaults.defaultPushStatus);
    }

    public static void setLastSyncKwaiClosedTime(long newValue) {
        // A user-scoped long, built on the same prefix as the bank-shortcut keys.
        sPreferences.edit()
                .putLong(PrefFacade.getString("user") + "lastSyncKwaiClosedTime", newValue)
                .apply();
    }

    public static long getLastSyncKwaiClosedTime() {
        // Returns 0 for a prefix with no stored value.
        return sPreferences.getLong(PrefFacade.getString("user") + "lastSyncKwaiClosedTime", 0);
    }

    public static void setSyncKwaiCloseTimes(int newValue) {
        // A user-scoped count that is replaced on each write, so incrementing it means a get
        // followed by a set.
        sPreferences.edit()
                .putInt(PrefFacade.getString("user") + "syncKwaiCloseTimes", newValue)
                .apply();
    }

    public static int getSyncKwaiCloseTimes() {
        // Returns 0 when the current prefix has nothing stored.
        return sPreferences.getInt(PrefFacade.getString("user") + "syncKwaiCloseTimes", 0);
    }

    public static void setEnableAudioManualSpeed(boolean enableAudioManualSpeed) {
        // Also written by saveFeatureConfig; this key is separate from
        // enableAudioManualSpeedDebug.
        StringUtils2.put(sPreferences, "enableAudioManualSpeed", enableAudioManualSpeed);
    }

    public static boolean getEnableAudioManualSpeed() {
        // Falls back to Defaults.defaultEnableAudioManualSpeed, which is true.
        return sPreferences.getBoolean("enableAudioManualSpeed", Defaults.defaultEnableAudioManualSpeed);
    }

    public static void setEnableMonitor(boolean enableMonitor) {
        StringUtils2.put(sPreferences, "enableMonitor", enableMonitor);
    }

    public static boolean getEnableMonitor() {
        // Falls back to Defaults.defaultEnableMonitor, which is false.
        return sPreferences.getBoolean("enableMonitor", Defaults.defaultEnableMonitor);
    }

    public static void setEnableNetworkEncrypt(boolean enableNetworkEncrypt) {
        StringUtils2.put(sPreferences, "enableNetworkEncrypt", enableNetworkEncrypt);
    }

    public static boolean getEnableNetworkEncrypt() {
        // Falls back to Defaults.defaultEnableNetworkEncrypt, which is true.
        return sPreferences.getBoolean("enableNetworkEncrypt", Defaults.defaultEnableNetworkEncrypt);
    }

    public static void setEnableNetworkLog(boolean enableNetworkLog) {
        StringUtils2.put(sPreferences, "enableNetworkLog", enableNetworkLog);
    }

    public static boolean getEnableNetworkLog() {
        // Falls back to Defaults.defaultEnableNetworkLog, which is true.
        return sPreferences.getBoolean("enableNetworkLog", Defaults.defaultEnableNetworkLog);
    }

    public static void setHomeSubscribeListType(int homeSubscribeListType) {
        StringUtils2.put(sPreferences, "homeSubscribeListType", homeSubscribeListType);
    }

    public static int getHomeSubscribeListType() {
        // Falls back to Defaults.defaultHomeSubscribeListType, 1.
        return sPreferences.getInt("homeSubscribeListType", Defaults.defaultHomeSubscribeListType);
    }

    public static void setHomeRecommendFeedCacheDate(long date) {
        // The cache date and the cached response are separate keys written by separate calls, so a
        // reader between the two writes can see a new date with an old response.
        StringUtils2.put(sPreferences, "homeRecommendFeedCacheDate", date);
    }

    public static long getHomeRecommendFeedCacheDate() {
        return sPreferences.getLong("homeRecommendFeedCacheDate", 0);
    }

    public static void setHomeRecommendFeedResponse(String response) {
        // The whole response is kept as one string under a single key.
        StringUtils2.put(sPreferences, "homeRecommendFeedResponse", response);
    }

    public static String getHomeRecommendFeedResponse() {
        // Returns "" when no response has been cached.
        return sPreferences.getString("homeRecommendFeedResponse", "");
    }

    public static void setDanmuSwitch(boolean danmuSwitch) {
        StringUtils2.put(sPreferences, "danmuSwitch", danmuSwitch);
    }

    public static boolean getDanmuSwitch() {
        // Reads true when absent, matching Defaults.defaultDanmuSwitch.
        return sPreferences.getBoolean("danmuSwitch", true);
    }

    public static void setEnableSpecialEffects(boolean enableSpecialEffects) {
        // Also written by saveFeatureConfig.
        StringUtils2.put(sPreferences, "enableSpecialEffects", enableSpecialEffects);
    }

    public static boolean getEnableSpecialEffects() {
        // Falls back to Defaults.defaultEnableSpecialEffects, which is false.
        return sPreferences.getBoolean("enableSpecialEffects", Defaults.defaultEnableSpecialEffects);
    }

    public static void setEnableSpecialEffectsDebug(boolean enableSpecialEffectsDebug) {
        StringUtils2.put(sPreferences, "enableSpecialEffectsDebug", enableSpecialEffectsDebug);
    }

    public static boolean getEnableSpecialEffectsDebug() {
        // The fallback is Defaults.defaultEnableSpecialEffects, so it reads false when absent.
        return sPreferences.getBoolean("enableSpecialEffectsDebug", Defaults.defaultEnableSpecialEffects);
    }

    public static void setQqScope(String qqScope) {
        StringUtils2.put(sPreferences, "qq_scope", qqScope);
    }

    public static String getQqScope() {
        return sPreferences.getString("qq_scope", "");
    }

    public static void setShowPlaySettingTip(boolean showSettingTip) {
        StringUtils2.put(sPreferences, "showPlaySettingTip", showSettingTip);
    }

    public static boolean getShowPlaySettingTip() {
        // Falls back to Defaults.defaultShowPlaySettingTip, which is true.
        return sPreferences.getBoolean("showPlaySettingTip", Defaults.defaultShowPlaySettingTip);
    }

    public static void setShowPodcastHostCards(boolean show) {
        StringUtils2.put(sPreferences, "showPodcastHostCards", show);
    }

    public static boolean getShowPodcastHostCards() {
        // Reads true when absent, matching Defaults.defaultShowPodcastHostCards.
        return sPreferences.getBoolean("showPodcastHostCards", true);
    }

    public static void setWebUrlHost(String host) {
        // Also written by saveWebUrlHost from the static WebSettingsItem.webUrlHost.
        StringUtils2.put(sPreferences, "webUrlHost", host);
    }

    public static String getWebUrlHost() {
        // Falls back to Defaults.defaultWebUrlHost when neither writer has run.
        return sPreferences.getString("webUrlHost", Defaults.defaultWebUrlHost);
    }

    public static void setPushUrlHost(String host) {
        // Also written by savePushUrlHost from the static PushApiConfig.TestUrls.url.
        StringUtils2.put(sPreferences, "pushUrlHost", host);
    }

    public static String getPushUrlHost() {
        // Falls back to Defaults.defaultPushUrlHost.
        return sPreferences.getString("pushUrlHost", Defaults.defaultPushUrlHost);
    }

    public static void setDebugUrlHost(String host) {
        // Also written by saveDebugUrlHost from item.mDebugUrlHost.
        StringUtils2.put(sPreferences, "debugUrlHost", host);
    }

    public static String getDebugUrlHost() {
        // Falls back to Defaults.defaultDebugUrlHost.
        return sPreferences.getString("debugUrlHost", Defaults.defaultDebugUrlHost);
    }

    public static void saveCurrentPlayItemId(PlayEntityRepository.ItemHolder holder) {
        // Reads the static ItemHolder.itemId; the holder argument is not read, and the key is the
        // one setCurrentPlayItemId uses.
        sPreferences.edit().putString("currentPlayItemId", PlayEntityRepository.ItemHolder.itemId).apply();
    }

    public static void saveCurrentOrderPlayPassBack(OrderAudioDataHelper.ItemDefaults itemDefaults) {
        // Reads the static ItemDefaults.itemId into the currentOrderPlayPassBack key; the argument
        // is not read.
        sPreferences.edit().putString("currentOrderPlayPassBack", OrderAudioDataHelper.ItemDefaults.itemId).apply();
    }

    public static void saveMigrationFlags(DbMigrationHelper.MigrationFlags migrationFlags) {
        // Both static migration flags go into one editor, so a single apply updates isMigrated and
        // isMigrated2 together in memory.
        sPreferences.edit()
                .putBoolean("isMigrated", DbMigrationHelper.MigrationFlags.firstMigrated)
                .putBoolean("isMigrated2", DbMigrationHelper.MigrationFlags.secondMigrated)
                .apply();
    }

    public static void saveLastFmChannelIndex(ChannelRepository.ChannelIndexHolder holder) {
        // Stores the static ChannelIndexHolder.defaultIndex under lastFmChannelIndex; the holder
        // argument is not read.
        sPreferences.edit().putInt("lastFmChannelIndex", ChannelRepository.ChannelIndexHolder.defaultIndex).apply();
    }

    /**
     * Reads the static DownloadFlags.wifiOnlyDownload (mobile download is allowed when it is off).
     * The instance is not read.
     */
    public static void saveAllowMobileDownload(DownloadSettingsActivity.DownloadFlags settings) {
        sPreferences.edit().putBoolean("allowMobileDownload", !DownloadSettingsActivity.DownloadFlags.wifiOnlyDownload).apply();
    }

    public static void savePushSettings(PushSettings settings) {
        // Reads instance fields, so a null settings throws NullPointerException before anything is
        // stored. pushStatus is written under pushFlag (read by getPushFlag), and both keys land
        // in one apply.
        sPreferences.edit()
                .putInt("pushFlag", settings.pushStatus)
                .putBoolean("syncKsVideo", settings.syncKsVideoEnabled)
                .apply();
    }

    public static void saveWebUrlHost(WebSettingsItem webSettingsItem) {
        // Stores the static WebSettingsItem.webUrlHost; the argument is not read.
        sPreferences.edit().putString("webUrlHost", WebSettingsItem.webUrlHost).apply();
    }

    public static void saveResCacheConfig(WebResourceBundle bundle) {
        // Copies three bundle fields in one apply: resourceName lands under articleUrl, useCache
        // under enableResCache and version under resCacheVersion.
        sPreferences.edit()
                .putString("articleUrl", bundle.resourceName)
                .putBoolean("enableResCache", bundle.useCache)
                .putString("resCacheVersion", bundle.version)
                .apply();
    }

    public static void savePushUrlHost(PushApiConfig.TestUrls testUrls) {
        // Stores the static TestUrls.url; the argument is not read.
        sPreferences.edit().putString("pushUrlHost", PushApiConfig.TestUrls.url).apply();
    }

    public static void saveDebugUrlHost(KwaiRetrofitConfig.UrlHostPref item) {
        // Reads an instance field, so a null item throws NullPointerException before the write.
        sPreferences.edit().putString("debugUrlHost", item.mDebugUrlHost).apply();
    }

    /**
     * Both values come from static EvmeroPref members, written together.
     */
    public static void saveEvmeroPref(EvmeroInitModule.EvmeroPref pref) {
        sPreferences.edit()
                .putBoolean("evmeroDebug", EvmeroInitModule.EvmeroPref.enabled)
                .putLong("evmeroInterval", EvmeroInitModule.EvmeroPref.timeoutMillis)
                .apply();
    }

    public static void saveDebugPref(DebugInitModule.DebugPref pref) {
        // Reads the instance fields deviceId and debugEnabled, so both keys change in the same
        // apply.
        sPreferences.edit()
                .putString("deviceId", pref.deviceId)
                .putBoolean("enableDebugPanel", pref.debugEnabled)
                .apply();
    }

    /**
     * Reads the static IMSdkPref.enabled.
     */
    public static void saveIMSdkPref(IMSdkInitModule.IMSdkPref pref) {
        sPreferences.edit()
                .putBoolean("IMSdkDebug", IMSdkInitModule.IMSdkPref.enabled)
                .apply();
    }

    public static void setActivityLaunchMonitorRatio(float newValue) {
        // Float ratio setters write with putFloat through a direct editor; each matches the type
        // its getter above reads and the type savePerformanceConfig writes.
        sPreferences.edit()
                .putFloat("activityLaunchMonitorRatio", newValue)
                .apply();
    }

    public static void setBatteryMonitorSwitchRatio(float newValue) {
        // Pairs with getBatteryMonitorSwitchRatio.
        sPreferences.edit()
                .putFloat("batteryMonitorSwitchRatio", newValue)
                .apply();
    }

    public static void setBlockMonitorSwitchRatio(float newValue) {
        // Pairs with getBlockMonitorSwitchRatio.
        sPreferences.edit()
                .putFloat("blockMonitorSwitchRatio", newValue)
                .apply();
    }

    public static void setFdCountRatioThreshold(float newValue) {
        // Pairs with getFdCountRatioThreshold, whose fallback is 0.8F.
        sPreferences.edit()
                .putFloat("fdCountRatioThreshold", newValue)
                .apply();
    }

    public static void setFdMonitorSwitchRatio(float newValue) {
        // Pairs with getFdMonitorSwitchRatio.
        sPreferences.edit()
                .putFloat("fdMonitorSwitchRatio", newValue)
                .apply();
    }

    public static void setFrameRateSwitchRatio(float newValue) {
        // Pairs with getFrameRateSwitchRatio.
        sPreferences.edit()
                .putFloat("frameRateSwitchRatio", newValue)
                .apply();
    }

    public static void setJvmHeapMonitorSwitchRatio(float newValue) {
        // Pairs with getJvmHeapMonitorSwitchRatio.
        sPreferences.edit()
                .putFloat("jvmHeapMonitorSwitchRatio", newValue)
                .apply();
    }

    public static void setThreadCountMonitorSwitchRatio(float newValue) {
        // Pairs with getThreadCountMonitorSwitchRatio.
        sPreferences.edit()
                .putFloat("threadCountMonitorSwitchRatio", newValue)
                .apply();
    }

    public static void savePerformanceConfig(PerformanceSwitchConfig performanceConfig) {
        // Copies eighteen config fields in one editor: eleven floats, four bitmap ints plus
        // threadCountThreshold as int, two longs and one boolean. Each put uses the type its
        // getter reads, since a mismatch would make that getter throw ClassCastException, and the
        // single apply updates them together in memory.
        sPreferences.edit()
                .putFloat("activityLaunchMonitorRatio", performanceConfig.mActivityLaunchMonitorRatio)
                .putFloat("batteryMonitorSwitchRatio", performanceConfig.mBatteryMonitorSwitchRatio)
                .putInt("bitmapAllocateMonitorCheckInterval", performanceConfig.mBitmapAllocateMonitorCheckInterval)
                .putInt("bitmapAllocateMonitorDumpMemoryLimit", performanceConfig.mBitmapAllocateMonitorDumpMemoryLimit)
                .putInt("bitmapAllocateMonitorMaxExistTime", performanceConfig.mBitmapAllocateMonitorMaxExistTime)
                .putInt("bitmapAllocateMonitorMemoryMoreThan", performanceConfig.mBitmapAllocateMonitorMemoryMoreThan)
                .putFloat("bitmapAllocateMonitorSwitchRatio", performanceConfig.mBitmapAllocateMonitorSwitchRatio)
                .putFloat("blockMonitorSwitchRatio", performanceConfig.mBlockMonitorSwitchRatio)
                .putLong("blockTimeThresholdMillis", performanceConfig.mBlockTimeThresholdMillis)
                .putBoolean("enablePerformanceMonitorModule", performanceConfig.mEnablePerformanceMonitorModule)
                .putFloat("fdCountRatioThreshold", performanceConfig.mFdCountRatioThreshold)
                .putFloat("fdMonitorSwitchRatio", performanceConfig.mFdMonitorSwitchRatio)
                .putFloat("frameRateSwitchRatio", performanceConfig.mFrameRateSwitchRatio)
                .putFloat("jvmHeapMonitorSwitchRatio", performanceConfig.mJvmHeapMonitorSwitchRatio)
                .putFloat("jvmHeapRatioThreshold", performanceConfig.mJvmHeapRatioThreshold)
                .putLong("stackSampleIntervalMillis", performanceConfig.mStackSampleIntervalMillis)
                .putFloat("threadCountMonitorSwitchRatio", performanceConfig.mThreadCountMonitorSwitchRatio)
                .putInt("threadCountThreshold", performanceConfig.mThreadCountThreshold)
                .apply();
    }

    public static void saveServerConfig(ConfigResponse config) {
        // Turns both lists into strings with PrefFacade.getKey and writes them in one apply, under
        // the keys read by the two list getters above.
        sPreferences.edit()
                .putString("disable_facebook_devices", PrefFacade.getKey(config.mDisableFacebookSdkDevices))
                .putString("security_app_package_names", PrefFacade.getKey(config.mSecurityAppPackageNames))
                .apply();
    }

    public static void saveFeatureConfig(FeatureSwitches featureConfig) {
        // Copies eleven fields from one FeatureSwitches object, ten booleans and
        // propagandaVideoUrl as a string, in one apply; each key is also written by its own
        // setter, so whichever runs last wins.
        sPreferences.edit()
                .putBoolean("disablePersonalization", featureConfig.disablePersonalization)
                .putBoolean("enableAudioManualSpeed", featureConfig.enableAudioManualSpeed)
                .putBoolean("enableCodeAward", featureConfig.enableCodeAward)
                .putBoolean("enableListEpisodeSummary", featureConfig.enableListEpisodeSummary)
                .putBoolean("enableNewUserSkipBeginning", featureConfig.enableNewUserSkipBeginning)
                .putBoolean("enableQrScan", featureConfig.enableQrScan)
                .putBoolean("enableRecentPlayList", featureConfig.enableRecentPlayList)
                .putBoolean("enableSkipLogin", featureConfig.enableSkipLogin)
                .putBoolean("enableSpecialEffects", featureConfig.enableSpecialEffects)
                .putString("propagandaVideoUrl", featureConfig.propagandaVideoUrl)
                .putBoolean("skipNewUserGuide", featureConfig.skipNewUserGuide)
                .apply();
    }

    // Snapshot of every stored preference, keyed by its capitalized name.
    public static final HashMap getAllValues() {
        // A raw HashMap whose values are boxed Boolean, Integer, Long or Float, or String, taken
        // from each getter, so an absent key shows its fallback value rather than being left out.
        HashMap map = new HashMap<>();
        map.put("PassportUrl", getPassportUrl());
        map.put("CurrentPlayItemId", getCurrentPlayItemId());
        map.put("CurrentOrderPlayPassBack", getCurrentOrderPlayPassBack());
        map.put("IsMigrated", getIsMigrated());
        map.put("IsMigrated2", getIsMigrated2());
        map.put("LastFmChannelIndex", getLastFmChannelIndex());
        map.put("AllowMobileDownload", getAllowMobileDownload());
        map.put("PushFlag", getPushFlag());
        map.put("SyncKsVideo", getSyncKsVideo());
        map.put("WebUrlHost", getWebUrlHost());
        map.put("AgreePrivacyDialog", getAgreePrivacyDialog());
        map.put("AttendanceCalendarEventId", getAttendanceCalendarEventId());
        // User-scoped entries such as this one reflect the prefix PrefFacade.getString("user")
        // returns at the moment of the call.
        map.put("BankShortcutWindowShowedTimes", getBankShortcutWindowShowedTimes());
        map.put("BankShortcutWindowStatus", getBankShortcutWindowStatus());
        map.put("FileCacheSize", getFileCacheSize());
        map.put("CaculateCacheSize", getCaculateCacheSize());
        map.put("CheckUpdateInterval", getCheckUpdateInterval());
        map.put("DanmuSwitch", getDanmuSwitch());
        map.put("DisableLargeScreenUgcRelate", getDisableLargeScreenUgcRelate());
        map.put("EnableAttendanceCalendar", getEnableAttendanceCalendar());
        map.put("EnableAudioManualSpeedDebug", getEnableAudioManualSpeedDebug());
        map.put("EnableCommentMarquee", getEnableCommentMarquee());
        map.put("EnableEnhanceAudio", getEnableEnhanceAudio());
        map.put("EnableLargeScreenMode", getEnableLargeScreenMode());
        map.put("EnableLowNoise", getEnableLowNoise());
        map.put("EnableMonitor", getEnableMonitor());
        map.put("EnableNetworkEncrypt", getEnableNetworkEncrypt());
        map.put("EnableNetworkLog", getEnableNetworkLog());
        map.put("EnablePlayerInfo", getEnablePlayerInfo());
        map.put("EnableSpecialEffectsDebug", getEnableSpecialEffectsDebug());
        map.put("EnableVideoInfo", getEnableVideoInfo());
        map.put("FeedRmVersion", getFeedRmVersion());
        map.put("FeedbackContact", getFeedbackContact());
        map.put("FeedbackLastEnterTime", getFeedbackLastEnterTime());
        map.put("FinishReadingDate", getFinishReadingDate());
        map.put("FirstLaunchAfterPushPopupFunction", getFirstLaunchAfterPushPopupFunction());
        map.put("ForceUpdateApp", getForceUpdateApp());
        map.put("HasActivate", getHasActivate());
        map.put("HasAlbumGuidePullUp", getHasAlbumGuidePullUp());
        map.put("HasAuthorGuidePullLeft", getHasAuthorGuidePullLeft());
        map.put("HasDramaGuidePullUp", getHasDramaGuidePullUp());
        map.put("HasGuideFeedRedPacket", getHasGuideFeedRedPacket());
        map.put("HasRedpacketFold", getHasRedpacketFold());
        map.put("HasSeriesGuidePullLeft", getHasSeriesGuidePullLeft());
        map.put("HasShowEpisodeDetailAddTips", getHasShowEpisodeDetailAddTips());
        map.put("HasShowEpisodeDetailRecommendTips", getHasShowEpisodeDetailRecommendTips());
        map.put("HasShowFeedDetailDotTips", getHasShowFeedDetailDotTips());
        map.put("HasShowHomeChannelTips", getHasShowHomeChannelTips());
        map.put("HasShowHomePlayTips", getHasShowHomePlayTips());
        map.put("HasShowInterestList", getHasShowInterestList());
        map.put("HasShowLetterBubble", getHasShowLetterBubble());
        map.put("HasShowPlayerDetailRecommendTips", getHasShowPlayerDetailRecommendTips());
        map.put("HasShowPlayerDetailSubscribeTips", getHasShowPlayerDetailSubscribeTips());
        map.put("HasShowTimelineAnim", getHasShowTimelineAnim());
        map.put("HomeRecommendFeedCacheDate", getHomeRecommendFeedCacheDate());
        map.put("HomeRecommendFeedResponse", getHomeRecommendFeedResponse());
        map.put("HomeSubscribeListType", getHomeSubscribeListType());
        map.put("IgnoreReadingTimer", getIgnoreReadingTimer());
        map.put("IgnoredVersionName", getIgnoredVersionName());
        map.put("IsDebugGray", getIsDebugGray());
        map.put("IsFirstInitEvmero", getIsFirstInitEvmero());
        map.put("IsFirstLogin", getIsFirstLogin());
        map.put("IsFirstMiniGameList", getIsFirstMiniGameList());
        map.put("IsFirstMiniGameWebView", getIsFirstMiniGameWebView());
        map.put("GroupDetailLocationShowed", getGroupDetailLocationShowed());
        map.put("IsMateGuideShowed", getIsMateGuideShowed());
        map.put("IsMateNotifyToastShowed", getIsMateNotifyToastShowed());
        map.put("ReadStorageDialogShow", getReadStorageDialogShow());
        map.put("EvmeroShowPageInfoView", getEvmeroShowPageInfoView());
        // Stored as a boxed Float, unlike the integer and long entries around it.
        map.put("LastAudioSpeed", getLastAudioSpeed());
        map.put("LastBankCoin", getLastBankCoin());
        map.put("LastCheckUpdateTime", getLastCheckUpdateTime());
        map.put("LastClickFeedDetailDotTs", getLastClickFeedDetailDotTs());
        map.put("LastEnteredFeedTab", getLastEnteredFeedTab());
        map.put("LastHomeTabIndex", getLastHomeTabIndex());
        map.put("LastInstalledBankShortcutTime", getLastInstalledBankShortcutTime());
        map.put("LastJumpUri", getLastJumpUri());
        map.put("LastJumpUriTimestamp", getLastJumpUriTimestamp());
        map.put("LastLoginType", getLastLoginType());
        map.put("LastOpenNotificationDialogShow", getLastOpenNotificationDialogShow());
        map.put("LastPlayListSource", getLastPlayListSource());
        map.put("LastPushPopupTs", getLastPushPopupTs());
        map.put("LastRandomPlayChannel", getLastRandomPlayChannel());
        map.put("LastRatingTime", getLastRatingTime());
        map.put("LastRatingVersion", getLastRatingVersion());
        map.put("LastRecommendEpisodeText", getLastRecommendEpisodeText());
        map.put("LastRedDotUpdateTime", getLastRedDotUpdateTime());
        map.put("LastShowBankShortcutWindowTime", getLastShowBankShortcutWindowTime());
        map.put("LastShowFeedDetailDotTs", getLastShowFeedDetailDotTs());
        map.put("LastShowUpdateTime", getLastShowUpdateTime());
        map.put("LastSyncKwaiClosedTime", getLastSyncKwaiClosedTime());
        map.put("LastUserCoin", getLastUserCoin());
        map.put("LastWithdrawStatus", getLastWithdrawStatus());
        map.put("LatestVersionCode", getLatestVersionCode());
        map.put("LatestVersionName", getLatestVersionName());
        map.put("LiveLightGuide", getLiveLightGuide());
        map.put("LocationCity", getLocationCity());
        map.put("DisableEmojiCompat", getDisableEmojiCompat());
        map.put("HasGuideDoubleClickDetail", getHasGuideDoubleClickDetail());
        map.put("HasGuideLoopPlay", getHasGuideLoopPlay());
        map.put("HasGuideSwipeDetail", getHasGuideSwipeDetail());
        map.put("HasSVDramaGuidePullLeft", getHasSVDramaGuidePullLeft());
        map.put("HasSVGuidePullLeft", getHasSVGuidePullLeft());
        map.put("HasSVGuidePullUp", getHasSVGuidePullUp());
        map.put("QqScope", getQqScope());
        map.put("MiniGamePlayDurationMS", getMiniGamePlayDurationMS());
        map.put("MiniGamePlayTimeStamp", getMiniGamePlayTimeStamp());
        map.put("MiniprogramPreview", getMiniprogramPreview());
        map.put("NewInstallTimeStamp", getNewInstallTimeStamp());
        map.put("NonWifiRemindStrategy", getNonWifiRemindStrategy());
        map.put("NotifyOpsState", getNotifyOpsState());
        map.put("OpenNotificationDialogShowTimes", getOpenNotificationDialogShowTimes());
        map.put("PayTest", getPayTest());
        map.put("PendingShowBankShortcutWindow", getPendingShowBankShortcutWindow());
        map.put("PickPopGuideShowed", getPickPopGuideShowed());
        map.put("PickStarGuideShowed", getPickStarGuideShowed());
        map.put("PlaylistPlayOrder", getPlaylistPlayOrder());
        map.put("PrivacyPublishHint", getPrivacyPublishHint());
        map.put("PushPopupCount", getPushPopupCount());
        map.put("PushStatus", getPushStatus());
        map.put("ReadingTimerGuideShowed", getReadingTimerGuideShowed());
        map.put("RecentUsedEmoji", getRecentUsedEmoji());
        map.put("ShangJinCash", getShangJinCash());
        map.put("ShortcutTipVersionName", getShortcutTipVersionName());
        map.put("ShowMessagePageOpenNotification", getShowMessagePageOpenNotification());
        map.put("ShowPlaySettingTip", getShowPlaySettingTip());
        map.put("ShowPodcastHostCards", getShowPodcastHostCards());
        map.put("ShowedDramaSubscribeRedDot", getShowedDramaSubscribeRedDot());
        map.put("SpringWarmUpCalendarEventId", getSpringWarmUpCalendarEventId());
        map.put("StrictModeStatus", getStrictModeStatus());
        map.put("SyncKwaiCloseTimes", getSyncKwaiCloseTimes());
        map.put("TabBarIconMode", getTabBarIconMode());
        map.put("TextSizeType", getTextSizeType());
        map.put("UnreadOfficialMessage", getUnreadOfficialMessage());
        map.put("UpgradeAppDownloadId", getUpgradeAppDownloadId());
        map.put("WatchedTimerRewardAd", getWatchedTimerRewardAd());
        map.put("WhitePathCheck", getWhitePathCheck());
        map.put("DeviceId", getDeviceId());
        map.put("EnableDebugPanel", getEnableDebugPanel());
        map.put("IMSdkDebug", getIMSdkDebug());
        map.put("EvmeroDebug", getEvmeroDebug());
        map.put("EvmeroInterval", getEvmeroInterval());
        map.put("EnterLastTab", getEnterLastTab());
        map.put("ArticleUrl", getArticleUrl());
        map.put("EnableResCache", getEnableResCache());
        map.put("ResCacheVersion", getResCacheVersion());
        map.put("DisablePersonalization", getDisablePersonalization());
        map.put("EnableAudioManualSpeed", getEnableAudioManualSpeed());
        map.put("EnableCodeAward", getEnableCodeAward());
        map.put("EnableListEpisodeSummary", getEnableListEpisodeSummary());
        map.put("EnableNewUserSkipBeginning", getEnableNewUserSkipBeginning());
        map.put("EnableQrScan", getEnableQrScan());
        map.put("EnableRecentPlayList", getEnableRecentPlayList());
        map.put("EnableSkipLogin", getEnableSkipLogin());
        map.put("EnableSpecialEffects", getEnableSpecialEffects());
        map.put("PropagandaVideoUrl", getPropagandaVideoUrl());
        map.put("SkipNewUserGuide", getSkipNewUserGuide());
        map.put("ActivityLaunchMonitorRatio", getActivityLaunchMonitorRatio());
        map.put("BatteryMonitorSwitchRatio", getBatteryMonitorSwitchRatio());
        map.put("BitmapAllocateMonitorCheckInterval", getBitmapAllocateMonitorCheckInterval());
        map.put("BitmapAllocateMonitorDumpMemoryLimit", getBitmapAllocateMonitorDumpMemoryLimit());
        map.put("BitmapAllocateMonitorMaxExistTime", getBitmapAllocateMonitorMaxExistTime());
        map.put("BitmapAllocateMonitorMemoryMoreThan", getBitmapAllocateMonitorMemoryMoreThan());
        map.put("BitmapAllocateMonitorSwitchRatio", getBitmapAllocateMonitorSwitchRatio());
        map.put("BlockMonitorSwitchRatio", getBlockMonitorSwitchRatio());
        map.put("BlockTimeThresholdMillis", getBlockTimeThresholdMillis());
        map.put("EnablePerformanceMonitorModule", getEnablePerformanceMonitorModule());
        map.put("FdCountRatioThreshold", getFdCountRatioThreshold());
        map.put("FdMonitorSwitchRatio", getFdMonitorSwitchRatio());
        map.put("FrameRateSwitchRatio", getFrameRateSwitchRatio());
        map.put("JvmHeapMonitorSwitchRatio", getJvmHeapMonitorSwitchRatio());
        map.put("JvmHeapRatioThreshold", getJvmHeapRatioThreshold());
        map.put("StackSampleIntervalMillis", getStackSampleIntervalMillis());
        map.put("ThreadCountMonitorSwitchRatio", getThreadCountMonitorSwitchRatio());
        map.put("ThreadCountThreshold", getThreadCountThreshold());
        map.put("PushUrlHost", getPushUrlHost());
        map.put("DebugUrlHost", getDebugUrlHost());
        // A new map is built on each call, so changing it does not touch the stored preferences.
        return map;
    }

    /**
     * The fields are compile-time constants, so Java copies their values into the getters that use
     * them; changing one takes effect only after those callers are recompiled. A non-static inner
     * class may hold them because they are constant variables.
     */
    public final class Defaults {
        public static final String defaultPassportUrl = "spaceship.id.test.example";
        public static final String defaultCurrentPlayItemId = "";
        public static final String defaultCurrentOrderPlayPassBack = "";
        public static final int defaultLastFmChannelIndex = -1;
        public static final boolean defaultAllowMobileDownload = false;
        public static final boolean defaultSyncKsVideo = true;
        public static final String defaultWebUrlHost = "galaxy.test.example";
        public static final long defaultAttendanceCalendarEventId = -1L;
        /**
         * 21,600,000 = 6 × 60 × 60 × 1000, the same six hours that getCheckUpdateInterval writes
         * as an inline product.
         */
        public static final long defaultCheckUpdateInterval = 21600000L;
        public static final boolean defaultDanmuSwitch = true;
        public static final boolean defaultEnableAttendanceCalendar = false;
        public static final boolean defaultEnableAudioManualSpeedDebug = true;
        public static final boolean defaultEnableCommentMarquee = true;
        public static final boolean defaultEnableEnhanceAudio = true;
        public static final boolean defaultEnableLargeScreenMode = true;
        public static final boolean defaultEnableLowNoise = true;
        public static final boolean defaultEnableMonitor = false;
        public static final boolean defaultEnableNetworkEncrypt = true;
        public static final boolean defaultEnableNetworkLog = true;
        public static final boolean defaultEnablePlayerInfo = false;
        public static final boolean defaultEnableSpecialEffectsDebug = false;
        public static final boolean defaultEnableVideoInfo = false;
        public static final String defaultFeedRmVersion = "";
        public static final boolean defaultFirstLaunchAfterPushPopupFunction = true;
        public static final boolean defaultForceUpdateApp = false;
        public static final boolean defaultHasActivate = false;
        public static final boolean defaultHasAlbumGuidePullUp = false;
        public static final boolean defaultHasAuthorGuidePullLeft = false;
        public static final boolean defaultHasDramaGuidePullUp = false;
        public static final boolean defaultHasGuideFeedRedPacket = false;
        public static final boolean defaultHasRedpacketFold = false;
        public static final boolean defaultHasSeriesGuidePullLeft = false;
        public static final boolean defaultHasShowEpisodeDetailAddTips = false;
        public static final int defaultHomeSubscribeListType = 1;
        public static final boolean defaultIsFirstInitEvmero = true;
        public static final boolean defaultIsFirstLogin = true;
        public static final boolean defaultIsFirstMiniGameList = true;
        public static final boolean defaultIsFirstMiniGameWebView = true;
        public static final float defaultLastAudioSpeed = 1.0F;
        public static final int defaultLastEnteredFeedTab = -1;
        public static final int defaultLastHomeTabIndex = -1;
        public static final long defaultLastInstalledBankShortcutTime = 0L;
        public static final int defaultLastPlayListSource = 1;
        public static final boolean defaultHasSVGuidePullLeft = false;
        public static final boolean defaultHasSVGuidePullUp = false;
        public static final int defaultNonWifiRemindStrategy = 0;
        public static final boolean defaultPayTest = true;
        public static final boolean defaultPlaylistPlayOrder = true;
        /**
         * -1 is the fallback getPushStatus returns when the pushStatus key is absent.
         */
        public static final int defaultPushStatus = -1;
        public static final boolean defaultShowMessagePageOpenNotification = true;
        public static final boolean defaultShowPlaySettingTip = true;
        public static final boolean defaultShowPodcastHostCards = true;
        public static final long defaultSpringWarmUpCalendarEventId = -1L;
        public static final boolean defaultStrictModeStatus = false;
        public static final int defaultTabBarIconMode = 1;
        public static final String defaultTextSizeType = "";
        public static final boolean defaultIMSdkDebug = true;
        public static final boolean defaultEvmeroDebug = true;
        public static final long defaultEvmeroInterval = 120000L;
        public static final int defaultEnterLastTab = 0;
        public static final boolean defaultEnableResCache = true;
        public static final boolean defaultDisablePersonalization = false;
        public static final boolean defaultEnableAudioManualSpeed = true;
        public static final boolean defaultEnableCodeAward = true;
        public static final boolean defaultEnableListEpisodeSummary = false;
        public static final boolean defaultEnableNewUserSkipBeginning = false;
        public static final boolean defaultEnableQrScan = false;
        public static final boolean defaultEnableRecentPlayList = false;
        public static final boolean defaultEnableSkipLogin = false;
        public static final boolean defaultEnableSpecialEffects = false;
        public static final boolean defaultSkipNewUserGuide = true;
        /**
         * The float ratio defaults are 0.001F, except the bitmap allocate ratio, which is 0.0001F.
         */
        public static final float defaultActivityLaunchMonitorRatio = 0.001F;
        public static final float defaultBatteryMonitorSwitchRatio = 0.001F;
        public static final int defaultBitmapAllocateMonitorCheckInterval = 60;
        public static final int defaultBitmapAllocateMonitorDumpMemoryLimit = 85;
        public static final int defaultBitmapAllocateMonitorMaxExistTime = 300;
        public static final int defaultBitmapAllocateMonitorMemoryMoreThan = 1;
        public static final float defaultBitmapAllocateMonitorSwitchRatio = 0.0001F;
        public static final float defaultBlockMonitorSwitchRatio = 0.001F;
        public static final long defaultBlockTimeThresholdMillis = 1000L;
        public static final boolean defaultEnablePerformanceMonitorModule = false;
        public static final float defaultFdCountRatioThreshold = 0.8F;
        public static final float defaultFdMonitorSwitchRatio = 0.001F;
        public static final float defaultFrameRateMonitorSwitchRatio = 0.001F;
        public static final float defaultJvmHeapMonitorSwitchRatio = 0.001F;
        public static final float defaultJvmHeapRatioThreshold = 0.9F;
        public static final long defaultStackSampleIntervalMillis = 100L;
        public static final float defaultThreadCountMonitorRatio = 0.001F;
        public static final int defaultThreadCountThreshold = 400;
        public static final String defaultPushUrlHost = "push.test.example";
        public static final String defaultDebugUrlHost = "tli.test.example";
    }
}
