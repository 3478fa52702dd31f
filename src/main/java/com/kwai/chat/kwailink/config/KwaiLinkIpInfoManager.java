/*
 * Keeps server addressing data for one country code at a time: backup IPs, a backup host, a port
 * list, and TCP and QUIC "optimum" and "recently" server lists keyed by the string from
 * Device.Network.getKey(). Each value sits in a field that stays null until first read, when it is
 * loaded from the "kwailink_ip_info" preferences file under a key suffixed with the country code.
 * When neither memory nor storage holds a value, the getters fall back to mDefaultServerInfo.
 * Setters update the field at once and hand the JSON encoding and commit to a Runnable passed to
 * post. setCountryCode and clearAll null every field so the next read loads again.
 */
package com.kwai.chat.kwailink.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.kwai.chat.components.clogic.async.CustomHandlerThread;
import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.os.Device;
import com.kwai.chat.kwailink.session.OptimumServerData;
import com.kwai.chat.kwailink.session.RecentlyServerData;
import com.kwai.chat.kwailink.session.ServerData;
import com.kwai.chat.kwailink.session.ServerProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a process-wide singleton through getInstance; its handler thread only runs the Runnables
 * that the save methods post.
 */
public class KwaiLinkIpInfoManager extends CustomHandlerThread {
    public static final String TAG = "KwaiLinkIpInfoManager";
    public static final String PREF_KWAILINK_CONFIG_FILE_NAME = "kwailink_ip_info";
    public static final String PREF_KEY_BACKUP_IP = "backup_ip";
    public static final String PREF_KEY_BACKUP_HOST = "backup_host";
    public static final String PREF_KEY_REMOTE_PORTS = "remote_ports";
    public static final String PREF_KEY_OPTIMUM_TCP_SERVERS = "opt_servers";
    public static final String PREF_KEY_RECENTLY_TCP_SERVERS = "recently_servers";
    public static final String PREF_KEY_OPTIMUM_QUIC_SERVERS = "opt_quic_servers";
    public static final String PREF_KEY_RECENTLY_QUIC_SERVERS = "recently_quic_servers";

    /**
     * Declared volatile so the double-checked locking in getInstance cannot publish a half-built
     * instance to another thread.
     */
    public static volatile KwaiLinkIpInfoManager sInstance;

    /**
     * Fallback source for backup IPs, the backup host and ports; reset never clears it, so it
     * survives changes of country code.
     */
    public KwaiLinkDefaultServerInfo mDefaultServerInfo = null;

    /**
     * Suffix for every preference key read or written here; null or empty means keys are used
     * without a suffix.
     */
    public String mCountryCode;
    /**
     * In each of these fields, null means "not loaded yet"; a getter that finds null reads
     * preferences once and then keeps the result.
     */
    public List<ServerProfile> mRemoteBackupIPList = null;
    public ServerProfile mRemoteBackupHost = null;
    public List<Integer> mRemotePortList = null;
    /**
     * Maps from a Device.Network.getKey() string to the server data stored for that key; the
     * getters install an empty map when nothing is stored, so storage is read only once per reset.
     */
    public ConcurrentHashMap<String, OptimumServerData> mOptimumQuicIPMap = null;
    public ConcurrentHashMap<String, OptimumServerData> mOptimumTcpIPMap = null;
    public ConcurrentHashMap<String, RecentlyServerData> mRecentlyQuicIPMap = null;
    public ConcurrentHashMap<String, RecentlyServerData> mRecentlyTcpIPMap = null;

    public KwaiLinkIpInfoManager() {
        // Thread named by TAG at default priority.
        super(TAG, Process.THREAD_PRIORITY_DEFAULT, false);
    }

    /**
     * Double-checked locking on the class object: the unlocked check avoids taking the lock after
     * creation, and the second check stops two racing callers from each building an instance.
     */
    public static KwaiLinkIpInfoManager getInstance() {
        if (sInstance == null) {
            synchronized (KwaiLinkIpInfoManager.class) {
                if (sInstance == null) {
                    sInstance = new KwaiLinkIpInfoManager();
                }
            }
        }
        return sInstance;
    }


    /**
     * reset must run before the new code is stored, so values loaded for the previous country
     * cannot be returned under the new one.
     */
    public void setCountryCode(String countryCode) {
        //首先要清除掉之前国家的的所有信息
        reset();
        mCountryCode = countryCode;
    }


