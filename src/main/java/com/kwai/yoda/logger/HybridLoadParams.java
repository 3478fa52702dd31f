/*
 * Log payload for hybrid package loading: a version, a total size and a list of per-package
 * records. HybridManagerImpl hands a list of these records to YodaEventLogger.reportHybridLoad
 * once the record count matches the count of package infos.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HybridLoadParams implements Serializable {
    public static final long serialVersionUID = 7980465017812302552L;
    @SerializedName("version")
    public String mVersion;
    @SerializedName("total_size")
    public long mTotalSize;
    @SerializedName("hybrid_list")
    public List<HybridRecord> mList;

    /**
     * One package's outcome, with id, URL, size, result type and error message.
     */
    public static class HybridRecord implements Serializable {
        public static final long serialVersionUID = -4334526014313249466L;
        @SerializedName("hy_id")
        public String mHyId;
        @SerializedName("url")
        public String mUrl;
        @SerializedName("size")
        public long mSize;
        @SerializedName("result_type")
        public ResultType mResultType;
        @SerializedName("error_msg")
        public String mErrorMessage;
    }
}
