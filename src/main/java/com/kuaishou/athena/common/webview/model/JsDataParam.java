/*
 * Gson fills two strings; the JSON key name goes into the field key, and callback holds a name.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsDataParam implements Serializable {
    @SerializedName("name")
    public String key;

    @SerializedName("callback")
    public String callback;
}
