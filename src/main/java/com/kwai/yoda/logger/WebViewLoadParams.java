/*
 * Gson-serialized log record of one web view page load: URL, biz id and version, matched hybrid
 * package ids, a start timestamp with named timings, status, result type and error. It also
 * carries flags for a memory-cache match and a first load, the web view type, and a files map. The
 * nested ResourceFileInfo pairs a package id with an integer source.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebViewLoadParams implements Serializable {
    public static final long serialVersionUID = -5569711628259780007L;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("biz_id")
    public String mBizId;
    @SerializedName("version")
    public String mVersion;
    @SerializedName("matched_hybrid_package")
    public List<String> mMatchedHyIdList;
    @SerializedName("start_timestamp")
    public long mStartTimestamp;
    /**
     * Timings keyed by name with Long values; a plain Map, unlike the files map below.
     */
    @SerializedName("time_data")
    public Map<String, Long> mTimeDataList;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("matched_memory_cache")
    public boolean mMatchedMemoryCache;
    @SerializedName("result_type")
    public ResultType mResultType;
    @SerializedName("error_msg")
    public String mErrorMessage;
    @SerializedName("first_load")
    public boolean mFirstLoad;
    @SerializedName("webview_type")
    public String mWebViewType;

    /**
     * A raw ConcurrentHashMap, so several threads can add entries at once; it rejects null keys
     * and values.
     */
    @SerializedName("files")
    public ConcurrentHashMap mResourceFileInfoMap;

    public static class ResourceFileInfo implements Serializable {
        public static final long serialVersionUID = 1273836601065954226L;
        @SerializedName("hy_id")
        public String mHyId;
        @SerializedName("source")
        public int mSource;
    }

}
