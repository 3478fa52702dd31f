/*
 * Gson fills a time as a long, 0 when absent, and a callback name.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsPlayByTimeParam implements Serializable {
    @SerializedName("time")
    public long time;

    @SerializedName("callback")
    public String callback;
}
