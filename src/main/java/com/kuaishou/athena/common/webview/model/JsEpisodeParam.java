package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

/**
 * Reuses JsEpisodeListParam.JsEpisodeInfo, and forceTop reads false until assigned.
 */
public class JsEpisodeParam implements Serializable {
    @c_2("episode")
    public JsEpisodeListParam.JsEpisodeInfo episode;

    @c_2("forceTop")
    public boolean forceTop;

    @c_2("callback")
    public String mCallback;
}
