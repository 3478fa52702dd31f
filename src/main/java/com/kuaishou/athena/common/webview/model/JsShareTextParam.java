/*
 * Gson fills a share request: text and key strings, integer platform and sendType codes, and a
 * callback; both integers stay 0 when absent.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsShareTextParam implements Serializable {
    @SerializedName("text")
    public String text;

    @SerializedName("key")
    public String key;

    @SerializedName("platform")
    public int platform;

    @SerializedName("sendType")
    public int sendType;

    @SerializedName("callback")
    public String callback;
}
