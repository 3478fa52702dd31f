/*
 * Gson fills a command: a type string, a parameters object of PlayerJsBridge's nested
 * PlayerCmdParameters type, and a callback read into mCallback.
 */
package com.kuaishou.athena.common.webview.model;

import app.feed.jsbridge.PlayerJsBridge;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsPlayerCmdParam implements Serializable {
    @SerializedName("type")
    public String type;

    @SerializedName("parameters")
    public PlayerJsBridge.PlayerCmdParameters parameters;

    @SerializedName("callback")
    public String mCallback;

    @Override
    public String toString() {
        // parameters is an object, but its own toString prints between quotes just like the string
        // fields.
        return "JsPlayerCmdParam{" +
                "type='" + type + '\'' +
                ", parameters='" + parameters + '\'' +
                ", mCallback='" + mCallback + '\'' +
                '}';
    }
}
