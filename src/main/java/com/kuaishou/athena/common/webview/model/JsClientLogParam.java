package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;
import i.o.f.r_2;

import java.io.Serializable;

/**
 * Same shape as JsRequestParam, with an r_2 params field plus callback.
 */
public class JsClientLogParam implements Serializable {
    @c_2("params")
    public r_2 params;

    @c_2("callback")
    public String callback;
}