    /**
     * Clears the whole preferences file, covering every country suffix, and then drops the
     * in-memory copies.
     */
    public synchronized void clearAll() {
        deleteAllSP();
        reset();
    }

    /**
     * Only nulls the references; the next getter then reloads from preferences using whatever
     * mCountryCode holds at that time.
     */
    private synchronized void reset() {
        //连接信息
        if (mRemoteBackupIPList != null)
            mRemoteBackupIPList = null;
        if (mRemoteBackupHost != null) {
            mRemoteBackupHost = null;
        }
        if (mRemotePortList != null) {
            mRemotePortList = null;
        }
        if (mOptimumTcpIPMap != null) {
            mOptimumTcpIPMap = null;
        }

        if (mRecentlyTcpIPMap != null) {
            mRecentlyTcpIPMap = null;
        }

        if (mOptimumQuicIPMap != null) {
            mOptimumQuicIPMap = null;
        }

        if (mRecentlyQuicIPMap != null) {
            mRecentlyQuicIPMap = null;
        }
    }

    /**
     * 该接口从远端下发获取
     */
    public synchronized List<ServerProfile> getBackupServerList() {
        // Runs at most once per reset when storage holds something; when storage holds nothing,
        // the load returns null and this branch runs again on the next call.
        if (mRemoteBackupIPList == null) {//若内存中没有，就尝试从本地拿
            mRemoteBackupIPList = loadRemoteBackupIpList(mCountryCode);
        }
        // An empty list counts as missing. Example: stored "[]" loads as an empty list, so the
        // default backup IP list is returned. Without default info the remote value is returned
        // even when it is null or empty.
        if ((mRemoteBackupIPList == null || mRemoteBackupIPList.isEmpty())
                && mDefaultServerInfo != null) {
            return mDefaultServerInfo.getDefaultBackupIpServerProfileList();
        } else {
            return mRemoteBackupIPList;
        }
    }

    /**
     * 设置备份IP地址，并更新到内存和存到本地
     */
    public synchronized void setRemoteBackupServerList(List<ServerProfile> ipList) {
        // Memory is updated at once; saveRemoteBackupIpList skips writing when the list is null or
        // empty, so storage keeps its older value in that case.
        mRemoteBackupIPList = ipList;
        saveRemoteBackupIpList(mRemoteBackupIPList, mCountryCode);
    }

    /**
     * Returns "" rather than null when neither a stored nor a default host exists.
     */
    public String getBackupHost() {
        ServerProfile backupHost = getBackupHostServer();
        if (backupHost != null) {
            return backupHost.getServerIP();
        }
        return "";
    }

    private synchronized ServerProfile getBackupHostServer() {
        if (mRemoteBackupHost == null) { //若内存中没有，就尝试从本地拿
            // loadRemoteBackupHost never returns null; when nothing is stored it returns an empty
            // ServerProfile, which keeps this field non-null, so later calls skip the preference
            // read.
            mRemoteBackupHost = loadRemoteBackupHost(mCountryCode);
        }
        // isValid decides whether the stored or empty profile is used; otherwise the default host
        // profile is returned, or null when no default info is set.
        if (mRemoteBackupHost != null && mRemoteBackupHost.isValid()) {
            return mRemoteBackupHost;
        } else if (mDefaultServerInfo != null) {
            return mDefaultServerInfo.getDefaultBackupHostServerProfile();
        } else {
            return null;
        }
    }

    /**
     * A null host is ignored, so neither memory nor storage is cleared by passing null.
     */
    public synchronized void setRemoteBackupHostServer(ServerProfile host) {
        if (host != null) {
            mRemoteBackupHost = host;
            saveRemoteBackupHost(mRemoteBackupHost, mCountryCode);
        }
    }

    /**
     * Checks only the in-memory remote host and does not load from preferences. The comparison
     * ignores case, and the default info is consulted only when no remote host with an IP is held.
     */
    public boolean isBackupHost(String host) {
        if (mRemoteBackupHost != null
                && mRemoteBackupHost.getServerIP() != null) {
            return mRemoteBackupHost.getServerIP().equalsIgnoreCase(host);
        } else if (mDefaultServerInfo != null) {
            return mDefaultServerInfo.isDefaultBackupHost(host);
        }
        return false;
    }

    public boolean isSameCountryCode(String newCountryCode) {
        return StringUtils.getStringNotNull(newCountryCode).equals(StringUtils.getStringNotNull(mCountryCode));
    }

