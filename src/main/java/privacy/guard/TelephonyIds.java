/*
 * Wraps TelephonyManager and SubscriptionInfo identifier getters so that a value, once stored
 * non-empty in PrivacyPreferences, is served from there instead of the platform. Every method
 * follows the same order. A telephony block returns "", and a disabled privacy flag also returns
 * "". Otherwise the cached value is used, and on an empty cache the platform call runs and its
 * result is stored. Exceptions raised inside the cache-or-platform step are printed rather than
 * thrown, and the method returns whatever result held at that moment.
 */
package privacy.guard;

import static android.Manifest.permission.READ_PHONE_NUMBERS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

public class TelephonyIds {

  /**
   * 该方法对应包含: {@link TelephonyManager#getDeviceId()}
   * @param telephonyManager origin telephonyManager
   */
  @RequiresPermission(anyOf = {READ_PHONE_STATE, READ_SMS, READ_PHONE_NUMBERS})
  @SuppressLint("HardwareIds")
  public static String getDeviceId(TelephonyManager telephonyManager) {
    // Blocking is checked before the enable flag, so a blocked provider gets "" even with privacy
    // enabled.
    if (PrivacyManager.InstanceHolder.instance.isTelephonyBlocked()) {
      return "";
    }
    String result = "";
    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      try {
        PrivacyPreferences preferences = PrivacyManager.InstanceHolder.instance.getPreferences();
        if (preferences != null) {
          result = preferences.getDeviceId();
        }
        // An empty or null cached value counts as a miss. If the platform also returns null, null
        // is returned and nothing usable is cached, so the next call queries the platform again.
        if (TextUtils.isEmpty(result)) {
          result = telephonyManager.getDeviceId();
          if (preferences != null) {
            preferences.setDeviceId(result);
          }
        }
      } catch (Exception ignored) {
        // A SecurityException from the platform call, raised when the permission is missing, lands
        // here, and the method returns "" because the cache was empty.
        ignored.printStackTrace();
      }
    }
    String message = " getDeviceId..." + result
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();
    return result;
  }

  /**
   * 该方法包含: {@link TelephonyManager#getImei()}
   * @param telephonyManager origin telephonyManager
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  @RequiresPermission(anyOf = {READ_PHONE_STATE})
  @SuppressLint("HardwareIds")
  public static String getImei(TelephonyManager telephonyManager) {
    if (PrivacyManager.InstanceHolder.instance.isTelephonyBlocked()) {
      return "";
    }
    String result = "";
    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      try {
        PrivacyPreferences preferences = PrivacyManager.InstanceHolder.instance.getPreferences();
        if (preferences != null) {
          result = preferences.getImei();
        }
        if (TextUtils.isEmpty(result)) {
          // This platform call exists only from API 26, which the RequiresApi annotation passes on
          // to callers as a guard they must add.
          result = telephonyManager.getImei();
          if (preferences != null) {
            preferences.setImei(result);
          }
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
    String message = " getImei..." + result
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();
    return result;
  }

  /**
   * 该方法包含: {@link TelephonyManager#getLine1Number()}
   * <p>
   * 表示 TelephonyManager 获取的电话号码
   * </p>
   * @param telephonyManager origin telephonyManager
   */
  @RequiresPermission(anyOf = {READ_PHONE_STATE, READ_SMS, READ_PHONE_NUMBERS})
  @SuppressLint("HardwareIds")
  public static String getLine1Number(TelephonyManager telephonyManager) {
    if (PrivacyManager.InstanceHolder.instance.isTelephonyBlocked()) {
      return "";
    }
    String result = "";
    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      try {
        PrivacyPreferences preferences = PrivacyManager.InstanceHolder.instance.getPreferences();
        if (preferences != null) {
          result = preferences.getPhoneNumber();
        }
        // The phone number cache has one key and nothing here clears it, so a number read once
        // keeps being served from preferences.
        if (TextUtils.isEmpty(result)) {
          result = telephonyManager.getLine1Number();
          if (preferences != null) {
            preferences.setPhoneNumber(result);
          }
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
    String message = " getLine1Number..." + result
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();
    return result;
  }

  /**
   * 该方法包含: {@link TelephonyManager#getSubscriberId()}
   * <p>
   * 对应 IMSI
   * </p>
   * @param telephonyManager origin telephonyManager
   */
  @RequiresPermission(anyOf = {READ_PHONE_STATE, READ_SMS, READ_PHONE_NUMBERS})
  @SuppressLint("HardwareIds")
  public static String getSubscriberId(TelephonyManager telephonyManager) {
    if (PrivacyManager.InstanceHolder.instance.isTelephonyBlocked()) {
      return "";
    }
    String result = "";
    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      try {
        PrivacyPreferences preferences = PrivacyManager.InstanceHolder.instance.getPreferences();
        if (preferences != null) {
          result = preferences.getSubscriberId();
        }
        if (TextUtils.isEmpty(result)) {
          // The IMSI is cached under the plain subscriberId key, without any slot suffix.
          result = telephonyManager.getSubscriberId();
          if (preferences != null) {
            preferences.setSubscriberId(result);
          }
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
    String message = " getSubscriberId..." + result
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();
    return result;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @RequiresPermission(anyOf = {READ_PHONE_STATE, READ_SMS, READ_PHONE_NUMBERS})
  @SuppressLint("HardwareIds")
  public static String getDeviceIdForSlot(TelephonyManager telephonyManager, int slotIndex) {
    if (PrivacyManager.InstanceHolder.instance.isTelephonyBlocked()) {
      return "";
    }
    String result = "";
    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      try {
        PrivacyPreferences preferences = PrivacyManager.InstanceHolder.instance.getPreferences();
        if (preferences != null) {
          // slotIndex picks both the cache key, such as "deviceId_0" for slot 0, and the platform
          // query, so each slot is cached apart from the plain getDeviceId value.
          result = preferences.getDeviceId(slotIndex);
        }
        if (TextUtils.isEmpty(result)) {
          result = telephonyManager.getDeviceId(slotIndex);
          if (preferences != null) {
            preferences.setDeviceIdForSlot(result, slotIndex);
          }
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
    String message = " getDeviceId..." + result
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();
    return result;
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  @RequiresPermission(anyOf = {READ_PHONE_STATE})
  @SuppressLint("HardwareIds")
  public static String getImeiForSlot(TelephonyManager telephonyManager, int slotIndex) {
    if (PrivacyManager.InstanceHolder.instance.isTelephonyBlocked()) {
      return "";
    }
    String result = "";
    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      try {
        PrivacyPreferences preferences = PrivacyManager.InstanceHolder.instance.getPreferences();
        if (preferences != null) {
          // Slot 1 reads and writes "imei_1", independent of the unsuffixed IMEI that getImei
          // caches.
          result = preferences.getImei(slotIndex);
        }
        if (TextUtils.isEmpty(result)) {
          result = telephonyManager.getImei(slotIndex);
          if (preferences != null) {
            preferences.setImeiForSlot(result, slotIndex);
          }
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
    String message = " getImei..." + result
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();
    return result;
  }

  /**
   * Each subscription is cached under its own key, for example "iccId_2" for subscription id 2.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
  @RequiresPermission(anyOf = {READ_PHONE_STATE, READ_SMS})
  public static String getIccId(SubscriptionInfo subscriptionInfo) {
    if (PrivacyManager.InstanceHolder.instance.isTelephonyBlocked()) {
      return "";
    }
    String result = "";
    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      // This runtime check mirrors the API 22 requirement, so older devices get "" instead of a
      // call into SubscriptionInfo.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        try {
          PrivacyPreferences preferences = PrivacyManager.InstanceHolder.instance.getPreferences();
          if (preferences != null) {
            result = preferences.getIccId(subscriptionInfo.getSubscriptionId());
          }
          if (TextUtils.isEmpty(result)) {
            // On API levels above 29 the subscription id, turned into text, is stored and returned
            // in place of the ICCID, so subscription 2 yields "2".
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
              result = "" + subscriptionInfo.getSubscriptionId();
            } else {
              // The "" prefix turns a null ICCID into the text "null". That value is non-empty, so
              // it is cached and served on later calls.
              result = "" + subscriptionInfo.getIccId();
            }
            if (preferences != null) {
              preferences.setIccId(result, subscriptionInfo.getSubscriptionId());
            }
          }
        } catch (Exception ignored) {
          ignored.printStackTrace();
        }
      }
    }
    String message = " getIccId..." + result
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();
    return result;
  }

}
