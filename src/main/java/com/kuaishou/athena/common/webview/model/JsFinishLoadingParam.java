/*
 * Gson fills a loading report: a type, a content height, a showError flag, a follow-title scroll
 * height as a double, and a callback.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsFinishLoadingParam implements Serializable {
    /**
     * Named values for the type field; when the JSON leaves type out it stays 0, which matches
     * neither.
     */
    public static final int TYPE_FEED = 1;
    public static final int TYPE_RELATE = 2;

    @SerializedName("type")
    public int type;

    /**
     * Starts at -1 instead of 0, so a missing key can be told apart from a reported height of
     * zero.
     */
    @SerializedName("contentHeight")
    public int contentHeight = -1;

    @SerializedName("showError")
    public boolean showError;

    @SerializedName("followTitleScrollHeight")
    public double followTitleScrollHeight;

    @SerializedName("callback")
    public String callback;
}
