package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class JsCopyParam implements Serializable {
    /**
     * The field is named copyStr but annotated "str", and renaming the field leaves that value
     * alone.
     */
    @c_2("str")
    public String copyStr;

    @c_2("callback")
    public String callback;
}
