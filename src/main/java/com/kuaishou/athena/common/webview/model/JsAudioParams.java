package com.kuaishou.athena.common.webview.model;

import i.o.f.a.c_2;

import java.io.Serializable;

/**
 * playbackTime is a primitive long and reads 0 until assigned, while episode and status stay null.
 */
public class JsAudioParams implements Serializable {
    @c_2("episode")
    public EpisodeParam episode;

    @c_2("status")
    public String status;

    @c_2("playbackTime")
    public long playbackTime;

    @c_2("callback")
    public String mCallback;

    /**
     * Leaves out mCallback, and a null episode or status prints as null.
     */
    @Override
    public String toString() {
        return "JsAudioParams{" +
                "episode=" + episode +
                ", status='" + status + '\'' +
                ", playbackTime=" + playbackTime +
                '}';
    }

    public static class EpisodeParam implements Serializable {
        @c_2("itemId")
        public String itemId;

        @Override
        public String toString() {
            return "EpisodeParam{" +
                    "itemId='" + itemId + '\'' +
                    '}';
        }
    }

}
