package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * Same shape as JsClientLogParam, with an JsonObject params field plus callback.
 */
public class JsRequestParam implements Serializable {
    @SerializedName("params")
    public JsonObject params;

    @SerializedName("callback")
    public String callback;
}
