/*
 * Resolves the backup host name to an IP address on a background thread and caches the answer per
 * network key, so lookups on the same network reuse it for up to ten minutes. startResolve
 * refreshes mNetworkKey from Device.Network. When the key changed and the new key's cache entry is
 * missing or past three quarters of its lifetime, it starts a ResolveThread. getDomainIP reads the
 * cache first; otherwise it starts or reuses that thread and polls the cache until it gets a
 * result, the thread completes or the configured timeout passes. Each resolution attempt and each
 * unanswered timeout goes through statistic to the log and to MonitorAgent.
 */
package com.kwai.chat.kwailink.dns;

import android.os.SystemClock;

import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.config.KwaiLinkIpInfoManager;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.monitor.MonitorAgent;
import com.kwai.chat.kwailink.os.Device;
import com.kwai.chat.kwailink.os.network.AccessPoint;
import com.kwai.chat.kwailink.os.network.NetworkDash;

import app.helper.StringUtils2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DomainManager {
    public static final String TAG = "DomainManager";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static DomainManager sInstance = null;

    public static final int RET_CODE_DNS_SUCCESS = 0;
    //DNS解析域名失败
    public static final int RET_CODE_DNS_UNKNOWN_HOST = 10000;
    //DNS解析时间过长，超过配置的超时时间
    public static final int RET_CODE_DNS_TIME_OUT = 10001;
    //DNS解析，本地抛出异常失败
    public static final int RET_CODE_DNS_LOCAL_EXCEPTION = 10002;

    /**
     * Key of the network that the cache is read and written for. It starts as the name of
     * AccessPoint.NONE and is changed only by isNetwokKeyChanged; cache lookups and new resolver
     * threads use its value at the moment they run.
     */
    public volatile String mNetworkKey = AccessPoint.NONE.getName();

    /**
     * One entry per network key, and each entry holds a single domain and IP, so a later
     * resolution under the same key replaces the earlier pair.
     */
    public ConcurrentMap<String, NetKeyDomainIpData> mMap = new ConcurrentHashMap<String, NetKeyDomainIpData>();
    /**
     * Most recent resolver thread; startDefaultHostThread reuses it while it is alive and bound to
     * the current network key.
     */
    public ResolveThread mDefaultHostThread = null;

    /**
     * Poll step of getDomainIP, in milliseconds.
     */
    public static final byte SLEEP_INTERVAL = 10;

    /**
     * NetKeyIpData 内部类，
     * <p>
     * 存放
     * 1、网络状态
     * 2、域名
     * 3、域名对应IP
     * 4、IP的刷新时间
     * <p>
     * 能根据当前网络状态，根据domain查找IP
     */
    static class NetKeyDomainIpData {
        public String netKey;

        public String domain;
        public volatile String ip;

        public volatile long refreshTime;
        /**
         * Lifetime of a cached IP on the elapsedRealtime clock: 600000 ms, which is 10 minutes.
         */
        public static final int VALID_TIME = 600000;

        public NetKeyDomainIpData(String netKey) {
            this.netKey = netKey;
        }

        public String getIp(String domain) {
            if (domain == null) {
                return null;
            }

            // Domains compare ignoring letter case, so a query differing only in case still hits
            // the stored entry.
            if (!domain.equalsIgnoreCase(this.domain)) {
                return null;
            }

            if (isValid()) {
                return ip;
            } else {
                return null;
            }
        }

        public void setDomainIp(String domain, String domainIp) {
            this.domain = domain;
            this.ip = domainIp;
            // Stamping the time here is what makes isValid true from now on.
            this.refreshTime = SystemClock.elapsedRealtime();
        }

        public boolean isValid() {
            // A refreshTime of 0 means the entry was never filled.
            return (refreshTime > 0 && SystemClock.elapsedRealtime() - refreshTime <= VALID_TIME);
        }

        public boolean needUpdate() {
            // Asks for a refresh earlier than expiry, after 0.75 × 600000 = 450000 ms (7.5
            // minutes), so a new answer can arrive before isValid turns false at 10 minutes.
            return (refreshTime <= 0 || SystemClock.elapsedRealtime() - refreshTime > (VALID_TIME * 0.75D));
        }
    }

    /**
     * Resolves one domain once and stores the answer in mMap under the network key captured at
     * construction.
     */
    private class ResolveThread extends Thread {
        public String domain;
        public volatile String key;

        public volatile boolean isExpired = false;  // 网络状态改变则置expired
        public volatile boolean isCompleted = false; //DNS解析线程是否结束，无论成功与否

        public ResolveThread(String domain, String key) {
            super();

            this.domain = domain;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setExpired(boolean expired) {
            this.isExpired = expired;
        }

        public boolean isCompleted() {
            return this.isCompleted;
        }

        @Override
        public void run() {
            String ip = null;
            int errCode = RET_CODE_DNS_SUCCESS;
            long startTime = SystemClock.elapsedRealtime();
            isCompleted = false;

            try {
                // Blocking system DNS lookup that keeps only the first address returned.
                InetAddress address = InetAddress.getByName(domain);
                if (address != null) {
                    ip = address.getHostAddress();

                    // A thread marked expired after a network change still finishes and reports
                    // statistics, but writes nothing, so its old-network answer never enters the
                    // cache.
                    if (ip != null && !isExpired) {
                        addDomainIpInMap(domain, ip);
                    }
                }
            } catch (UnknownHostException unknownHostException) {
                //故意吞掉，不能直接crash
                KwaiLinkLog.w(TAG, "Inet Address fail exception : " + unknownHostException);
                errCode = RET_CODE_DNS_UNKNOWN_HOST;
            } catch (Exception e) {
                //故意吞掉，不能直接crash
                KwaiLinkLog.w(TAG, "Inet Address fail exception : " + e);
                errCode = RET_CODE_DNS_LOCAL_EXCEPTION;
            } catch (Error error) {
                //故意吞掉，不能直接crash
                KwaiLinkLog.w(TAG, "Inet Address fail exception : " + error);
                errCode = RET_CODE_DNS_LOCAL_EXCEPTION;
            }

            // Set before statistic runs, so getDomainIP's poll can stop without waiting for
            // logging and monitoring.
            this.isCompleted = true;

            statistic(startTime, domain, ip, errCode);
        }

        public void addDomainIpInMap(String domain, String ip) {
            // Creates the per-key entry on first use, then overwrites its domain, IP and time.
            NetKeyDomainIpData NetKeyIpData = mMap.get(key);
            if (NetKeyIpData == null) {
                NetKeyIpData = new NetKeyDomainIpData(key);
                mMap.put(key, NetKeyIpData);
            }

            NetKeyIpData.setDomainIp(domain, ip);
        }
    }

    public static synchronized DomainManager getInstance() {
        if (sInstance == null) {
            synchronized (DomainManager.class) {
                if (sInstance == null) {
                    sInstance = new DomainManager();
                }
            }
        }

        return sInstance;
    }


    /////////////////////////////////////////////////////interface///////////////////////////////////////////

    public String getDomainIP(String domain) {
        // 1、当前网络状态从map中找到对应HOST，则直接返回
        String hostDomainIp = this.getIpFromMap(domain);
        if (hostDomainIp != null) {
            return hostDomainIp;
        }

        // 2、map中没有找到，则直接跑线程解析当前网络的HOST域名，并轮询等待结果
        long startTime = SystemClock.elapsedRealtime();
        // Only the backup host can be resolved on demand; any other domain that is not already
        // cached returns null here.
        ResolveThread dnsThread = startDnsThread(domain);
        if (dnsThread == null) {
            return null;
        }

        long timeout = ConfigManager.getDnsTimeout();
        long totalSleepTime = 0L;
        String ip = null;

        while (true) {
            ip = getIpFromMap(domain);
            if (ip != null) {
                return ip;
            }

            // The cache is checked before the exit conditions. Example with a 100 ms timeout and
            // no answer: the loop sleeps 10 ms per pass and breaks when totalSleepTime reaches
            // 110. Time spent outside the sleeps is not counted.
            if (totalSleepTime > timeout || dnsThread.isCompleted()) {
                break;
            }

            try {
                Thread.sleep(SLEEP_INTERVAL);
                totalSleepTime += SLEEP_INTERVAL;
            } catch (InterruptedException e) {
                KwaiLinkLog.w(TAG, "getDomainIP InterruptedException " + e);
                return null;
            }
        }

        // One last read catches an answer stored between the final poll and completion. A timeout
        // is reported only when no IP came back; a finished thread with no IP has already reported
        // its own error code.
        ip = getIpFromMap(domain);
        if (totalSleepTime > timeout && ip == null) {
            statistic(startTime, domain, ip, RET_CODE_DNS_TIME_OUT);
        }

        //返回解析的结果:null 或者 ip address
        return ip;
    }

    /**
     * 查不到缓存的IP时返回domain本身
     */
    public String queryDomainIP(String domain) {
        String ip = this.getIpFromMap(domain);
        return (ip != null ? ip : domain);
    }

    /**
     * 启动DNS
     */
    public void startResolve() {
        if (!NetworkDash.isAvailable()) {
            KwaiLinkLog.i(TAG, "startResolve, but net not available");
            return;
        }
        KwaiLinkLog.i(TAG, "startResolve");

        //网络有变更，则启动开始线程解析
        boolean networkKeyChanged = isNetwokKeyChanged();
        if (networkKeyChanged) {
            //找出新的网络状态对应的ip数据
            NetKeyDomainIpData NetKeyIpData = mMap.get(mNetworkKey);
            // Resolves when the new network has no cached entry or its entry is older than 450000
            // ms.
            if (NetKeyIpData == null || NetKeyIpData.needUpdate()) {
                startDefaultHostThread();
            }
        }
    }


    //////////////////////////////// private functions //////////////////////////////////////
    private boolean isNetwokKeyChanged() {
        String key = Device.Network.getKey();

        // Device.Network.getKey must return non-null, or this call throws.
        if (key.equalsIgnoreCase(mNetworkKey)) {
            return false; //network状态没有变化
        } else {
            mNetworkKey = key; // network状态有变化，则更新key
            return true;
        }
    }

    private String getIpFromMap(String domain) {
        String dips = null;
        // Only the entry for the current network key is consulted, so an IP cached on another
        // network is never returned.
        NetKeyDomainIpData domainIpData = mMap.get(mNetworkKey);
        if (domainIpData != null) {
            dips = domainIpData.getIp(domain);
        }

        return dips;
    }

    /**
     * @return：返回解析默认HOST的线程，创建失败返回null
     */

    private synchronized ResolveThread startDefaultHostThread() {
        ResolveThread thread = null;

        // A live thread for the current key is returned instead of starting a second lookup. A
        // live thread for an older key is marked expired, so its answer is dropped.
        if (mDefaultHostThread != null && mDefaultHostThread.isAlive()) {
            if (this.mNetworkKey != null && this.mNetworkKey.equalsIgnoreCase(mDefaultHostThread.getKey())) {
                thread = mDefaultHostThread;
                return thread;
            }
            mDefaultHostThread.setExpired(true);
        }

        try {
            //创建线程并start
            String host = KwaiLinkIpInfoManager.getInstance().getBackupHost();
            mDefaultHostThread = new ResolveThread(host, mNetworkKey);
            mDefaultHostThread.start();
            return mDefaultHostThread;
        } catch (Throwable tr) {
            thread = null;
            return thread;
        }
    }

    private ResolveThread startDnsThread(String domain) {
        // default host
        if (KwaiLinkIpInfoManager.getInstance().isBackupHost(domain)) {
            return startDefaultHostThread();
        }

        // 其他host，不支持
        return null;
    }

    private void statistic(long startTime, String domain, String domainIp, int ret) {
        // Cost is measured on elapsedRealtime from the caller's start time to now, in
        // milliseconds.
        long cost = SystemClock.elapsedRealtime() - startTime;

        KwaiLinkLog.w(TAG, StringUtils2.builderWithCapacity(70, "[domain=")
                .append(StringUtils.getStringNotNull(domain))//
                .append(",ip=").append(StringUtils.getStringNotNull(domainIp))//
                .append(",errCode=").append(ret)//
                .append(",cost=").append(cost).append("ms]").toString());

        // The domain goes in the server IP field, and the command "KwaiLink.Dns" matches no case
        // in EvmeroMonitor.reportLoginStatus.
        MonitorAgent.onMonitor(KwaiLinkGlobal.clientIp, domain, 0, 0, 0, "KwaiLink.Dns", ret, (int) cost, 0, NetworkDash.getApnType(), NetworkDash.getApnName());
    }
}
