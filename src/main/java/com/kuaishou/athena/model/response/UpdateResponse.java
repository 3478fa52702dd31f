package com.kuaishou.athena.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to the version check: whether a newer version can be installed and how to offer it.
 */
public class UpdateResponse implements Serializable {
    @SerializedName("canUpgrade")
    public boolean mCanUpgrade;

    @SerializedName("versionCode")
    public int mVersionCode;

    @SerializedName("versionName")
    public String mVersionName;

    /** 1 makes the update mandatory. */
    @SerializedName("forceUpdate")
    public int mForceUpdate;

    @SerializedName("useMarket")
    public boolean mUseMarket;

    @SerializedName("title")
    public String mVersionTitle;

    @SerializedName("message")
    public String mVersionMessage;

    @SerializedName("downloadUrl")
    public String mDownloadUrl;
}