    /**
     * Not synchronized; it loads the port list lazily like the other getters and copies the list
     * into a new array on each call.
     */
    public int[] getAvailablePorts() {
        if (mRemotePortList == null) {
            mRemotePortList = loadRemotePorts(mCountryCode);
        }
        // Nothing was stored, so an empty list is installed; storage is not read again until reset
        // nulls the field.
        if (mRemotePortList == null) {
            mRemotePortList = new ArrayList<>();
        }
        // Example: stored "[8080,443]" loads as [8080, 443] and is returned as int[]{8080, 443}.
        if (!mRemotePortList.isEmpty()) {
            int[] ports = new int[mRemotePortList.size()];
            for (int i = 0; i < mRemotePortList.size(); i++) {
                ports[i] = mRemotePortList.get(i);
            }
            return ports;
        }

        // An empty remote list falls through to the default info's ports, and to a fixed
        // three-port array when no default info is set.
        if (mDefaultServerInfo != null) {
            return mDefaultServerInfo.getPortArray();
        } else {
            //最后的默认端口
            return new int[]{443, 80, 14000};
        }
    }

    /**
     * Null or empty lists are ignored, so the current ports are kept rather than cleared.
     */
    public synchronized void setRemotePortList(List<Integer> remotePortList) {
        if (remotePortList != null && !remotePortList.isEmpty()) {
            mRemotePortList = remotePortList;
            saveRemotePortList(mRemotePortList, mCountryCode);
        }
    }

    /**
     * Each call wraps the list in fresh OptimumServerData stamped with the current time and files
     * it under the key for the current network.
     */
    public synchronized void setOptimumTcpServerList(List<ServerProfile> optimumServerList) {
        OptimumServerData newOptimumServerData = new OptimumServerData();
        newOptimumServerData.setOptimumServers(optimumServerList);
        newOptimumServerData.setTimeStamp(System.currentTimeMillis());
        String key = Device.Network.getKey();
        // With an empty key nothing is stored in memory or on disk; the call is only logged.
        if (!TextUtils.isEmpty(key)) {
            KwaiLinkLog.v(TAG, "set optimum Tcp server list, key is " + key);
            // If the map was never loaded it starts empty here, and the save below writes only
            // what this in-memory map holds, replacing the whole stored array for this country.
            if (mOptimumTcpIPMap == null) {
                mOptimumTcpIPMap = new ConcurrentHashMap<>();
            }
            mOptimumTcpIPMap.put(key, newOptimumServerData);
            ConcurrentHashMap<String, OptimumServerData> map = mOptimumTcpIPMap;
            // The map reference, not a copy, goes to the posted Runnable, so the write encodes
            // whatever the map holds when that Runnable runs.
            saveMapToSharedPref(PREF_KEY_OPTIMUM_TCP_SERVERS, mCountryCode, map);
        } else {
            KwaiLinkLog.v(TAG, "set optimum Tcp server list, but key is null");
        }
    }


    /**
     * Same flow as setOptimumTcpServerList, but stores into the QUIC map under its own preference
     * key.
     */
    public synchronized void setOptimumQuicServerList(List<ServerProfile> optimumServerList) {
        OptimumServerData newOptimumServerData = new OptimumServerData();
        newOptimumServerData.setOptimumServers(optimumServerList);
        newOptimumServerData.setTimeStamp(System.currentTimeMillis());
        String key = Device.Network.getKey();
        if (!TextUtils.isEmpty(key)) {
            KwaiLinkLog.v(TAG, "set optimum Quic server list, key is " + key);
            if (mOptimumQuicIPMap == null) {
                mOptimumQuicIPMap = new ConcurrentHashMap<>();
            }
            mOptimumQuicIPMap.put(key, newOptimumServerData);
            ConcurrentHashMap<String, OptimumServerData> map = mOptimumQuicIPMap;
            saveMapToSharedPref(PREF_KEY_OPTIMUM_QUIC_SERVERS, mCountryCode, map);
        } else {
            KwaiLinkLog.v(TAG, "set optimum Quic server list, but key is null");
        }
    }

