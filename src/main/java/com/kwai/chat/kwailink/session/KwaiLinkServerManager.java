/*
 * Builds an ordered list of candidate long-connection servers for the current network and hands
 * them out one at a time. reset() collects recent, optimum, backup-host and backup-IP servers from
 * KwaiLinkIpInfoManager and gives each a random port from the available ports. It interleaves
 * optimum QUIC and TCP entries, appends backups that are not already present, and stores the
 * result in mRunHorseServerList with the cursor mRunHorseServerListIndex. reset() then returns
 * either the recent servers (when one of them also appeared among the optimum ones) or a first
 * batch from the list whose size is bounded by the port count and the IP limit. Later
 * getNextRunHorseProfile() calls continue from the cursor. save() records a successfully used
 * server as the recent QUIC or TCP server that a later reset() will read.
 */
package com.kwai.chat.kwailink.session;

import android.text.TextUtils;

import com.kwai.chat.kwailink.config.KwaiLinkIpInfoManager;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.dns.DomainManager;
import com.kwai.chat.kwailink.os.network.NetworkDash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 管理长连接的可选服务器列表，并保存最近可用的服务器。
 */
public class KwaiLinkServerManager {
    public static final String TAG = "KwaiLinkServerManager";

    /**
     * Null until reset() runs, so getNextRunHorseProfile() must only be called after a reset();
     * each reset() replaces it with a fresh list.
     */
    public List<ServerProfile> mRunHorseServerList = null;
    /**
     * Index of the next entry getNextRunHorseProfile() will return; reset() leaves it at 0 when it
     * returns recent servers, otherwise sets it to the size of the batch it returned.
     */
    public int mRunHorseServerListIndex = 0;
    /**
     * Upper bound on the total number of list entries that may be handed out; any value of 0 or
     * below means no bound, because both checks below test for a positive value first.
     */
    public int mRunHorseServerIpLimitCount = 0;

    /**
     * Returns the entry at the cursor and advances it, or null when the network is down, the cap
     * is reached or the list is exhausted; e.g. with cap 3 and cursor 3 it returns null even if
     * the list holds 10 entries.
     */
    public ServerProfile getNextRunHorseProfile() {
        if (!NetworkDash.isAvailable()) {
            KwaiLinkLog.e(TAG, "getNextRunHorseProfile, Network is not available!!!");
            return null;
        }
        if (mRunHorseServerIpLimitCount > 0
                && mRunHorseServerListIndex >= mRunHorseServerIpLimitCount) {
            // 已达到可尝试的服务器数量上限
            KwaiLinkLog.e(TAG, "getNextRunHorseProfile, mRunHorseServerIpLimitCount exceeded!!!");
            return null;
        }

        if (mRunHorseServerListIndex >= mRunHorseServerList.size()) {
            // mRunHorseServerList 全部取完了
            KwaiLinkLog.e(TAG, "getNextRunHorseProfile, mRunHorseServerList run out!!!");
            return null;
        }

        // Post-increment returns the current entry and moves the cursor past it in one step.
        return mRunHorseServerList.get(mRunHorseServerListIndex++);
    }

    /**
     * Counts how many servers to try at once as the smallest of port count, list size and, only
     * when positive, the IP limit; e.g. 2 ports, 5 servers, limit 0 gives 2, and limit 1 gives 1.
     */
    public static int getRealSessionCount(int availPortCount, int serverProfileSize, int ipLimitCount) {
        if (ipLimitCount > 0) {
            return Math.min(Math.min(availPortCount, serverProfileSize), ipLimitCount);
        }
        return Math.min(availPortCount, serverProfileSize);
    }

