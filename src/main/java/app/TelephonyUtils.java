/*
 * Supplies telephony identifiers (subscriber ID, device ID, IMEI, MEID, voicemail number) and SIM
 * details by reading them through TelephonyManager, SubscriptionManager, reflection or
 * TelephonyIds, then caching the results in static fields and per-id maps. invokeTelephonyMethod
 * handles intercepted TelephonyManager calls: it sends getSubscriberId, getDeviceId, getImei and
 * getMeid to the cached getters and otherwise invokes the real method. When isMiuiCached is true,
 * a lookup that has already run returns its stored result even if that result is null; otherwise a
 * null result is read again on the next call. The identifier reads return null without
 * READ_PHONE_STATE.
 */
package app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.reflect.ReflectUtils;
import privacy.guard.TelephonyIds;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class TelephonyUtils {
    /**
     * Created from the global context when the class initialises, so AppGlobals.sContext must be
     * set before any member is first used.
     */
    public static TelephonyManager telephonyManager =
            (TelephonyManager) AppGlobals.sContext.getSystemService(Context.TELEPHONY_SERVICE);
    /**
     * Null below API 22, because the static block assigns it only from that level.
     */
    public static SubscriptionManager subscriptionManager;
    /**
     * This flag and the other Loaded flags record that a lookup ran; they matter only under
     * isMiuiCached, where they let a null result be served from cache.
     */
    public static Boolean subscriberIdLoaded = false;
    /**
     * This map and the other per-id caches are keyed by subscription or slot id; every entry is
     * stored with cacheValid true.
     */
    public static HashMap<Integer, CachedValue> subscriberIdCache = new HashMap<Integer, CachedValue>();
    public static String subscriberId;
    public static Boolean deviceIdLoaded = false;
    public static HashMap<Integer, CachedValue> deviceIdCache = new HashMap<Integer, CachedValue>();
    public static String deviceId;
    public static Boolean imeiLoaded = false;
    public static HashMap<Integer, CachedValue> imeiCache = new HashMap<Integer, CachedValue>();
    public static HashMap<Integer, CachedValue> meidCache = new HashMap<Integer, CachedValue>();
    public static String sImei;
    public static Boolean voiceMailLoaded = false;
    public static String voiceMailNumber;
    public static List<SubscriptionInfo> activeSubscriptionInfos;
    public static Boolean subscriptionsLoaded = false;

    /**
     * Null until isMiuiCached first calls checkMiuiVersion, then holds its answer for the life of
     * the process.
     */
    public static Boolean miuiCached = null;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            subscriptionManager = (SubscriptionManager) AppGlobals.sContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        }
    }

    /**
     * Calls the hidden getDefaultDataPhoneId by reflection; returns -1 below API 22 or when the
     * call throws a RuntimeException. getDefaultDataSubscriptionId below follows the same pattern.
     */
    public static int getDefaultDataPhoneId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            try {
                return (int) ReflectUtils.callMethod(
                        subscriptionManager, "getDefaultDataPhoneId");
            } catch (RuntimeException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    public static int getDefaultDataSubscriptionId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            try {
                return (int) ReflectUtils.callMethod(
                        subscriptionManager, "getDefaultDataSubscriptionId");
            } catch (RuntimeException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * Any Throwable from the reflective getImei call is swallowed, and null is returned.
     */
    public static String readImei() {
        if (!hasPhoneStatePermission(AppGlobals.sContext)) {
            return null;
        }
        String imei = null;
        try {
            imei = (String) ReflectUtils.callMethod(telephonyManager, "getImei");
        } catch (Throwable ignore) {
        }
        return imei;
    }

    /**
     * Returns true only when the property, with its first character dropped, is a number of at
     * least 12: "V12" gives 12, so true; "V9" gives 9, so false. An empty, one-character or
     * non-numeric value gives false, as does any reflection failure.
     */
    public static Boolean checkMiuiVersion() {
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String version = (String) get.invoke(c, "ro.miui.ui.version.name");
            if (!TextUtils.isEmpty(version)) {
                if (version.length() < 2) {
                    return false;
                }
                try {
                    int value = Integer.valueOf(version.substring(1));
                    if (value < 12) {
                        return false;
                    }
                } catch (NumberFormatException ignore) {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Exact matches against three fixed operator codes; TextUtils.equals accepts null, so a null
     * operator gives false.
     */
    public static boolean isChinaMobileOperator(String operator) {
        return TextUtils.equals(operator, "46000") || TextUtils.equals(operator, "46002") ||
                TextUtils.equals(operator, "46007");
    }

    public static Boolean isMiuiCached() {
        if (miuiCached == null) {
            miuiCached = checkMiuiVersion();
        }
        return miuiCached;
    }

    /**
     * Returns 1 when the reflective call fails; getSimCount below uses the same default.
     */
    public static int getPhoneCount(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int count = 1;
        try {
            count = (int) ReflectUtils.callMethod(
                    telephonyManager, "getPhoneCount");
        } catch (Throwable ignore) {
        }
        return count;
    }

    /**
     * Prefix match, unlike isChinaMobileOperator, so a longer operator string that begins with
     * either code also counts; null gives false.
     */
    public static boolean isChinaUnicomOperator(String operator) {
        return operator != null && (operator.startsWith("46001") ||
                operator.startsWith("46009"));
    }

    public static int getSimCount(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int count = 1;
        try {
            count = (int) ReflectUtils.callMethod(
                    telephonyManager, "getSimCount");
        } catch (Throwable ignore) {
        }
        return count;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Any exception, including one caused by a null manager, gives an empty string
            // instead.
            return tm.getSimOperator();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same permission gate and swallow-to-null handling as readImei, using the getDeviceId
     * overload that takes an int.
     */
    public static String readDeviceIdForSlot(int slotId) {
        if (!hasPhoneStatePermission(AppGlobals.sContext)) {
            return null;
        }
        String deviceId = null;
        try {
            deviceId = (String) ReflectUtils.callMethod(telephonyManager, "getDeviceId", slotId);
        } catch (Throwable ignore) {
        }
        return deviceId;
    }

    public static String readImeiForSlot(int slotId) {
        if (!hasPhoneStatePermission(AppGlobals.sContext)) {
            return null;
        }
        String imei = null;
        try {
            imei = (String) ReflectUtils.callMethod(telephonyManager, "getImei", slotId);
        } catch (Throwable ignore) {
        }
        return imei;
    }

    public static String readMeid(int slotId) {
        // getMeid exists only from API 26, so older builds return null without calling it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || !hasPhoneStatePermission(AppGlobals.sContext)) {
            return null;
        }
        try {
            return telephonyManager.getMeid(slotId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * First, a cached non-null value is returned. Under isMiuiCached, a cached null is returned as
     * well. Otherwise the id is read and stored, replacing any older entry. Example: on a device
     * where isMiuiCached is false and the read gives null, every call reads again. getMeid,
     * getDeviceId(int) and getImei(int) use the same steps.
     */
    public static String getCachedSubscriberId(int subId) {
        if (subscriberIdCache.containsKey(subId) &&
                subscriberIdCache.get(subId).mValue != null) {
            return subscriberIdCache.get(subId).mValue;
        }
        if (isMiuiCached() && subscriberIdCache.containsKey(subId) &&
                subscriberIdCache.get(subId).cacheValid) {
            return subscriberIdCache.get(subId).mValue;
        }
        String subscriberIdStr;
        subscriberIdStr = readSubscriberIdForSlot(subId);
        subscriberIdCache.put(subId, new CachedValue(subscriberIdStr, true));
        return subscriberIdStr;
    }

    /**
     * Passes subId to the reflective getSubscriberId(int); without the permission it returns null
     * before any call.
     */
    public static String readSubscriberIdForSlot(int subId) {
        if (!hasPhoneStatePermission(AppGlobals.sContext)) {
            return null;
        }
        String subscriberId = null;
        try {
            subscriberId = (String) ReflectUtils.callMethod(telephonyManager, "getSubscriberId", subId);
        } catch (Throwable ignore) {
        }
        return subscriberId;
    }

    public static boolean hasPhoneStatePermission(Context context) {
        if (context == null) {
            return false;
        }
        // Checks the permission for this process's own pid and uid; a null context counts as not
        // granted.
        int perm = context.checkPermission(
                "android.permission.READ_PHONE_STATE",
                android.os.Process.myPid(),
                android.os.Process.myUid());
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This wrapper and the two after it delegate to the cached per-id getters.
     */
    public static String getDeviceIdForSlot(int slotId, Context context) {
        return getDeviceId(slotId);
    }

    public static String getImeiForSlot(int slotId, Context context) {
        return getImei(slotId);
    }

    public static String getMeidForSlot(int slotId, Context context) {
        return getMeid(slotId);
    }

    /**
     * Queries the siminfo provider for the row whose sim_id equals slotId and returns its _id.
     * Returns -1 when there is no cursor or no row, or when the query or column read throws. The
     * finally block closes any cursor that was opened.
     */
    public static int getSimIdForSlot(int slotId, Context context) {
        Uri CONTENT_URI = Uri.parse("content://telephony/siminfo");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CONTENT_URI,
                    new String[]{"_id", "sim_id"},
                    "sim_id = ?",
                    new String[]{String.valueOf(slotId)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return -1;
    }

    public static String getSubscriberIdForSlot(int slotId, Context context) {
        // Below API 22 the slot index itself is the cache key; from API 22 the slot is first
        // mapped to its active subscription id, so the two paths key subscriberIdCache
        // differently.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return getCachedSubscriberId(slotId);
        }
        try {
            SubscriptionInfo info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotId);
            if (info != null) {
                return getCachedSubscriberId(info.getSubscriptionId());
            }
        } catch (Throwable ignore) {
        }
        // Reached when the slot has no active subscription or the lookup threw.
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static List<SubscriptionInfo> getActiveSubscriptionInfoList() {
        // Under isMiuiCached, a list that was loaded is reused even if it is null. Otherwise only
        // a non-null list is reused, and a null one is fetched again.
        if ((isMiuiCached() && subscriptionsLoaded)) {
            return activeSubscriptionInfos;
        }
        if (activeSubscriptionInfos == null) {
            try {
                activeSubscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
                // Set only after the call returns, so a call that throws leaves the flag unset and
                // the next call retries.
                subscriptionsLoaded = true;
            } catch (Throwable ignore) {
            }
        }
        return activeSubscriptionInfos;
    }

    public static String getDeviceId() {
        if (isMiuiCached() && deviceIdLoaded) {
            return deviceId;
        }
        // A non-null id is kept for good; deviceIdLoaded lets MIUI builds also keep a null result.
        if (deviceId == null) {
            deviceId = TelephonyIds.getDeviceId(telephonyManager);
            deviceIdLoaded = true;
        }
        return deviceId;
    }

    public static String getImei() {
        if (isMiuiCached() && imeiLoaded) {
            return sImei;
        }
        if (sImei == null) {
            sImei = readImei();
            imeiLoaded = true;
        }
        return sImei;
    }

    public static String getMeid(int slotId) {
        if (meidCache.containsKey(slotId) && meidCache.get(slotId).mValue != null) {
            return meidCache.get(slotId).mValue;
        }
        if (isMiuiCached() && meidCache.containsKey(slotId) && meidCache.get(slotId).cacheValid) {
            return meidCache.get(slotId).mValue;
        }
        String imeiStr;
        imeiStr = readMeid(slotId);
        meidCache.put(slotId, new CachedValue(imeiStr, true));
        return imeiStr;
    }

    public static String getSubscriberId() {
        // Unlike getDeviceId, this checks the permission before the cache, so a cached id is not
        // returned once the permission is missing.
        if (!hasPhoneStatePermission(AppGlobals.sContext)) {
            return null;
        }
        if (isMiuiCached() && subscriberIdLoaded) {
            return subscriberId;
        }
        if (subscriberId == null) {
            subscriberId = TelephonyIds.getSubscriberId(telephonyManager);
            subscriberIdLoaded = true;
        }
        return subscriberId;
    }

    public static String getVoiceMailNumber() {
        if (isMiuiCached() && voiceMailLoaded) {
            return voiceMailNumber;
        }
        if (voiceMailNumber == null) {
            try {
                voiceMailNumber = telephonyManager.getVoiceMailNumber();
                // Set only when the call returns, so a call that throws is retried next time.
                voiceMailLoaded = true;
            } catch (Throwable ignore) {
            }
        }
        return voiceMailNumber;
    }

    public static boolean isDataNetworkActive(int subId, Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean ret = false;
        try {
            // True when the reflective getDataNetworkType for subId returns anything but
            // NETWORK_TYPE_UNKNOWN; any exception gives false.
            int state = (int) ReflectUtils.callMethod(telephonyManager, "getDataNetworkType", subId);
            ret = (state != TelephonyManager.NETWORK_TYPE_UNKNOWN);
        } catch (Exception ignore) {
        }
        return ret;
    }

    /**
     * Handles a reflectively dispatched call. For TelephonyManager's getSubscriberId, getDeviceId,
     * getImei and getMeid it returns the cached value, and the args decide whether the no-argument
     * getter or the per-id getter answers. Any other method, or any Throwable during this routing,
     * falls through to invoking the method on the original object with the original args.
     */
    public static Object invokeTelephonyMethod(Method method, Object object, Object[] args) throws InvocationTargetException, IllegalAccessException {
        try {
            if (method.getDeclaringClass().equals(TelephonyManager.class)) {
                String methodName = method.getName();
                noOp("methodName:" + methodName);
                switch (methodName) {
                    case "getSubscriberId":
                        if (args == null) {
                            return getSubscriberId();
                        } else {
                            // Only a null args array selects the no-argument getter here; an empty
                            // array makes args[0] throw, and the catch then sends the call to the
                            // real method.
                            int slotId = (int) args[0];
                            return getCachedSubscriberId(slotId);
                        }
                    case "getDeviceId":
                        if (args == null || args.length == 0) {
                            return getDeviceId();
                        } else {
                            int slotId = (int) args[0];
                            return getDeviceId(slotId);
                        }
                    case "getImei":
                        if (args == null || args.length == 0) {
                            return getImei();
                        } else {
                            int slotId = (int) args[0];
                            return getImei(slotId);
                        }
                    case "getMeid":
                        // With null or empty args, args[0] throws, and the catch turns the call
                        // into a real invocation.
                        int slotId = (int) args[0];
                        return getMeid(slotId);
                    default:
                        break;
                }
            } else {
                noOp("method.getDeclaringClass:" + method.getDeclaringClass() + " methodName:" + method.getName());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return method.invoke(object, args);
    }

    /**
     * Pairs a looked-up value, which may be null, with a flag showing that the lookup ran.
     */
    static class CachedValue {
        public String mValue = "";
        public Boolean cacheValid = false;

        public CachedValue(String value, Boolean valid) {
            mValue = value;
            cacheValid = valid;
        }
    }

    /**
     * Accepts a log message and does nothing with it.
     */
    public static void noOp(String log) {
    }

    public static String getDeviceId(int subId) {
        if (deviceIdCache.containsKey(subId) &&
                deviceIdCache.get(subId).mValue != null) {
            return deviceIdCache.get(subId).mValue;
        }
        if (isMiuiCached() && deviceIdCache.containsKey(subId) &&
                deviceIdCache.get(subId).cacheValid) {
            return deviceIdCache.get(subId).mValue;
        }
        String deviceIdStr;
        deviceIdStr = readDeviceIdForSlot(subId);
        deviceIdCache.put(subId, new CachedValue(deviceIdStr, true));
        return deviceIdStr;
    }

    public static String getImei(int subId) {
        if (imeiCache.containsKey(subId) &&
                imeiCache.get(subId).mValue != null) {
            return imeiCache.get(subId).mValue;
        }
        if (isMiuiCached() && imeiCache.containsKey(subId) &&
                imeiCache.get(subId).cacheValid) {
            return imeiCache.get(subId).mValue;
        }
        String imeiStr;
        imeiStr = readImeiForSlot(subId);
        imeiCache.put(subId, new CachedValue(imeiStr, true));
        return imeiStr;
    }
}
