/*
 * Gson fills one episode record of JsEpisodeListParam's nested type, a forceTop flag that is false
 * when absent, and a callback read into mCallback.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsEpisodeParam implements Serializable {
    @SerializedName("episode")
    public JsEpisodeListParam.JsEpisodeInfo episode;

    @SerializedName("forceTop")
    public boolean forceTop;

    @SerializedName("callback")
    public String mCallback;
}
