/*
 * Gson-serialized log record of an emitted event: type, page URL, biz id, version, event params as
 * a string, an integer result type and an error message.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmitEventParams implements Serializable {
    public static final long serialVersionUID = 6776803753028907002L;
    @SerializedName("event_type")
    public String mType;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("biz_id")
    public String mBizId;
    @SerializedName("version")
    public String mVersion;
    @SerializedName("event_params")
    public String mParams;
    @SerializedName("result_type")
    public int mResultType;
    /**
     * Unlike the snake_case keys around it, this one is serialized as errorMsg.
     */
    @SerializedName("errorMsg")
    public String mErrorMsg;
}
