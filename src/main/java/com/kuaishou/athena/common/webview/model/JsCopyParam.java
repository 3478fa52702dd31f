/*
 * Gson fills two strings; the JSON key str goes into copyStr, so the Java field name differs from
 * the key.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsCopyParam implements Serializable {
    @SerializedName("str")
    public String copyStr;

    @SerializedName("callback")
    public String callback;
}
