/*
 * Static replacements for the two MAC address getters on NetworkInterface and WifiInfo. Each one
 * returns an empty value when the network is blocked or privacy is disabled. Otherwise it serves
 * the address cached in PrivacyPreferences, and reads the platform value only when that cache is
 * empty, writing it back. toHexString renders the raw byte form as colon-separated hex.
 */
package privacy.guard;

import android.annotation.SuppressLint;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.util.Base64;

import java.net.NetworkInterface;
import java.net.SocketException;

public class NetworkAddresses {

  public static byte[] getHardwareAddress(NetworkInterface nif) throws SocketException {
    byte[] arrayOfByte = new byte[]{};
    // The network block is checked before the enable flag, so a blocked provider gets an empty
    // array even with privacy enabled.
    if (PrivacyManager.InstanceHolder.instance.isNetworkBlocked()) {
      return arrayOfByte;
    }

    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      PrivacyPreferences preferences = PrivacyManager.InstanceHolder.instance.getPreferences();
      try {
        // The cache holds Base64 text of the raw bytes under one key. A decode failure is printed
        // and leaves the empty array, which falls through to the interface query below.
        if (preferences != null && !TextUtils.isEmpty(preferences.getHardwareAddress())) {
          String address = preferences.getHardwareAddress();
          arrayOfByte = Base64.decode(address, Base64.DEFAULT);
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
      // Null or zero length means there is no usable cache. A SocketException from the interface
      // query is not caught and reaches the caller, and a null result from the interface is
      // returned as is without being cached.
      if (arrayOfByte == null || arrayOfByte.length == 0) {
        arrayOfByte = nif.getHardwareAddress();
        if (preferences != null && arrayOfByte != null && arrayOfByte.length > 0) {
          preferences.setHardwareAddress(Base64.encodeToString(arrayOfByte, Base64.DEFAULT));
        }
      }
    }
    String message = " getHardwareAddress... " + toHexString(arrayOfByte)
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();
    return arrayOfByte;
  }

  /**
   * Writes each byte as two upper-case hex digits plus a colon, then drops the final colon. The
   * bytes 0x0A and 0xFF give "0A:FF", because %X prints a negative byte as unsigned. Null or empty
   * input gives "".
   */
  public static String toHexString(byte[] addr) {
    if (addr == null || addr.length == 0) {
      return "";
    }
    StringBuilder buf = new StringBuilder();
    for (byte b : addr) {
      buf.append(String.format("%02X:", b));
    }
    if (buf.length() > 0) {
      buf.deleteCharAt(buf.length() - 1);
    }
    return buf.toString();
  }

  @SuppressLint("HardwareIds")
  public static String getMacAddress(WifiInfo wifiInfo) {
    if (PrivacyManager.InstanceHolder.instance.isNetworkBlocked()) {
      return "";
    }
    String macAddress = "";
    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      PrivacyPreferences preferences = PrivacyManager.InstanceHolder.instance.getPreferences();
      if (preferences != null) {
        macAddress = preferences.getMacAddress();
      }
      // An empty or null cached value triggers the WifiInfo query. Its result is written back even
      // when empty, so an empty reading is requested again on the next call.
      if (TextUtils.isEmpty(macAddress)) {
        macAddress = wifiInfo.getMacAddress();
        if (preferences != null) {
          preferences.setMacAddress(macAddress);
        }
      }
    }
    String message = " getMacAddress... " + macAddress
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();
    return macAddress;
  }
}
