/*
 * Gson fills a tag string and a callback name.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsOpenTagPageParam implements Serializable {
    @SerializedName("tag")
    public String tag;

    @SerializedName("callback")
    public String callback;
}
