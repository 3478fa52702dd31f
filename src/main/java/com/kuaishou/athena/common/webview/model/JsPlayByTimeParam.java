package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class JsPlayByTimeParam implements Serializable {
    /**
     * Primitive long, so an unset time reads 0.
     */
    @c_2("time")
    public long time;

    @c_2("callback")
    public String callback;
}
