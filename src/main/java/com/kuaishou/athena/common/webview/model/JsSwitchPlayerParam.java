package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class JsSwitchPlayerParam implements Serializable {
    @c_2("mode")
    public String mode;

    @c_2("callback")
    public String mCallback;

    /**
     * Leaves out mCallback, and a null mode prints as null.
     */
    @Override
    public String toString() {
        return "JsSwitchPlayerParam{" +
                "mode='" + mode + '\'' +
                '}';
    }
}
