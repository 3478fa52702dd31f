package com.kwai.imsdk.internal.config;

import i.o.f.a.c_2;

import java.io.Serializable;

/**
 * One URL rule; the annotation values are the JSON field names used when it is read.
 */
public class ResourceRule implements Serializable {

    @c_2("type")
    public int mType;

    @c_2("needVerify")
    public boolean mNeedVerify;

    @c_2("url")
    public String mUrl;
    @c_2("scale")
    public String mScalePart;
    @c_2("webpScaleUrl")
    public String mWebpScaleUrl;
    @c_2("webpUrl")
    public String mWebpUrl;


    public ResourceRule() {}

    /**
     * For webp the scaled URL is stored whole, while the non-webp scaled URL is built as mUrl +
     * mScalePart. A null part concatenates as the text "null".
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