    /**
     * 获取该网络下ip列表
     */
    public synchronized OptimumServerData getOptimumTcpServerList() {
        try {
            if (mOptimumTcpIPMap == null) {//这里是先尝试去获取，拿不到就索性给一个空的先hold住，好过空指针
                mOptimumTcpIPMap = loadOptimumTcpServers(mCountryCode);
                // Nothing stored: an empty map is installed so later calls skip the preference
                // read, and null is returned.
                if (mOptimumTcpIPMap == null) {
                    mOptimumTcpIPMap = new ConcurrentHashMap<>();
                    return null;
                }
            }

            String key = Device.Network.getKey();
            KwaiLinkLog.v(TAG, "get optimum Tcp server list, key is " + key);
            if (!TextUtils.isEmpty(key)) {
                // ConcurrentHashMap.get returns null when this network key has no entry.
                return mOptimumTcpIPMap.get(key);
            } else {
                return null;
            }
        } catch (Throwable ignored) {
            //出错时不抛出，下面保证map不为空
        }
        // Reached only after a Throwable was swallowed; it keeps the invariant that the map is
        // non-null once this getter has run.
        if (mOptimumTcpIPMap == null) {
            mOptimumTcpIPMap = new ConcurrentHashMap<>();
        }
        return null;
    }

    /**
     * Same flow as getOptimumTcpServerList, but for the QUIC map and its preference key.
     */
    public synchronized OptimumServerData getOptimumQuicServerList() {
        try {
            if (mOptimumQuicIPMap == null) {//这里是先尝试去获取，拿不到就索性给一个空的先hold住，好过空指针
                mOptimumQuicIPMap = loadOptimumQuicServers(mCountryCode);
                if (mOptimumQuicIPMap == null) {
                    mOptimumQuicIPMap = new ConcurrentHashMap<>();
                    return null;
                }
            }

            String key = Device.Network.getKey();
            KwaiLinkLog.v(TAG, "get optimum Quic server list, key is " + key);
            if (!TextUtils.isEmpty(key)) {
                return mOptimumQuicIPMap.get(key);
            } else {
                return null;
            }
        } catch (Throwable ignored) {
            //出错时不抛出，下面保证map不为空
        }
        if (mOptimumQuicIPMap == null) {
            mOptimumQuicIPMap = new ConcurrentHashMap<>();
        }
        return null;
    }


    /**
     * Same flow as setOptimumTcpServerList, but builds RecentlyServerData and stores it in the
     * recent TCP map.
     */
    public synchronized void setRecentlyTcpServers(List<ServerProfile> recentlyServerList) {
        RecentlyServerData newRecentlyServerData = new RecentlyServerData();
        newRecentlyServerData.setRecentlyServers(recentlyServerList);
        newRecentlyServerData.setTimeStamp(System.currentTimeMillis());
        String key = Device.Network.getKey();
        if (!TextUtils.isEmpty(key)) {
            KwaiLinkLog.v(TAG, "set recently Tcp server list, key is " + key);
            if (mRecentlyTcpIPMap == null) {
                mRecentlyTcpIPMap = new ConcurrentHashMap<>();
            }
            mRecentlyTcpIPMap.put(key, newRecentlyServerData);
            ConcurrentHashMap<String, RecentlyServerData> map = mRecentlyTcpIPMap;
            saveMapToSharedPref(PREF_KEY_RECENTLY_TCP_SERVERS, mCountryCode, map);
        } else {
            KwaiLinkLog.v(TAG, "set recently Tcp server list, but key is null");
        }
    }

    /**
     * Same flow as setRecentlyTcpServers, but for the recent QUIC map and its preference key.
     */
    public synchronized void setRecentlyQuicServers(List<ServerProfile> recentlyServerList) {
        RecentlyServerData newRecentlyServerData = new RecentlyServerData();
        newRecentlyServerData.setRecentlyServers(recentlyServerList);
        newRecentlyServerData.setTimeStamp(System.currentTimeMillis());
        String key = Device.Network.getKey();
        if (!TextUtils.isEmpty(key)) {
            KwaiLinkLog.v(TAG, "set recently Quic server list, key is " + key);
            if (mRecentlyQuicIPMap == null) {
                mRecentlyQuicIPMap = new ConcurrentHashMap<>();
            }
            mRecentlyQuicIPMap.put(key, newRecentlyServerData);
            ConcurrentHashMap<String, RecentlyServerData> map = mRecentlyQuicIPMap;
            saveMapToSharedPref(PREF_KEY_RECENTLY_QUIC_SERVERS, mCountryCode, map);
        } else {
            KwaiLinkLog.v(TAG, "set recently Quic server list, but key is null");
        }
    }

