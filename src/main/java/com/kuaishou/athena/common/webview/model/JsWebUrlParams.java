package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

/**
 * Both fields are strings with no default and stay null until assigned.
 */
public class JsWebUrlParams implements Serializable {
    @c_2("url")
    public String url;

    @c_2("callback")
    public String callback;
}
