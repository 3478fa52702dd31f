package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class JsDataResult implements Serializable {
    /**
     * Final and set to 1, so every instance reports 1.
     */
    @c_2("result")
    public final int mResult = 1;

    @c_2("data")
    public String data;
}
