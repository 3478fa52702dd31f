/*
 * Reports nearby Wi-Fi networks as a stat package. scanWifi requests a new scan when allowed, then
 * reportWifiStat turns the available scan results into WiFiPackage entries, marking the one whose
 * BSSID matches the connected network. The single instance is created lazily through a static
 * holder class.
 */
package app.stat.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import com.kwai.evmero.wifi.WifiUtils;
import im.sdk.evmero.Analytics;
import app.AppContextHolder;

import java.util.List;

public class WifiStatCollector {
    /**
     * The JVM initializes this holder class on first access, so INSTANCE is created once,
     * thread-safely, when getInstance first runs.
     */
    public static class WifiStatCollectorHolder {
        public static final WifiStatCollector INSTANCE = new WifiStatCollector();

        public static WifiStatCollector getInstance() {
            return INSTANCE;
        }
    }

    public static WifiStatCollector getInstance() {
        return WifiStatCollectorHolder.INSTANCE;
    }

    private void reportWifiStat() {
        Context ctx = AppContextHolder.get().getContext();
        List<WifiUtils.WifiEntry> scanInfoList = WifiUtils.getScanInfoList(ctx);
        WifiUtils.WifiEntry connectedInfo = WifiUtils.getConnectedInfo(ctx);
        ClientStat.WiFiStatEvent event;
        // There are three cases: all scan results are reported; with none, the connected network
        // alone is reported as connected; with neither, nothing is sent.
        if (!scanInfoList.isEmpty()) {
            event = new ClientStat.WiFiStatEvent();
            ClientStat.WiFiPackage[] wifiPackages = new ClientStat.WiFiPackage[scanInfoList.size()];
            for (int i = 0; i < scanInfoList.size(); i++) {
                WifiUtils.WifiEntry entry = scanInfoList.get(i);
                // Requires a non-null connected BSSID, so no entry matches when the connection
                // info lacks one.
                boolean connected = connectedInfo != null && connectedInfo.bssid != null
                        && connectedInfo.bssid.equals(entry.bssid);
                wifiPackages[i] = buildWifiPackage(entry, connected);
            }
            event.wifi = wifiPackages;
        } else if (connectedInfo != null) {
            event = new ClientStat.WiFiStatEvent();
            event.wifi = new ClientStat.WiFiPackage[]{buildWifiPackage(connectedInfo, true)};
        } else {
            event = null;
        }
        if (event != null) {
            ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
            statPackage.wifiStatEvent = event;
            Analytics.get().addStatPackage(statPackage);
        }
    }

    @SuppressLint({"MissingPermission"})
    public void scanWifi() {
        Context ctx = AppContextHolder.get().getContext();
        boolean success = true;
        // From API 23, a missing CHANGE_WIFI_STATE permission skips the scan, but the report still
        // runs on the existing results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ctx.checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                success = false;
            }
        }
        if (success) {
            WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService("wifi");
            if (wifiManager != null) {
                try {
                    // startScan only requests a scan and its results arrive asynchronously, so the
                    // report below reads whatever results are already available.
                    wifiManager.startScan();
                } catch (Exception e) {
                    // ignore scan failures
                }
            }
        }
        reportWifiStat();
    }

    private ClientStat.WiFiPackage buildWifiPackage(WifiUtils.WifiEntry entry, boolean connected) {
        ClientStat.WiFiPackage wiFiPackage = new ClientStat.WiFiPackage();
        // Null strings become empty strings, so these package fields are never null.
        wiFiPackage.bssid = entry.bssid == null ? "" : entry.bssid;
        wiFiPackage.ssid = entry.ssid == null ? "" : entry.ssid;
        wiFiPackage.capabilities = entry.capabilities == null ? "" : entry.capabilities;
        wiFiPackage.frequency = entry.frequency;
        wiFiPackage.level = entry.level;
        wiFiPackage.connected = connected;
        wiFiPackage.timestamp = entry.timestamp;
        return wiFiPackage;
    }
}
