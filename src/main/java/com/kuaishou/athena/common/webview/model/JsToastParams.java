/*
 * Gson fills a text string and a callback name.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsToastParams implements Serializable {
    @SerializedName("text")
    public String text;

    @SerializedName("callback")
    public String callback;
}
