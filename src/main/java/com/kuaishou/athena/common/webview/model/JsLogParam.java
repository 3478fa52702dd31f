package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;
import i.o.f.r_2;

import java.io.Serializable;

public class JsLogParam implements Serializable {
    /**
     * The params-annotated field holds a single LogDetail, not a list.
     */
    public static class LogDetail {
        @c_2("page")
        public String page;

        @c_2("action")
        public String action;

        @c_2("type")
        public String type;

        @c_2("data")
        public r_2 data;
    }

    @c_2("params")
    public LogDetail param;

    @c_2("callback")
    public String callback;
}
