/*
 * Gson fills only one callback string, read from the JSON key callback.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsActionParam implements Serializable {
    @SerializedName("callback")
    public String callback;
}
