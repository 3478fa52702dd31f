package com.kwai.chat.kwailink.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.data.PushTokenInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Link settings: timeouts, heartbeat interval, packet size limit, and the values the server hands out
 * at register time (instance id, compression threshold, net check domains). The instance id is kept
 * across restarts.
 */
public final class ConfigManager {

    private static final String PREF_NAME = "kwailink_config";
    private static final String KEY_INSTANCE_ID = "instance_id";

    private static final int REQUEST_TIMEOUT_MS = 15 * 1000;
    private static final int REQUEST_CACHED_TIMEOUT_MS = 60 * 1000;
    private static final int CONNECTION_TIMEOUT_MS = 10 * 1000;
    private static final long DNS_TIMEOUT_MS = 3 * 1000L;
    private static final int MAX_PACKET_SIZE = 3 * 1024 * 1024;

    /** Payloads longer than this many bytes are sent compressed; the server may change it. */
    public static volatile int slz4CompressionThresholdBytes = 1024;

    private static volatile long sInstanceId = -1;
    private static volatile String[] sNetCheckDomains = new String[0];
    private static volatile List<PushTokenInfo> sPushTokenInfoList = Collections.emptyList();

    private ConfigManager() {
    }

    private static SharedPreferences prefs() {
        Context context = KwaiLinkGlobal.context;
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static long getConfigDataLong(String key, long defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public static int getRequestTimeout() {
        return REQUEST_TIMEOUT_MS;
    }

    public static int getRequestCachedTimeOut() {
        return REQUEST_CACHED_TIMEOUT_MS;
    }

    public static int getConnetionTimeout() {
        return CONNECTION_TIMEOUT_MS;
    }

    public static long getDnsTimeout() {
        return DNS_TIMEOUT_MS;
    }

    public static int getMaxPacketSize() {
        return MAX_PACKET_SIZE;
    }

    public static long getHeartBeatIntervalInMillis() {
        return KwaiLinkGlobal.linkGlobalConfig != null ? KwaiLinkGlobal.linkGlobalConfig.getHeartBeatInterval()
                : com.kwai.chat.kwailink.base.LinkGlobalConfig.DEFAULT_HEART_BEAT_INTERVAL;
    }

    public static int getHeartBeatIntervalInSecond() {
        return (int) (getHeartBeatIntervalInMillis() / 1000);
    }

    public static long getInstanceId() {
        if (sInstanceId < 0) {
            sInstanceId = getConfigDataLong(KEY_INSTANCE_ID, 0L);
        }
        return sInstanceId;
    }

    public static void updateInstanceId(long instanceId) {
        sInstanceId = instanceId;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(KEY_INSTANCE_ID, instanceId).apply();
        }
    }

    public static void updateLz4CompressionThresholdBytes(int thresholdBytes) {
        if (thresholdBytes > 0) {
            slz4CompressionThresholdBytes = thresholdBytes;
        }
    }

    public static void updateNetCheckDomains(String[] domains) {
        sNetCheckDomains = domains == null ? new String[0] : domains.clone();
    }

    /** First net check domain the server gave, or null before it gave any. */
    public static String getPingDomain() {
        String[] domains = sNetCheckDomains;
        return domains.length > 0 ? domains[0] : null;
    }

    public static List<PushTokenInfo> getPushTokenInfoList() {
        return sPushTokenInfoList;
    }

    public static void updatePushTokenInfoList(List<PushTokenInfo> pushTokenInfoList) {
        sPushTokenInfoList = pushTokenInfoList == null ? Collections.<PushTokenInfo>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(pushTokenInfoList));
    }
}
