/*
 * Persists device identifiers that the wrapper classes read from the platform, in a
 * SharedPreferences file named "privacy". Each identifier has one string key. Per-slot and
 * per-subscription variants append an underscore and the number, so slot 1's IMEI lives under
 * "imei_1" while the plain IMEI stays under "imei". Setters write with apply. Getters return ""
 * for a missing key, which the wrappers treat as a cache miss.
 */
package privacy.guard;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyPreferences {

    public static final String NAME = "privacy";
    public static final String macKey = "mac";
    public static final String deviceIdKey = "deviceId";
    public static final String hardwareKey = "hardware";
    public static final String lineNumberKey = "lineNumber";
    public static final String imeiKey = "imei";
    public static final String subscriberIdKey = "subscriberId";
    public static final String iccIdKey = "iccId";
    public SharedPreferences preferences;

    public PrivacyPreferences(Context context) {
        // The file name is fixed, so every instance reads and writes the same file, and
        // MODE_PRIVATE limits it to this app.
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void setMacAddress(String address) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getter called right afterwards already sees the new value.
        preferences.edit().putString(macKey, address).apply();
    }

    public void setDeviceId(String deviceId) {
        preferences.edit().putString(deviceIdKey, deviceId).apply();
    }

    public void setDeviceIdForSlot(String deviceId, int slotId) {
        // The suffixed key never collides with the plain deviceId key, so the slot and non-slot
        // values are cached separately.
        preferences.edit().putString(deviceIdKey + "_" + slotId, deviceId).apply();
    }

    public void setHardwareAddress(String address) {
        preferences.edit().putString(hardwareKey, address).apply();
    }

    public void setPhoneNumber(String number) {
        preferences.edit().putString(lineNumberKey, number).apply();
    }

    public void setImei(String address) {
        preferences.edit().putString(imeiKey, address).apply();
    }

    public void setSubscriberId(String id) {
        preferences.edit().putString(subscriberIdKey, id).apply();
    }

    public void setImeiForSlot(String imei, int slotId) {
        preferences.edit().putString(imeiKey + "_" + slotId, imei).apply();
    }

    public void setIccId(String id, int subscriptionId) {
        // Keyed by subscription id rather than slot index, so "iccId_3" belongs to subscription 3
        // whichever slot it occupies.
        preferences.edit().putString(iccIdKey + "_" + subscriptionId, id).apply();
    }

    public String getMacAddress() {
        // The default "" lets callers use TextUtils.isEmpty as the single test for an absent
        // value.
        return preferences.getString(macKey, "");
    }

    public String getDeviceId() {
        return preferences.getString(deviceIdKey, "");
    }

    public String getDeviceId(int slotId) {
        return preferences.getString(deviceIdKey + "_" + slotId, "");
    }

    public String getHardwareAddress() {
        return preferences.getString(hardwareKey, "");
    }

    public String getPhoneNumber() {
        return preferences.getString(lineNumberKey, "");
    }

    public String getImei() {
        return preferences.getString(imeiKey, "");
    }

    public String getImei(int slotId) {
        return preferences.getString(imeiKey + "_" + slotId, "");
    }

    public String getSubscriberId() {
        return preferences.getString(subscriberIdKey, "");
    }

    public String getIccId(int subscriptionId) {
        return preferences.getString(iccIdKey + "_" + subscriptionId, "");
    }
}
