package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * Same shape as JsRequestParam, with an JsonObject params field plus callback.
 */
public class JsClientLogParam implements Serializable {
    @SerializedName("params")
    public JsonObject params;

    @SerializedName("callback")
    public String callback;
}
