/*
 * Turns the device's Wi-Fi scan results and current connection into serializable WifiEntry
 * records, and builds or looks up saved network configurations. Each method gets the WifiManager
 * from the application context and returns null when it is unavailable. getScanInfoList and
 * getConnectedInfo both read scans through getScanResults, which returns null instead of throwing.
 * getConnectedInfo takes the scan result whose BSSID and SSID match the live connection, and falls
 * back to the connection info alone when none match. createConfiguration and getConfiguredNetwork
 * both use SSIDs wrapped in double quotes.
 */
package com.kwai.evmero.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.helper.StringUtils2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WifiUtils {
  /**
   * One access point as plain data. The SerializedName keys fix the JSON names, so renaming a
   * field does not change the serialized form. A field that no code path sets keeps its default of
   * null or 0.
   */
  public static final class WifiEntry implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("ssid")
    public String ssid;

    @SerializedName("bssid")
    public String bssid;

    @SerializedName("frequency")
    public int frequency;

    @SerializedName("level")
    public int level;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("capabilities")
    public String capabilities;
  }

  /**
   * Never returns null: when the manager is missing or the scan read fails, the result is an empty
   * list.
   */
  public static List<WifiUtils.WifiEntry> getScanInfoList(Context context) {
    List<ScanResult> list = getScanResults(context);
    List<WifiEntry> results = new ArrayList<>();

    if (list != null) {
      for (ScanResult r : list) {
        WifiUtils.WifiEntry item = new WifiUtils.WifiEntry();
        item.ssid = r.SSID;
        item.bssid = r.BSSID;
        item.capabilities = r.capabilities;
        item.level = r.level;
        item.frequency = r.frequency;

        // ScanResult.timestamp exists only from API 17 (JELLY_BEAN_MR1), so on older devices
        // timestamp stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          item.timestamp = r.timestamp;
        }

        results.add(item);
      }
    }

    return results;
  }

  /**
   * Returns null unless the supplicant state is COMPLETED, meaning the device has finished joining
   * a network.
   */
  public static WifiUtils.WifiEntry getConnectedInfo(Context context) {
    WifiManager wifiMgr = (WifiManager) context.getApplicationContext()
        .getSystemService(Context.WIFI_SERVICE);
    if (wifiMgr == null) {
      return null;
    }
    WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
    if (wifiInfo == null || wifiInfo.getSupplicantState() != SupplicantState.COMPLETED) {
      return null;
    }
    List<ScanResult> list = getScanResults(context);
    if (list != null) {
      for (ScanResult r : list) {
        // Both BSSID and SSID must match, and entries with a null on either side are skipped.
        // Quotes are stripped on both sides because the connection may report the name in quotes:
        // "\"Home\"" and "Home" both compare as Home.
        if (wifiInfo.getBSSID() != null && r.BSSID != null &&
            TextUtils.equals(wifiInfo.getBSSID().replace("\"", ""),
                r.BSSID.replace("\"", ""))) {
          if (wifiInfo.getSSID() != null && r.SSID != null &&
              TextUtils.equals(wifiInfo.getSSID().replace("\"", ""),
                  r.SSID.replace("\"", ""))) {
            // Filled from the scan result, so ssid keeps the scan's own form and level,
            // capabilities and timestamp are real values.
            WifiUtils.WifiEntry item = new WifiUtils.WifiEntry();
            item.ssid = r.SSID;
            item.bssid = r.BSSID;
            item.capabilities = r.capabilities;
            item.level = r.level;
            item.frequency = r.frequency;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
              item.timestamp = r.timestamp;
            }
            return item;
          }
        }
      }
    }
    // No matching scan result: fall back to what the connection info provides
    WifiUtils.WifiEntry item = new WifiUtils.WifiEntry();
    // Here ssid is exactly what getSSID returns, quotes included, and level, capabilities and
    // timestamp stay 0 or null.
    item.ssid = wifiInfo.getSSID();
    item.bssid = wifiInfo.getBSSID();
    // WifiInfo.getFrequency is available only from API 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      item.frequency = wifiInfo.getFrequency();
    }
    return item;
  }

  /**
   * May return null, so callers must check before iterating.
   */
  public static @Nullable
  List<ScanResult> getScanResults(Context context) {
    WifiManager wifiMgr = (WifiManager) context.getApplicationContext()
        .getSystemService(Context.WIFI_SERVICE);
    if (wifiMgr == null) {
      return null;
    }
    List<ScanResult> list = null;
    // Any exception from the scan read, such as a SecurityException, is caught, and the method
    // returns the null set above.
    try {
      list = wifiMgr.getScanResults();
    } catch (Exception e) {
    }

    return list;
  }

  /**
   * Builds an open network with no key management. The SSID is wrapped in quotes and the cipher
   * and protocol bit sets are all enabled.
   */
  public static WifiConfiguration createConfiguration(String ssid) {
    WifiConfiguration wifiConfig = new WifiConfiguration();

    // getConfiguredNetwork matches saved networks against the SSID wrapped in double quotes, so
    // the value stored here must follow that form to be found later.
    wifiConfig.SSID = StringUtils2.concat3("\"", ssid, "\"");

    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

    wifiConfig.wepTxKeyIndex = 0;

    wifiConfig.status = WifiConfiguration.Status.ENABLED;
    wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
    wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
    wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
    wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
    wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

    return wifiConfig;
  }

  /**
   * Returns null when there is no manager, no saved-network list, or no saved network with the
   * quoted name.
   */
  public static WifiConfiguration getConfiguredNetwork(Context context, String ssid) {
    WifiManager wifiMgr = (WifiManager) context.getApplicationContext()
        .getSystemService(Context.WIFI_SERVICE);
    if (wifiMgr == null) {
      return null;
    }

    List<WifiConfiguration> networks = wifiMgr.getConfiguredNetworks();
    if (networks == null) {
      return null;
    }

    // The loop returns the first match, so if several saved networks share a name, the earlier one
    // in the list wins.
    for (WifiConfiguration conf : networks) {
      // Configured SSIDs are stored wrapped in double quotes
      if (conf.SSID.equals("\"" + ssid + "\"")) {
        return conf;
      }
    }

    return null;
  }
}
