/*
 * Gson fills one episode record of JsEpisodeListParam's nested type, an integer sourceType that is
 * 0 when absent, and a callback read into mCallback.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsEpisodeOrderParam implements Serializable {
    @SerializedName("episode")
    public JsEpisodeListParam.JsEpisodeInfo episode;

    @SerializedName("sourceType")
    public int sourceType;

    @SerializedName("callback")
    public String mCallback;
}
