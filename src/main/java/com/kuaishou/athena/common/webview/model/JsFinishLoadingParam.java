package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class JsFinishLoadingParam implements Serializable {
    /**
     * These are the values for type, but the field itself starts at 0, which matches neither.
     */
    public static final int TYPE_FEED = 1;
    public static final int TYPE_RELATE = 2;

    @c_2("type")
    public int type;

    /**
     * Starting at -1 tells an unset height apart from a real 0.
     */
    @c_2("contentHeight")
    public int contentHeight = -1;

    @c_2("showError")
    public boolean showError;

    @c_2("followTitleScrollHeight")
    public double followTitleScrollHeight;

    @c_2("callback")
    public String callback;
}
