package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Elements are boxed, so unboxing a null entry throws NullPointerException.
 */
public class JsCheckPlayListResult implements Serializable {
    @c_2("checkResults")
    public List<Boolean> checkResults;
}
