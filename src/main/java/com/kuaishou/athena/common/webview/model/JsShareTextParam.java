package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class JsShareTextParam implements Serializable {
    @c_2("text")
    public String text;

    @c_2("key")
    public String key;

    /**
     * platform and sendType are primitive ints that read 0 when unset, and no allowed values are
     * declared here.
     */
    @c_2("platform")
    public int platform;

    @c_2("sendType")
    public int sendType;

    @c_2("callback")
    public String callback;
}
