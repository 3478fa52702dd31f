/*
 * Gson fills a log request. The JSON object under params becomes a LogDetail with page, action and
 * type strings and a free-form data object, and callback holds a name.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.io.Serializable;

public class JsLogParam implements Serializable {
    public static class LogDetail {
        @SerializedName("page")
        public String page;

        @SerializedName("action")
        public String action;

        @SerializedName("type")
        public String type;

        /**
         * Kept as a raw JsonObject, so nested keys of any shape pass through without a fixed type.
         */
        @SerializedName("data")
        public JsonObject data;
    }

    @SerializedName("params")
    public LogDetail param;

    @SerializedName("callback")
    public String callback;
}
