/*
 * Gson fills a list of episode records and a callback read into mCallback. Each JsEpisodeInfo
 * nests an AudioInfo and an ImageInfo cover beside ids, titles, a publish time, a passback string
 * and an audio size. JsEpisodeOrderParam and JsEpisodeParam reuse this record type for their
 * episode field. toString joins the text of the records.
 */
package com.kuaishou.athena.common.webview.model;

import com.kuaishou.athena.model.ImageInfo;

import app.chat.session.util.CollectionUtils;
import app.podcast.model.AudioInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JsEpisodeListParam implements Serializable {
    @SerializedName("episodeList")
    public List<JsEpisodeInfo> episodeList;

    @SerializedName("callback")
    public String mCallback;

    /**
     * Static nested, so Gson can create it without an outer instance and other classes can name it
     * as JsEpisodeListParam.JsEpisodeInfo.
     */
    public static class JsEpisodeInfo implements Serializable {
        @SerializedName("audio")
        public AudioInfo audioInfo;

        @SerializedName("cover")
        public ImageInfo cover;

        @SerializedName("itemId")
        public String itemId;

        @SerializedName("podcastItemId")
        public String podcastItemId;

        @SerializedName("podcastTitle")
        public String podcastTitle;

        @SerializedName("publishTime")
        public long publishTime;

        @SerializedName("title")
        public String title;

        @SerializedName("passbackParam")
        public String passbackParam;

        @SerializedName("audioSize")
        public long audioSize;

        @Override
        public String toString() {
            // audioInfo and cover print through their own toString; the string fields are quoted
            // and the long publishTime is not.
            return "JsEpisodeInfo{" +
                    "audioInfo=" + audioInfo +
                    ", cover=" + cover +
                    ", itemId='" + itemId + '\'' +
                    ", podcastItemId='" + podcastItemId + '\'' +
                    ", podcastTitle='" + podcastTitle + '\'' +
                    ", publishTime=" + publishTime +
                    ", title='" + title + '\'' +
                    ", passbackParam='" + passbackParam + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        StringBuilder builder= new StringBuilder();
        // When CollectionUtils.isEmpty reports the list empty, nothing is appended and the result
        // is an empty string.
        if(!CollectionUtils.isEmpty(episodeList)){
            for (JsEpisodeInfo p:episodeList){
                builder.append(p);
                // Five spaces follow every record, the last one too, so records A and B give "A
                // B     ".
                builder.append("     ");
            }
        }

        return builder.toString();
    }
}
