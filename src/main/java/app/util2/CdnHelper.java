/*
 * Keeps in-memory success and failure counts per CDN URL in two static maps and decides from them
 * whether a URL passes the failure-rate test. It also offers helpers that build deduplicated URL
 * arrays and compare CDN lists. Every method touching the counters is synchronized on the class,
 * so reads and increments from different threads are serialized, and reset clears both maps
 * together.
 */
package app.util2;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.CDNUrl;

import app.NetworkUtil;

import com.google.common.collect.Iterables;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CDN链接管理类
 */
public class CdnHelper {
    /**
     * When successes plus failures total less than this, isBlocked returns true without looking at
     * the ratio.
     */
    public static final int minSamples = 10; //CDN最低试验次数

    public static Map<String, Integer> successCounts = new HashMap<>();//CDN成功计数器
    public static Map<String, Integer> failCounts = new HashMap<>();//CDN失败计数器


    /**
     * 获取该组链接的第一个链接
     */
    public static String firstUrl(CDNUrl[] urls) {
        return urls == null || urls.length == 0 ? "" : urls[0].getUrl();
    }

    /**
     * 获取url
     */
    public static String[] convertToUrls(List<CDNUrl> cdnUrls, String cat) {
        // Keeps first-seen order and drops URLs that fail isNetworkUrlOrFile or repeat, then
        // appends cat last if it is valid and new. A null list with an invalid cat gives an empty
        // array.
        List<String> urls = new ArrayList<>();
        if (cdnUrls != null) {
            for (CDNUrl cdnUrl : cdnUrls) {
                if (isNetworkUrlOrFile(cdnUrl.getUrl()) && !urls.contains(cdnUrl.getUrl())) {
                    urls.add(cdnUrl.getUrl());
                }
            }
        }
        if (isNetworkUrlOrFile(cat) && !urls.contains(cat)) {
            urls.add(cat);
        }
        return Iterables.toArray(urls, String.class);
    }

    /**
     * Accepts http or https URLs, paths of existing regular files (checked on disk), and content
     * URIs whose host is media.
     */
    public static boolean isNetworkUrlOrFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (URLUtil.isNetworkUrl(url)) {
            return true;
        }
        File file = new File(url);
        if (file.exists() && file.isFile()) {
            return true;
        }
        return "content".equals(Uri.parse(url).getScheme()) && "media".equals(Uri.parse(url).getHost());
    }

    /**
     * 比较链接是否相同
     */
    public static boolean sameUrls(List<CDNUrl> urls1, List<CDNUrl> urls2) {
        // Lists match when sizes agree and each non-null element of urls1 equals some non-null
        // element of urls2. Order and repeat counts are ignored, so [A, A] and [A, B] compare as
        // equal.
        if (urls1 == null && urls2 == null) {
            return true;
        }
        if (urls1 == null && urls2 != null) {
            return false;
        }
        if (urls1 != null && urls2 == null) {
            return false;
        }
        if (urls1.size() != urls2.size()) {
            return false;
        }
        for (int i = 0; i < urls1.size(); i++) {
            CDNUrl url1 = urls1.get(i);
            if (url1 == null) {
                continue;
            }
            boolean same = false;
            for (int j = 0; j < urls2.size(); j++) {
                CDNUrl url2 = urls2.get(j);
                if (url2 == null) {
                    continue;
                }
                if (url1.equals(url2)) {
                    same = true;
                }

            }
            if (!same) {
                return false;
            }
        }
        return true;
    }


    public static synchronized boolean isBlocked(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        // True when fewer than minSamples outcomes are recorded or failures are under 10% of them.
        // The first test short-circuits, so zero samples never reach the division. Example: 1
        // failure and 12 successes gives about 7.7%, so true; 8 failures and 2 successes gives
        // 80%, so false.
        int failCount = getCDNFailCnt(url);
        int successCount = getCDNSuccessCnt(url);

        //样本不足时，或失败比例低于阈值时返回true
        return minSamples > (failCount + successCount) || failCount * 100.0f / (failCount + (float) successCount) < 10.0f;
    }

    /**
     * 获取成功次数
     */
    public static synchronized int getCDNSuccessCnt(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        Integer cnt = successCounts.get(url);
        return cnt == null ? 0 : cnt;
    }

    /**
     * 获取失败次数
     */
    public static synchronized int getCDNFailCnt(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        Integer cnt = failCounts.get(url);
        return cnt == null ? 0 : cnt;
    }

    /**
     * 设置失败次数
     */
    public static synchronized void recordFailure(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Failures are counted only while a network connection is reported, so offline errors
        // leave the ratio untouched.
        if (NetworkUtil.isNetworkConnected(KwaiApp.theApp)) {
            //只有在网络连接的情况下，才记录CDN出现的问题
            failCounts.put(url, getCDNFailCnt(url) + 1);
        }
    }

    /**
     * 设置CDN成功
     */
    public static synchronized void setCDNSuccess(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Re-entering the synchronized getter on the same thread is allowed, because Java monitors
        // are reentrant.
        successCounts.put(url, getCDNSuccessCnt(url) + 1);
    }

    /**
     * 重置所有
     */
    public static synchronized void reset() {
        successCounts.clear();
        failCounts.clear();
    }
}
