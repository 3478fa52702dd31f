package com.kuaishou.athena.common.webview.model;

import app.feed.jsbridge.PlayerJsBridge;
import i.o.f.a.c_2;

import java.io.Serializable;

public class JsPlayerCmdParam implements Serializable {
    @c_2("type")
    public String type;

    @c_2("parameters")
    public PlayerJsBridge.PlayerCmdParameters parameters;

    @c_2("callback")
    public String mCallback;

    /**
     * Prints parameters through its own toString inside quotes, and a null parameters or mCallback
     * prints as null.
     */
    @Override
    public String toString() {
        return "JsPlayerCmdParam{" +
                "type='" + type + '\'' +
                ", parameters='" + parameters + '\'' +
                ", mCallback='" + mCallback + '\'' +
                '}';
    }
}
