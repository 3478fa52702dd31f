package com.kuaishou.athena.common.webview.model;

import com.kuaishou.athena.model.ImageInfo;

import app.chat.session.util.CollectionUtils;
import app.podcast.model.AudioInfo;
import i.o.f.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Each JsEpisodeInfo nests here and is also reused by JsEpisodeOrderParam and JsEpisodeParam.
 */
public class JsEpisodeListParam implements Serializable {
    @c_2("episodeList")
    public List<JsEpisodeInfo> episodeList;

    @c_2("callback")
    public String mCallback;

    public static class JsEpisodeInfo implements Serializable {
        @c_2("audio")
        public AudioInfo audioInfo;

        @c_2("cover")
        public ImageInfo cover;

        @c_2("itemId")
        public String itemId;

        @c_2("podcastItemId")
        public String podcastItemId;

        @c_2("podcastTitle")
        public String podcastTitle;

        /**
         * publishTime and audioSize are primitive longs, so they read 0 when unset.
         */
        @c_2("publishTime")
        public long publishTime;

        @c_2("title")
        public String title;

        @c_2("passbackParam")
        public String passbackParam;

        @c_2("audioSize")
        public long audioSize;

        /**
         * Lists every field except audioSize.
         */
        @Override
        public String toString() {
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

    /**
     * Appends each episode followed by five spaces, the last one included, so two episodes give
     * "JsEpisodeInfo{...}     JsEpisodeInfo{...}     ". When the emptiness check skips the loop,
     * the result is an empty string.
     */
    @Override
    public String toString() {
        StringBuilder builder= new StringBuilder();
        if(!CollectionUtils.isEmpty(episodeList)){
            for (JsEpisodeInfo p:episodeList){
                builder.append(p);
                builder.append("     ");
            }
        }

        return builder.toString();
    }
}
