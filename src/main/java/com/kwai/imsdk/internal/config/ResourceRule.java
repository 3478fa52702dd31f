/*
 * Gson-mapped rule holding download URL templates, from which getUrl picks the plain or WebP form,
 * each scaled or unscaled.
 */
package com.kwai.imsdk.internal.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourceRule implements Serializable {

    @SerializedName("type")
    public int mType;

    @SerializedName("needVerify")
    public boolean mNeedVerify;

    @SerializedName("url")
    public String mUrl;
    @SerializedName("scale")
    public String mScalePart;
    @SerializedName("webpScaleUrl")
    public String mWebpScaleUrl;
    @SerializedName("webpUrl")
    public String mWebpUrl;


    public ResourceRule() {}

    /**
     * WebP forms are stored whole, while the plain scaled form is built by appending mScalePart to
     * mUrl; for a HardCodeResourceRule, isWebp false and needScale true gives mUrl followed by
     * "&w={w}&h={h}".
     */
    public String getUrl(final boolean isWebp, final boolean needScale) {
        String url;
        if (isWebp) {
            url = needScale ? this.mWebpScaleUrl : this.mWebpUrl;
        } else {
            url = needScale ? this.mUrl + this.mScalePart : this.mUrl;
        }
        return url;
    }

    public static final long serialVersionUID = 1582318663029235456L;
}
