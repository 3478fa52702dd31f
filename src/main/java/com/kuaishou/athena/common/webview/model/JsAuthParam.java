package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

/**
 * All three fields are strings with no default, so each stays null until assigned.
 */
public class JsAuthParam implements Serializable {
    @c_2("serviceToken")
    public String serviceToken;

    @c_2("userId")
    public String userId;

    @c_2("did")
    public String did;

    @Override
    public String toString() {
        return "JsAuthParam{" +
                "serviceToken='" + serviceToken + '\'' +
                ", userId='" + userId + '\'' +
                ", did='" + did + '\'' +
                '}';
    }

}
