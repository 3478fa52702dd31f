/*
 * Gson fills a list of episode id strings and a callback read into mCallback.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JsEpisodeIdListParam implements Serializable {
    @SerializedName("episodeIdList")
    public List<String> episodeIdList;

    @SerializedName("callback")
    public String mCallback;

    @Override
    public String toString() {
        // Prints only the list, in List's own format, e.g. episodeIdList=[e1, e2]; a null list
        // prints as null.
        return "JsEpisodeIdListParam{" +
                "episodeIdList=" + episodeIdList +
                '}';
    }
}
