/*
 * Holds a single integer that Gson reads from the JSON key contentHeight; it stays 0 when the key
 * is missing.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JSContentHeightParam implements Serializable {
    @SerializedName("contentHeight")
    public int contentHeight;
}
