package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class JsDataParam implements Serializable {
    /**
     * The field is named key but annotated "name", and the two change independently.
     */
    @c_2("name")
    public String key;

    @c_2("callback")
    public String callback;
}
