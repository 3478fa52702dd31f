package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

/**
 * callback is the only field, so this type carries no other input.
 */
public class JsActionParam implements Serializable {
    @c_2("callback")
    public String callback;
}
