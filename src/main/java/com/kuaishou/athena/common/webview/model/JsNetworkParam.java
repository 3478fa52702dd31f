/*
 * Gson fills a request description: a url string, a method string, two free-form JsonObjects named
 * getParameters and parameters, and a callback.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.io.Serializable;

public class JsNetworkParam implements Serializable {
    @SerializedName("urlString")
    public String urlString;

    @SerializedName("getParameters")
    public JsonObject getParameters;

    @SerializedName("parameters")
    public JsonObject parameters;

    @SerializedName("method")
    public String method;

    @SerializedName("callback")
    public String callback;
}