    /**
     * Removes, in place, every non-null entry of serverProfiles whose IP and protocol equal those
     * of some non-null recent entry with a non-empty IP; ports are not compared. Returns true if
     * at least one entry was removed, and false with nothing changed when either list is null or
     * empty.
     */
    private boolean removeAllWithMatchedIPAndProtocol(List<ServerProfile> serverProfiles, List<ServerProfile> recentlyServers) {
        boolean result = false;
        if (recentlyServers != null && !recentlyServers.isEmpty() && serverProfiles != null && !serverProfiles.isEmpty()) {
            Iterator<ServerProfile> iterator = serverProfiles.iterator();
            ServerProfile profileInOptimum, profileInRecently;
            while (iterator.hasNext()) {
                profileInOptimum = iterator.next();
                if (profileInOptimum == null) continue;

                for (Iterator<ServerProfile> recentIterator = recentlyServers.iterator(); recentIterator.hasNext();) {
                    profileInRecently = recentIterator.next();
                    if (profileInRecently == null) continue;

                    if (!TextUtils.isEmpty(profileInRecently.getServerIP())
                            && profileInRecently.getServerIP().equals(profileInOptimum.getServerIP())
                            && profileInRecently.getProtocol() == profileInOptimum.getProtocol()) {

                        // Removing through the iterator avoids a ConcurrentModificationException,
                        // and the break stops comparing an entry that is already gone.
                        iterator.remove();
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * isBackgroud only appears in log output; the returned array holds the servers to connect to
     * first, and the full candidate list and cursor are left in the fields for later
     * getNextRunHorseProfile() calls.
     */
    public ServerProfile[] reset(boolean isBackgroud) {

        int[] availPorts = KwaiLinkIpInfoManager.getInstance().getAvailablePorts();

        List<ServerProfile> recentlyQuicServers = new ArrayList<>();
        RecentlyServerData recentlyServerData = KwaiLinkIpInfoManager.getInstance().getRecentlyQuicServerList();
        if (recentlyServerData != null && recentlyServerData.getRecentlyServers() != null) {
            recentlyQuicServers.addAll(recentlyServerData.getRecentlyServers());
        }
        for (ServerProfile profile : recentlyQuicServers) {
            // Each port is a random index into availPorts: (int)(Math.random() * length) lies in
            // 0..length-1, e.g. length 3 and random 0.7 picks index 2.
            profile.setServerPort(availPorts[(int) (Math.random() * availPorts.length)]);
        }
        KwaiLinkLog.i(TAG, "recentlyQuicServers size = " + recentlyQuicServers.size());

        List<ServerProfile> recentlyTcpServers = new ArrayList<>();
        RecentlyServerData recentlyTcpServerData = KwaiLinkIpInfoManager.getInstance().getRecentlyTcpServerList();
        if (recentlyTcpServerData != null && recentlyTcpServerData.getRecentlyServers() != null) {
            recentlyTcpServers.addAll(recentlyTcpServerData.getRecentlyServers());
        }
        for (ServerProfile profile : recentlyTcpServers) {
            profile.setServerPort(availPorts[(int) (Math.random() * availPorts.length)]);
        }
        KwaiLinkLog.i(TAG, "recentlyTcpServers size = " + recentlyTcpServers.size());

        List<ServerProfile> optimumQuicServers = new ArrayList<>();
        boolean hasRecentlyQuicServerInOptimum = false;
        OptimumServerData optimumQuicServerData = KwaiLinkIpInfoManager.getInstance().getOptimumQuicServerList();
        if (optimumQuicServerData != null && optimumQuicServerData.getOptimumServers() != null) {
            optimumQuicServers.addAll(optimumQuicServerData.getOptimumServers());
            // Recent servers are taken out of the optimum list so they are not listed twice; the
            // flag records that a recent QUIC server was also optimum and later decides what
            // reset() returns.
            hasRecentlyQuicServerInOptimum = removeAllWithMatchedIPAndProtocol(optimumQuicServers, recentlyQuicServers);
            // Shuffling happens after the removal so the remaining optimum servers are tried in
            // random order.
            Collections.shuffle(optimumQuicServers);
            for (ServerProfile profile : optimumQuicServers) {
                profile.setServerPort(availPorts[(int) (Math.random() * availPorts.length)]);
            }
        }
        KwaiLinkLog.i(TAG, "optimumQuicServers size = " + optimumQuicServers.size());

        List<ServerProfile> optimumTcpServers = new ArrayList<>();
        boolean hasRecentlyTcpServerInOptimum = false;
        OptimumServerData optimumTcpServerData = KwaiLinkIpInfoManager.getInstance().getOptimumTcpServerList();
        if (optimumTcpServerData != null && optimumTcpServerData.getOptimumServers() != null) {
            optimumTcpServers.addAll(optimumTcpServerData.getOptimumServers());
            hasRecentlyTcpServerInOptimum = removeAllWithMatchedIPAndProtocol(optimumTcpServers, recentlyTcpServers);
            Collections.shuffle(optimumTcpServers);
            for (ServerProfile profile : optimumTcpServers) {
                profile.setServerPort(availPorts[(int) (Math.random() * availPorts.length)]);
            }
        }
        KwaiLinkLog.i(TAG, "optimumTcpServers size = " + optimumTcpServers.size());

        List<ServerProfile> backupHostServers = new ArrayList<>();
        String backupHostServer = KwaiLinkIpInfoManager.getInstance().getBackupHost();
        if (!TextUtils.isEmpty(backupHostServer)) {
            // The backup host becomes a single entry built from the host string with a random
            // port.
            backupHostServers.add(new ServerProfile(backupHostServer, availPorts[(int) (Math.random() * availPorts.length)], 1, 4));
        }
        KwaiLinkLog.i(TAG, "backupHostServers size = " + backupHostServers.size());

        List<ServerProfile> backupIPServers = new ArrayList<>();
        List<ServerProfile> backupServerList = KwaiLinkIpInfoManager.getInstance().getBackupServerList();
        if (backupServerList != null) {
            backupIPServers.addAll(backupServerList);
            Collections.shuffle(backupIPServers);
            for (ServerProfile profile : backupIPServers) {
                profile.setServerPort(availPorts[(int) (Math.random() * availPorts.length)]);
            }
        }
        KwaiLinkLog.i(TAG, "backupIPServers size = " + backupIPServers.size());

        // 保存该网络下的可选服务器列表
        mRunHorseServerList = new ArrayList<>();
        // 初始化指向该网络可选服务器中未被连接过第一个
        mRunHorseServerListIndex = 0;

        //按照QUIC-TCP-QUIC的顺序交替排列，而不是把QUIC和TCP分开
        int optimumServerPairCount = Math.min(optimumQuicServers.size(), optimumTcpServers.size());
        // Pairs are added QUIC first, then TCP; e.g. QUIC [Q0,Q1,Q2] and TCP [T0] give Q0,T0, and
        // the tail step below then adds Q1,Q2.
        for (int i = 0; i < optimumServerPairCount; i++) {
            mRunHorseServerList.add(optimumQuicServers.get(i));
            mRunHorseServerList.add(optimumTcpServers.get(i));
        }
        //剩余的QUIC或者TCP服务器追加到末尾
        List<ServerProfile> optimumListTail =
                optimumQuicServers.size() != optimumServerPairCount
                        ? optimumQuicServers : optimumTcpServers;
        // The longer list supplies the leftovers; if both have equal size the TCP sublist is empty
        // and nothing is added.
        mRunHorseServerList.addAll(optimumListTail.subList(optimumServerPairCount, optimumListTail.size()));

        // Backup entries whose IP and protocol already appear in the list are dropped before
        // appending, so optimum servers are not repeated as backups.
        removeAllWithMatchedIPAndProtocol(backupHostServers, mRunHorseServerList);
        mRunHorseServerList.addAll(backupHostServers);
        // Backup IPs are also checked against the backup host just appended.
        removeAllWithMatchedIPAndProtocol(backupIPServers, mRunHorseServerList);
        mRunHorseServerList.addAll(backupIPServers);

        List<ServerProfile> recentlyServers = new ArrayList<>();
        // Recent servers are offered only when they were still among the optimum ones; they were
        // removed from the optimum lists above, so they are not in mRunHorseServerList.
        if (hasRecentlyQuicServerInOptimum) {
            recentlyServers.addAll(recentlyQuicServers);
            for (ServerProfile profile : recentlyQuicServers) {
                KwaiLinkLog.i(TAG, "reset isBackgroud = " + isBackgroud
                        + "," + "has recently quic server" + profile);
            }
        }
        if (hasRecentlyTcpServerInOptimum) {
            recentlyServers.addAll(recentlyTcpServers);
            for (ServerProfile profile : recentlyTcpServers) {
                KwaiLinkLog.i(TAG, "reset isBackgroud = " + isBackgroud
                        + "," + "has recently tcp server" + profile);
            }
        }
        // Returning here leaves the cursor at 0, so getNextRunHorseProfile() then starts at the
        // head of the list.
        if (!recentlyServers.isEmpty()) {
            return recentlyServers.toArray(new ServerProfile[0]);
        }

        // The cursor is set to the batch size so later getNextRunHorseProfile() calls skip the
        // servers returned now; e.g. 2 ports, 6 entries and no limit return entries 0 and 1 and
        // leave the cursor at 2.
        mRunHorseServerListIndex = getRealSessionCount(availPorts.length, mRunHorseServerList.size(), mRunHorseServerIpLimitCount);
        for (int i = 0; i < mRunHorseServerListIndex; i++) {
            KwaiLinkLog.i(TAG, "reset isBackgroud = " + isBackgroud
                    + "," + "has no recently quic or tcp server, so try" + mRunHorseServerListIndex + ",server No." + i + ":" + mRunHorseServerList.get(i));
        }
        return mRunHorseServerList.subList(0, mRunHorseServerListIndex).toArray(new ServerProfile[0]);
    }

    /**
     * 保存可用长连接信息。
     */
    public boolean save(ServerProfile ringServer) {
        // A null server is rejected without touching stored data.
        if (ringServer == null) return false;
        // The stored IP is whatever DomainManager.queryDomainIP returns for the current IP.
        ringServer.setServerIP(DomainManager.getInstance().queryDomainIP(ringServer.getServerIP()));
        ringServer.setServerType(3);
        // Protocol 3 is stored as the recent QUIC server and 1 as the recent TCP server, the two
        // lists reset() reads back; any other protocol stores nothing and returns false.
        if (ringServer.getProtocol() == 3) {
            KwaiLinkLog.i(TAG, "Update recently quic server");
            // A singleton list replaces the stored recent QUIC list with just this server.
            KwaiLinkIpInfoManager.getInstance().setRecentlyQuicServers(Collections.singletonList(ringServer));
        } else if (ringServer.getProtocol() == 1) {
            KwaiLinkLog.i(TAG, "Update recently tcp server");
            KwaiLinkIpInfoManager.getInstance().setRecentlyTcpServers(Collections.singletonList(ringServer));
        } else {
            KwaiLinkLog.i(TAG, "Unknown recent server protocol type");
            return false;
        }
        return true;
    }

    /**
     * A value of 0 or below removes the limit.
     */
    public void setRunHorseServerIpLimitCount(int runHorseServerIpLimitCount) {
        mRunHorseServerIpLimitCount = runHorseServerIpLimitCount;
    }
}
