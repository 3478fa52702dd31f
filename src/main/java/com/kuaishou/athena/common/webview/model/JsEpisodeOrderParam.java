package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

/**
 * Reuses JsEpisodeListParam.JsEpisodeInfo, and sourceType reads 0 until assigned.
 */
public class JsEpisodeOrderParam implements Serializable {
    @c_2("episode")
    public JsEpisodeListParam.JsEpisodeInfo episode;

    @c_2("sourceType")
    public int sourceType;

    @c_2("callback")
    public String mCallback;
}