    /**
     * Same lazy load, empty-map fallback and key lookup as getOptimumTcpServerList, for the recent
     * TCP map.
     */
    public synchronized RecentlyServerData getRecentlyTcpServerList() {
        try {
            if (mRecentlyTcpIPMap == null) {
                mRecentlyTcpIPMap = loadRecentlyTcpServers(mCountryCode);
                if (mRecentlyTcpIPMap == null) {
                    mRecentlyTcpIPMap = new ConcurrentHashMap<>();
                    return null;
                }
            }
            String key = Device.Network.getKey();
            KwaiLinkLog.v(TAG, "get recently Tcp server list, key is " + key);
            if (!TextUtils.isEmpty(key)) {
                return mRecentlyTcpIPMap.get(key);
            } else {
                return null;
            }
        } catch (Throwable ignored) {
            //出错时不抛出，下面保证map不为空
        }
        if (mRecentlyTcpIPMap == null) {
            mRecentlyTcpIPMap = new ConcurrentHashMap<>();
        }
        return null;
    }

    /**
     * Same lazy load, empty-map fallback and key lookup as getOptimumTcpServerList, for the recent
     * QUIC map.
     */
    public synchronized RecentlyServerData getRecentlyQuicServerList() {
        try {
            if (mRecentlyQuicIPMap == null) {
                mRecentlyQuicIPMap = loadRecentlyQuicServers(mCountryCode);
                if (mRecentlyQuicIPMap == null) {
                    mRecentlyQuicIPMap = new ConcurrentHashMap<>();
                    return null;
                }
            }
            String key = Device.Network.getKey();
            KwaiLinkLog.v(TAG, "get recently Quic server list, key is " + key);
            if (!TextUtils.isEmpty(key)) {
                return mRecentlyQuicIPMap.get(key);
            } else {
                return null;
            }
        } catch (Throwable ignored) {
            //出错时不抛出，下面保证map不为空
        }
        if (mRecentlyQuicIPMap == null) {
            mRecentlyQuicIPMap = new ConcurrentHashMap<>();
        }
        return null;
    }

    /**
     * Thin wrappers that bind each map to its preference key before passing it to
     * saveMapToSharedPref.
     */
    private void saveRecentlyQuicServers(ConcurrentHashMap<String, RecentlyServerData> recentlyServerMap, String countryCode) {
        saveMapToSharedPref(PREF_KEY_RECENTLY_QUIC_SERVERS, countryCode, recentlyServerMap);
    }

    private void saveRecentlyTcpServers(ConcurrentHashMap<String, RecentlyServerData> recentlyServerMap, String countryCode) {
        saveMapToSharedPref(PREF_KEY_RECENTLY_TCP_SERVERS, countryCode, recentlyServerMap);
    }

    private void saveOptimumQuicServers(ConcurrentHashMap<String, OptimumServerData> optimumServerMap, String countryCode) {
        saveMapToSharedPref(PREF_KEY_OPTIMUM_QUIC_SERVERS, countryCode, optimumServerMap);
    }

    private void saveOptimumTcpServers(ConcurrentHashMap<String, OptimumServerData> optimumServerMap, String countryCode) {
        saveMapToSharedPref(PREF_KEY_OPTIMUM_TCP_SERVERS, countryCode, optimumServerMap);
    }

