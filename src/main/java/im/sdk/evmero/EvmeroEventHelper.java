/*
 * Builds the protobuf report events sent by the analytics layer. buildReportEvent assembles a
 * common package from identity, app, device, network, location and experiment sub-packages. It
 * then overlays optional per-event parameters, a cached time-zone label and the session id from
 * the lifecycle callbacks. The carrier name, time-zone label and static package info are filled on
 * first use and reused afterwards. Static helpers resolve a persistent 16-hex-digit device id by
 * trying the system id, then a file on external storage, then shared preferences, and finally a
 * random id that is written back to both stores. Other helpers map product names, network state
 * and platform codes to the values sent.
 */
package im.sdk.evmero;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.nano.ClientBase;
import com.kuaishou.protobuf.log.nano.ClientCommon;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kwai.kanas.LifecycleCallbacks;
import com.kwai.evmero.page.PageRecord;

import androidx.annotation.Nullable;

import app.AppContextHolder;
import com.google.common.base.Charsets;
import app.util3.EventChecks;
import com.kwai.chat.components.utils.FileUtils;
import com.kwai.chat.components.utils.NetworkUtils;
import app.helper.StringUtils2;
import im.sdk.evmero.common.EvmeroPrefs;
import app.config2.Agent;
import app.config2.ConfigBase;
import im.sdk.evmero.config.EventParams;
import im.sdk.evmero.device.DeviceIdBlacklist;
import app.location.Address2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class EvmeroEventHelper {

    public static final String TAG = "EvmeroEventHelper";
    public static final String PLATFORM_PREFIX = "ANDROID_";
    /**
     * Name of the file at the external storage root where getDeviceId stores the device id and
     * reads it back.
     */
    public static final String CONFIG_FILE_NAME = ".evmero_sdk.cfg";
    /**
     * Exactly sixteen hex digits in either case; isValidAndroidId calls find(), but the ^ and $
     * anchors still force a whole-string match.
     */
    public static final Pattern ANDROID_ID_PATTERN = Pattern.compile("^[0-9a-fA-F]{16}$");
    public static final Random RANDOM = new Random();

    public Context mContext;
    /**
     * Filled by buildReportEvent on first use and reused for every later event from this instance.
     */
    public String mTimeZoneName;
    /**
     * Cached carrier name; buildNetworkPackage fetches it again only while it is still null.
     */
    public String mIsp;
    public ConfigBase mConfig;

    /**
     * Taken from the config once at construction; source of the location and experiment data.
     */
    public Agent mInfoProvider;
    public LifecycleCallbacks mLifecycleCallbacks;

    public EvmeroEventHelper(Context context, ConfigBase config, LifecycleCallbacks lifecycleCallbacks) {
        mContext = context;
        mConfig = config;
        mInfoProvider = config.getAgent();
        mLifecycleCallbacks = lifecycleCallbacks;

        SharedPreferences prefs = context.getSharedPreferences("EvmeroSharedPreference", Context.MODE_PRIVATE);
    }

    /**
     * Every sub-package is built afresh on each call, so device, network, location and experiment
     * values reflect the moment of the event, apart from the cached carrier name and package info.
     */
    private ClientCommon.CommonPackage buildCommonPackage() {
        ClientCommon.CommonPackage commonPackage = new ClientCommon.CommonPackage();

        commonPackage.identityPackage = buildIdentityPackage();
        commonPackage.appPackage = buildAppPackage();
        commonPackage.devicePackage = buildDevicePackage();
        commonPackage.networkPackage = buildNetworkPackage();
        commonPackage.locationPackage = buildLocationPackage();
        commonPackage.experiment = buildExperiments();
        commonPackage.sdkVersion = "2.8.7";
        // EventChecks.defaultIfNull is given a supplier of an empty string to use in place of a
        // missing safety-id supplier.
        commonPackage.safetyId = EventChecks.defaultIfNull(Analytics.get().getConfig().getSafetyIdSupplier(), () -> "").get();
        // The style-type supplier is called directly, so the config must provide one.
        commonPackage.styleType = Analytics.get().getConfig().getStyleTypeSupplier().get();

        return commonPackage;
    }

    public static String createRandomId() {
        // a value in [2^60, 2^63 - 1) always prints as 16 hex digits
        long number = nextRandomLong(8070450532247928831L);
        // Shifting the draw from [0, bound) up by 2^60 gives the range in the comment above; e.g.
        // a draw of 0 becomes hex 1000000000000000. The lowercase 16-digit result therefore passes
        // ANDROID_ID_PATTERN when it is read back later.
        number += 1152921504606846976L;
        return Long.toHexString(number);
    }

    /**
     * ThreadLocalRandom gives each thread its own generator, so concurrent callers do not share
     * one; bound must be positive or nextLong throws.
     */
    public static long nextRandomLong(long bound) {
        return ThreadLocalRandom.current().nextLong(bound);
    }

    /**
     * Returns "" when the permission check fails, when storage is not mounted, or when reading
     * throws; the caller still validates whatever text comes back.
     */
    public static String readIdFromSdcard(Context context) {
        if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return "";
        }

        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File externalDir = Environment.getExternalStorageDirectory();
                File file = new File(externalDir, CONFIG_FILE_NAME);
                return FileUtils.readString(file, Charsets.UTF_8);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @Deprecated
    @SuppressLint("HardwareIds")
    public static String getPlatformDeviceId(Context context) {
        // E.g. a resolved id of 1000000000000000 becomes ANDROID_1000000000000000.
        return PLATFORM_PREFIX + getDeviceId(context);
    }

    /**
     * Candidates are tried in priority order, each checked by isValidAndroidId. The
     * external-storage file is copied into preferences and the preference value is copied to the
     * file, so once either store holds a valid id, the two converge on it. A new random id is
     * written to both.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            // A failed lookup is only printed; deviceId stays null, isValidAndroidId rejects it,
            // and the fallbacks run.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValidAndroidId(deviceId)) {
            return deviceId;
        }

        // The file is read before preferences, so a valid file value wins over a different saved
        // preference value.
        String oldId = readIdFromSdcard(context);
        if (isValidAndroidId(oldId)) {
            saveAndroidId(context, oldId);
            return oldId;
        }

        String savedId = getSavedAndroidId(context);
        if (isValidAndroidId(savedId)) {
            saveAndroidIdToSdcard(context, savedId);
            return savedId;
        }

        String randomId = createRandomId();
        if (randomId != null) {
            saveAndroidId(context, randomId);
            saveAndroidIdToSdcard(context, randomId);
        }

        return randomId;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so this returns true without a
        // runtime check.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getSavedAndroidId(Context context) {
        SharedPreferences prefs = EvmeroPrefs.get().getPreferences();
        // Returns null when no id has been saved yet.
        return prefs.getString("android_id", null);
    }

    public static void saveAndroidId(Context context, String androidId) {
        SharedPreferences.Editor editor = EvmeroPrefs.get().getEditor();
        // apply() writes asynchronously: the value is visible in memory at once but may not yet be
        // on disk.
        editor.putString("android_id", androidId).apply();
    }

    /**
     * The write runs in Observable.fromCallable and the subscription is returned. No scheduler is
     * given, so the callable runs on the calling thread during subscribe. Errors reach the empty
     * error consumer and are dropped, and a failed permission check just emits false.
     */
    public static Disposable saveAndroidIdToSdcard(Context context, final String androidId) {
        return Observable.fromCallable(() -> {
            if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return false;
            }

            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File externalDir = Environment.getExternalStorageDirectory();
                File file = new File(externalDir, CONFIG_FILE_NAME);
                FileUtils.writeString(file, androidId, Charsets.UTF_8, false);
            } else {
                // Throwing sends an unmounted storage state to the error consumer instead of
                // emitting a result.
                throw new IllegalStateException("Invalid state: " + state);
            }
            return true;

        }).subscribe(
                result -> {
                    String message = "Successfully save androidId to sdcard : " + result;
                },
                error -> {
                }
        );
    }

    public static boolean isValidAndroidId(String id) {
        // A value that StringUtils2.isEmpty rejects fails at once. Because && short-circuits, the
        // blacklist lookup below runs only for ids that match the 16-hex-digit pattern.
        if (StringUtils2.isEmpty(id)) {
            return false;
        }
        return ANDROID_ID_PATTERN.matcher(id).find() && !isBlacklistedId(id);
    }

    public static boolean isBlacklistedId(String id) {
        // Lowercasing with Locale.US keeps the comparison independent of the device locale;
        // entries in the blacklist must be lowercase to match.
        return DeviceIdBlacklist.BLACKLIST.contains(id.toLowerCase(Locale.US));
    }

    private ClientBase.IdentityPackage buildIdentityPackage() {
        ClientBase.IdentityPackage identityPackage = new ClientBase.IdentityPackage();

        // User and global ids come from the app-wide common params and become "" when null; the
        // device id is taken from the analytics config as given, not from getDeviceId.
        AppContextHolder.CommonParams commonParams = AppContextHolder.get().getCommonParams();
        identityPackage.userId = StringUtils2.emptyIfNull(commonParams.getUserId());
        identityPackage.deviceId = mConfig.getDeviceId();
        // iuId stays empty: the analytics config (ConfigBase) carries no such id.
        identityPackage.globalId = StringUtils2.emptyIfNull(commonParams.getGlobalId());

        return identityPackage;
    }

    private ClientCommon.AppPackage buildAppPackage() {
        ClientCommon.AppPackage appPackage = new ClientCommon.AppPackage();

        // The package info is null if the lookup failed, so version name and code fall back to ""
        // and 0.
        PackageInfo packageInfo = getPackageInfo(mContext);
        appPackage.versionName = packageInfo != null ? packageInfo.versionName : "";
        appPackage.versionCode = packageInfo != null ? packageInfo.versionCode : 0;
        AppContextHolder.CommonParams commonParams = AppContextHolder.get().getCommonParams();
        appPackage.channel = StringUtils2.emptyIfNull(commonParams.getChannel());
        appPackage.language = Locale.getDefault().getLanguage();
        appPackage.platform = mConfig.getPlatform();
        // getProductCode switches on the string, so the common params must supply a non-null
        // product name; an unlisted name gives 0.
        appPackage.product = getProductCode(commonParams.getProductName());
        appPackage.productName = commonParams.getProductName();
        appPackage.packageName = mContext.getPackageName();
        appPackage.hotfixPatchVersion = StringUtils2.emptyIfNull(AppContextHolder.get().getCommonParams().getHotFixPatchVersion());

        return appPackage;
    }

    /**
     * Exact, case-sensitive match of a product name to codes 1 through 17, with 0 for any other
     * name; a null name throws NullPointerException, as any switch on a String does.
     */
    public static int getProductCode(String productName) {
        switch (productName) {
            case "KUAISHOU":
                return 1;

            case "KUAISHOU_GAME_EXTENSION":
                return 2;

            case "KUAISHOU_LIVE_MATE":
                return 3;

            case "KUAISHOU_VIDEO_EDITOR":
                return 4;

            case "COSMICVIDEO":
                return 5;

            case "GETKWAI":
                return 6;

            case "DOUTIAN":
                return 7;

            case "WEB_GAME":
                return 8;

            case "ACFUN_APP":
                return 9;

            case "ACFUN_WEB":
                return 10;

            case "GAME_DOUDIZHU":
                return 11;

            case "WECHAT_SMALL_APP":
                return 12;

            case "NEBULA":
                return 13;

            case "KWAI_GAME_LIVE_PLUGIN":
                return 14;

            case "ACFUN_GAME_CENTER":
                return 15;

            case "GAME_DIANDIANXIAO":
                return 16;
                
            case "THANOS":
                return 17;

            default:
                return 0;
        }
    }

    private ClientBase.DevicePackage buildDevicePackage() {
        ClientBase.DevicePackage devicePackage = new ClientBase.DevicePackage();
        // osVersion carries the API level number, e.g. "33", not the release name; model is sent
        // as Maker(Model).
        devicePackage.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        devicePackage.model = Build.MANUFACTURER + "(" + Build.MODEL + ")";
        return devicePackage;
    }

    private ClientBase.NetworkPackage buildNetworkPackage() {
        ClientBase.NetworkPackage networkPackage = new ClientBase.NetworkPackage();

        // This helper sends an empty IP.
        networkPackage.ip = "";
        networkPackage.type = getNetworkCode(mContext);
        if (mIsp == null) {
            mIsp = NetworkUtils.getIspName(mContext);
        }
        networkPackage.isp = mIsp;

        return networkPackage;
    }

    /**
     * Checks run in this order: not connected gives 1, connected without active network info gives
     * 0, Wi-Fi gives 2, then the mobile type gives 2g→5, 3g→4, 4g→3 and any other type string 6.
     * Wi-Fi is checked before the cellular switch, so a device on Wi-Fi reports 2 whatever its
     * mobile type.
     */
    public static int getNetworkCode(Context context) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            return 1;
        }
        if (NetworkUtils.getActiveNetworkInfo(context) == null) {
            return 0;
        }

        if (NetworkUtils.isWifiConnected(context)) {
            return 2;
        }

        switch (NetworkUtils.getNetworkType(context)) {
            case "2g":
                return 5;
            case "3g":
                return 4;
            case "4g":
                return 3;
        }
        return 6;
    }

    private ClientBase.LocationPackage buildLocationPackage() {
        ClientBase.LocationPackage locationPackage = new ClientBase.LocationPackage();
        Address2 address = mInfoProvider.getLocation();
        // Without a location, an empty package is returned rather than null, so the common package
        // still gets one.
        if (address == null) {
            return locationPackage;
        }

        locationPackage.country = StringUtils2.emptyIfNull(address.mCountry);
        locationPackage.province = StringUtils2.emptyIfNull(address.mProvince);
        locationPackage.city = StringUtils2.emptyIfNull(address.mCity);
        // The county field is filled from the address's zipCode.
        locationPackage.county = StringUtils2.emptyIfNull(address.zipCode);
        locationPackage.street = StringUtils2.emptyIfNull(address.mStreet);
        locationPackage.latitude = address.mLatitude;
        locationPackage.longitude = address.mLongitude;

        return  locationPackage;
    }

    /**
     * Copies each name/value pair from the agent's map into an Experiment, in the map's iteration
     * order; a null map yields an empty array, never null.
     */
    private ClientBase.Experiment[] buildExperiments() {
        List<ClientBase.Experiment> experimentList = new ArrayList<>();
        Map<String, String> experimentMap = mInfoProvider.getExperiments();
        if (experimentMap != null) {
            for (Map.Entry<String, String> entry : experimentMap.entrySet()) {
                ClientBase.Experiment experiment = new ClientBase.Experiment();
                experiment.name = entry.getKey();
                experiment.value = entry.getValue();

                experimentList.add(experiment);
            }
        }
        return experimentList.toArray(new ClientBase.Experiment[0]);
    }

    /**
     * Looks up this app's PackageInfo and caches it in the static field shared by all instances.
     * On NameNotFoundException it returns null and the lookup runs again on the next call. There
     * is no synchronization, so concurrent first calls may each do the lookup, and the last write
     * wins.
     */
    @Nullable
    public static PackageInfo getPackageInfo(Context context) {
        try {
            if (cachedPackageInfo == null) {
                cachedPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return cachedPackageInfo;
    }

    /**
     * Null until getPackageInfo makes its first successful lookup.
     */
    public static PackageInfo cachedPackageInfo = null;

    public ClientEvent.ElementPackage buildElementPackage(
            String action, String params) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();

        elementPackage.action = action;
        // params becomes "" when null; action is stored as given.
        elementPackage.params = StringUtils2.emptyIfNull(params);
        return elementPackage;
    }

    public ClientEvent.UrlPackage buildUrlPackage(PageRecord pageRecord) {
        // Returns null for a null record; otherwise the record's uuid must be non-null, since
        // identity is its text form.
        if (pageRecord == null) {
            return null;
        }
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();

        urlPackage.page = pageRecord.name;
        urlPackage.identity = pageRecord.uuid.toString();
        urlPackage.params = StringUtils2.emptyIfNull(pageRecord.getParams());
        urlPackage.pageType = pageRecord.getPageType();

        return urlPackage;
    }

    public ClientLog.ReportEvent buildDefaultReportEvent() {
        // Passes no event params, so service name, sub-biz, encryption flag, H5 attributes and
        // container keep their unset values.
        return buildReportEvent(null);
    }

    public ClientLog.ReportEvent buildReportEvent(@Nullable EventParams eventParams) {
        ClientLog.ReportEvent reportEvent = new ClientLog.ReportEvent();
        reportEvent.commonPackage = buildCommonPackage();
        if (eventParams != null) {
            reportEvent.commonPackage.serviceName = StringUtils2.emptyIfNull(eventParams.getServiceName());
            reportEvent.commonPackage.subBiz = StringUtils2.emptyIfNull(eventParams.getSubBiz());
            reportEvent.commonPackage.needEncrypt = eventParams.isNeedEncrypt();
            reportEvent.commonPackage.h5ExtraAttr = StringUtils2.emptyIfNull(eventParams.getH5ExtraAttr());
            // appPackage was just built by buildCommonPackage, so it is present here; the
            // container falls back to NATIVE when none is given.
            reportEvent.commonPackage.appPackage.container = StringUtils2.orDefault(eventParams.getContainer(), "NATIVE");
        }

        // Computed once per helper: the short standard-time name, a space, then the zone id, e.g.
        // "PST America/Los_Angeles".
        if (StringUtils2.isEmpty(mTimeZoneName)) {
            TimeZone tz = TimeZone.getDefault();
            String fallbackName;
            try {
                fallbackName = tz.getDisplayName(false, TimeZone.SHORT);
            } catch (AssertionError | Exception e) {
                Analytics.get().getConfig().getErrorReporter().report(e);
                fallbackName = "";
            }
            mTimeZoneName = (fallbackName + " " + tz.getID());
        }
        reportEvent.timeZone = mTimeZoneName;

        // Read on every call, so each event carries the lifecycle callbacks' current session id.
        reportEvent.sessionId = mLifecycleCallbacks.getSessionId();

        return reportEvent;
    }

    public static String getPlatformName(int platform) {
        // Codes 0 to 10 map to names; any other code gives an empty string rather than throwing.
        switch (platform) {
            case 0:
                return "UNKNOWN_PLATFORM";
            case 1:
                return "ANDROID_PHONE";
            case 2:
                return "ANDROID_PAD";
            case 3:
                return "IPHONE";
            case 4:
                return "IPAD";
            case 5:
                return "WINDOWS_PC";
            case 6:
                return "ANDROID_PHONE_H5";
            case 7:
                return "IPHONE_H5";
            case 8:
                return "OUTSIDE_ANDROID_H5";
            case 9:
                return "OUTSIDE_IOS_H5";
            case 10:
                return "PC_WEB";
            default:
                return "";
        }
    }
}
