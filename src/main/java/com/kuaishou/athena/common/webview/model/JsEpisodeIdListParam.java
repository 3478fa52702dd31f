package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;
import java.util.List;

public class JsEpisodeIdListParam implements Serializable {
    @c_2("episodeIdList")
    public List<String> episodeIdList;

    @c_2("callback")
    public String mCallback;

    /**
     * Leaves out mCallback, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "JsEpisodeIdListParam{" +
                "episodeIdList=" + episodeIdList +
                '}';
    }
}