    /**
     * The country code is captured at call time, so a later setCountryCode does not change the key
     * this write goes to.
     */
    private void saveRemoteBackupHost(final ServerProfile sp, final String countryCode) {
        if (sp != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Stored as the profile's JSON text, which loadRemoteBackupHost passes back to
                    // ServerProfile's string constructor.
                    putValue(getPrefKeyWithCountryCode(PREF_KEY_BACKUP_HOST, countryCode), sp.toJSONString());
                }
            });
        }
    }

    /**
     * The list is captured by the Runnable, so the encoding reflects its contents when the
     * Runnable runs, not when this method was called.
     */
    private void saveRemoteBackupIpList(List<ServerProfile> serverList, final String countryCode) {
        if (null != serverList && !serverList.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    JSONArray infoJSONArray = new JSONArray();
                    for (ServerProfile profile : serverList) {
                        // Null profiles are skipped, so the stored array can be shorter than the
                        // list passed in.
                        if (profile != null) {
                            JSONObject jsonObject = profile.toJSONObject();
                            infoJSONArray.put(jsonObject);
                        }
                    }
                    String value = infoJSONArray.toString();
                    // Each element is stored as a JSON object; loadRemoteBackupIpList reads each
                    // one back with getString, which turns it into its JSON text.
                    putValue(getPrefKeyWithCountryCode(PREF_KEY_BACKUP_IP, countryCode), value);
                }
            });
        }
    }

    /**
     * Each port is unboxed with intValue, so a null element in the list throws inside the
     * Runnable.
     */
    private void saveRemotePortList(List<Integer> portList, final String countryCode) {
        if (null != portList && !portList.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    JSONArray infoJSONArray = new JSONArray();
                    for (Integer port : portList) {
                        infoJSONArray.put(port.intValue());
                    }
                    String value = infoJSONArray.toString();
                    putValue(getPrefKeyWithCountryCode(PREF_KEY_REMOTE_PORTS, countryCode), value);
                }
            });
        }
    }

    /**
     * 若新的默认配置与当前默认配置一致，先清除所有缓存，再更新默认配置
     */
    public void setKwaiLinkDefaultServerInfo(KwaiLinkDefaultServerInfo defaultServerInfo) {
        // Only when the new defaults match the current ones are all cached and stored values
        // wiped. On the first call mDefaultServerInfo is null, the check returns false, and
        // nothing is cleared.
        boolean areTheSame = checkConsistentServerInfoSettings(defaultServerInfo);
        if (areTheSame) {
            clearAll();
        }
        mDefaultServerInfo = defaultServerInfo;
        if (mDefaultServerInfo != null) {
            KwaiLinkLog.i(TAG, "Set default server info :" + mDefaultServerInfo);
        }
    }

    /**
     * Returns true when the host and the backup IP lists agree. A null host in the new info counts
     * as a match, and if either list is null only the host result counts. The lists are compared
     * by position with ServerProfile.equals, and positions where either side is null are skipped.
     */
    @SuppressWarnings("unused")
    private boolean checkConsistentServerInfoSettings(KwaiLinkDefaultServerInfo serverInfo) {
        if (mDefaultServerInfo == null || serverInfo == null) {
            return false;
        }

        ServerProfile conn = serverInfo.getDefaultBackupHostServerProfile();
        List<ServerProfile> backupIpServerList = serverInfo.getDefaultBackupIpServerProfileList();
        @SuppressWarnings("UnnecessaryLocalVariable") List<ServerProfile> curBackupIpServerList = mDefaultServerInfo.getDefaultBackupIpServerProfileList();

        boolean host = true;
        if (conn != null) {
            host = mDefaultServerInfo.isDefaultBackupHost(conn.getServerIP());
        }
        // Example: new info has host H and a null list while the current info accepts H as its
        // default host; the result is true.
        if (backupIpServerList == null || curBackupIpServerList == null) {
            return host;//这边代表其中之一为空，那么就不用解释了，剩下的就看host就可以了
        }

        if (backupIpServerList.size() != curBackupIpServerList.size()) {
            return false;
        }

        // Example: current [A, B] against new [A, null]; the sizes match, index 1 is skipped, and
        // the result rests on A.equals(A) and the host check.
        for (int i = 0; i < backupIpServerList.size(); i++) {
            if (backupIpServerList.get(i) == null || curBackupIpServerList.get(i) == null) {
                continue;
            }
            if (!backupIpServerList.get(i).equals(curBackupIpServerList.get(i))) {
                return false;
            }
        }

        return host;
    }

    /**
     * No messages are handled; this class queues its background work as Runnables through post.
     */
    @Override
    public void processMessage(Message msg) {
    }

    /**
     * Static, so it can be called without the singleton; any failure, including a missing context,
     * is logged and swallowed.
     */
    public static void deleteAllSP() {
        KwaiLinkLog.i(TAG, "deleteAllSP");
        try {
            SharedPreferences sp = KwaiLinkGlobal.context.getSharedPreferences(PREF_KWAILINK_CONFIG_FILE_NAME,
                    Context.MODE_PRIVATE);
            // commit writes synchronously on the calling thread and blocks until the file is
            // written.
            sp.edit().clear().commit();
        } catch (Throwable e) {
            KwaiLinkLog.e(TAG, "deleteAllSP exception " + e.getMessage());
        }
    }

    /**
     * Called from the posted Runnables, so the synchronous commit runs on this handler thread for
     * the save paths.
     */
    public static void putValue(String key, String value) {
        try {
            // Only the log output is cut to 600 characters; the full value is stored.
            String showValue = value != null && value.length() > 600 ? value.substring(0, 600) : value;
            KwaiLinkLog.i(TAG, "putValue key=" + key + ", value=" + showValue);
            SharedPreferences sp = KwaiLinkGlobal.context.getSharedPreferences(PREF_KWAILINK_CONFIG_FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Throwable e) {
            KwaiLinkLog.e(TAG, "putValue exception " + e.getMessage());
        }
    }

    /**
     * Returns "" both when the key is absent and when reading fails, so callers test with
     * TextUtils.isEmpty rather than for null.
     */
    public static String getValue(String key) {
        KwaiLinkLog.i(TAG, "getValue key=" + key);
        String result = "";
        try {
            SharedPreferences sp = KwaiLinkGlobal.context.getSharedPreferences(PREF_KWAILINK_CONFIG_FILE_NAME,
                    Context.MODE_PRIVATE);
            result = sp.getString(key, result);
        } catch (Throwable e) {
            KwaiLinkLog.e(TAG, "getValue exception " + e.getMessage());
        }
        return result;
    }

    /**
     * Example: ("backup_ip", "BR") gives "backup_ip_BR"; a null or empty code gives "backup_ip"
     * unchanged.
     */
    public static String getPrefKeyWithCountryCode(String key, String countryCode) {
        if (!TextUtils.isEmpty(countryCode)) {
            return key + "_" + countryCode;
        } else {
            return key;
        }
    }

    /**
     * Writes the map as a JSON array of {"key": network key, "value": data.toJSONString()}
     * objects, which loadOptimumMapFromSharedPref and loadRecentlyMapFromSharedPref parse back.
     */
    private void saveMapToSharedPref(String key, final String countryCode, final ConcurrentHashMap<String, ? extends ServerData> map) {
        if (map == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                JSONArray infoJSONArray = new JSONArray();
                // ConcurrentHashMap iteration is weakly consistent, so setters changing the map on
                // other threads cannot make this loop throw ConcurrentModificationException.
                for (Map.Entry<String, ? extends ServerData> entry : map.entrySet()) {
                    if (entry != null && entry.getValue() != null) {
                        // Entries with an empty key are dropped, which matches the loaders
                        // skipping empty keys.
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            JSONObject item = new JSONObject();
                            try {
                                item.put("key", entry.getKey());
                                // An item that fails to encode is skipped on its own; the rest of
                                // the array is still written.
                                item.put("value", entry.getValue().toJSONString());
                                infoJSONArray.put(item);
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                }
                String value = infoJSONArray.toString();
                putValue(getPrefKeyWithCountryCode(key, countryCode), value);
            }
        });
    }

    /**
     * Returns null when nothing is stored. Otherwise the map is created before parsing, so
     * malformed JSON yields an empty or partly filled map rather than null, and the getters then
     * treat it as loaded.
     */
    public static ConcurrentHashMap<String, OptimumServerData> loadOptimumMapFromSharedPref(String key, String countryCode) {
        ConcurrentHashMap<String, OptimumServerData> map = null;
        String value = getValue(getPrefKeyWithCountryCode(key, countryCode));
        try {
            if (!TextUtils.isEmpty(value)) {
                map = new ConcurrentHashMap<>();
                JSONArray infoJSONArray;
                infoJSONArray = new JSONArray(value);
                for (int i = 0; i < infoJSONArray.length(); i++) {
                    JSONObject item = infoJSONArray.getJSONObject(i);
                    if (item != null) {
                        String k = item.getString("key");
                        String v = item.getString("value");
                        if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                            // Items with an empty key or value are skipped; a missing "key" or
                            // "value" field throws and ends the loop at that item.
                            map.put(k, new OptimumServerData(v));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            KwaiLinkLog.e(TAG, "loadOptimumMapFromSharedPref exception " + e.getMessage());
        }
        return map;
    }

    /**
     * Static synchronized, so it locks the class object, not the instance that the calling getter
     * already holds.
     */
    public static synchronized ConcurrentHashMap<String, OptimumServerData> loadOptimumTcpServers(String countryCode) {
        return loadOptimumMapFromSharedPref(PREF_KEY_OPTIMUM_TCP_SERVERS, countryCode);
    }

    public static synchronized ConcurrentHashMap<String, OptimumServerData> loadOptimumQuicServers(String countryCode) {
        return loadOptimumMapFromSharedPref(PREF_KEY_OPTIMUM_QUIC_SERVERS, countryCode);
    }


    /**
     * Same format and failure behaviour as loadOptimumMapFromSharedPref, building
     * RecentlyServerData values.
     */
    public static ConcurrentHashMap<String, RecentlyServerData> loadRecentlyMapFromSharedPref(String key, String countryCode) {
        ConcurrentHashMap<String, RecentlyServerData> map = null;
        String value = getValue(getPrefKeyWithCountryCode(key, countryCode));
        try {
            if (!TextUtils.isEmpty(value)) {
                map = new ConcurrentHashMap<>();
                JSONArray infoJSONArray;
                infoJSONArray = new JSONArray(value);
                for (int i = 0; i < infoJSONArray.length(); i++) {
                    JSONObject item = infoJSONArray.getJSONObject(i);
                    if (item != null) {
                        String k = item.getString("key");
                        String v = item.getString("value");
                        if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                            map.put(k, new RecentlyServerData(v));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            KwaiLinkLog.e(TAG, "loadRecentlyMapFromSharedPref exception " + e.getMessage());
        }
        return map;
    }

    /**
     * Static synchronized wrappers that lock the class object while binding the recent TCP or QUIC
     * preference key.
     */
    public static synchronized ConcurrentHashMap<String, RecentlyServerData> loadRecentlyTcpServers(String countryCode) {
        return loadRecentlyMapFromSharedPref(PREF_KEY_RECENTLY_TCP_SERVERS, countryCode);
    }

    public static synchronized ConcurrentHashMap<String, RecentlyServerData> loadRecentlyQuicServers(String countryCode) {
        return loadRecentlyMapFromSharedPref(PREF_KEY_RECENTLY_QUIC_SERVERS, countryCode);
    }

    public static synchronized ServerProfile loadRemoteBackupHost(String countryCode) {
        ServerProfile host = null;
        // An empty profile is returned both when nothing is stored and when parsing throws, so
        // callers never get null.
        host = new ServerProfile();
        String value = getValue(getPrefKeyWithCountryCode(PREF_KEY_BACKUP_HOST, countryCode));
        try {
            if (!TextUtils.isEmpty(value)) {
                host = new ServerProfile(value);
            }
        } catch (Throwable e) {
            KwaiLinkLog.e(TAG, "loadBackupHost exception " + e.getMessage());
            //为了避免空指针，这里即使处理异常了也需要返回一个空的server profile
        }

        return host;
    }

    /**
     * Returns null when nothing is stored; a parse failure returns the list as built so far, which
     * may be empty.
     */
    public static synchronized List<ServerProfile> loadRemoteBackupIpList(String countryCode) {
        List<ServerProfile> list = null;
        String value = getValue(getPrefKeyWithCountryCode(PREF_KEY_BACKUP_IP, countryCode));
        try {
            if (!TextUtils.isEmpty(value)) {
                list = new ArrayList<>();
                JSONArray infoJSONArray;
                infoJSONArray = new JSONArray(value);
                for (int i = 0; i < infoJSONArray.length(); i++) {
                    // getString turns each stored JSON object into its text, which ServerProfile's
                    // string constructor parses; empty elements are skipped.
                    String v = infoJSONArray.getString(i);
                    if (!TextUtils.isEmpty(v)) {
                        list.add(new ServerProfile(v));
                    }
                }
            }
        } catch (Throwable e) {
            KwaiLinkLog.e(TAG, "loadBackupIp exception " + e.getMessage());
        }
        return list;
    }

    /**
     * Returns null when nothing is stored; a non-numeric element throws, leaving only the ports
     * parsed before it.
     */
    public static synchronized List<Integer> loadRemotePorts(String countryCode) {
        List<Integer> list = null;
        String value = getValue(getPrefKeyWithCountryCode(PREF_KEY_REMOTE_PORTS, countryCode));
        try {
            if (!TextUtils.isEmpty(value)) {
                list = new ArrayList<>();
                JSONArray infoJSONArray;
                infoJSONArray = new JSONArray(value);
                for (int i = 0; i < infoJSONArray.length(); i++) {
                    // getInt also accepts numeric strings, so "[\"443\"]" loads as [443].
                    int v = infoJSONArray.getInt(i);
                    list.add(v);
                }
            }
        } catch (Throwable e) {
            KwaiLinkLog.e(TAG, "loadRemotePorts exception " + e.getMessage());
        }
        return list;
    }
}
