package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

/**
 * contentHeight is a primitive int, so it reads 0 until assigned and is never null.
 */
public class JSContentHeightParam implements Serializable {
    @c_2("contentHeight")
    public int contentHeight;
}
