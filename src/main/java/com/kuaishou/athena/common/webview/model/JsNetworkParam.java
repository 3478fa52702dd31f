package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;
import i.o.f.r_2;

import java.io.Serializable;

/**
 * getParameters and parameters are separate fields, and method is a free string with no check
 * here.
 */
public class JsNetworkParam implements Serializable {
    @c_2("urlString")
    public String urlString;

    @c_2("getParameters")
    public r_2 getParameters;

    @c_2("parameters")
    public r_2 parameters;

    @c_2("method")
    public String method;

    @c_2("callback")
    public String callback;
}
