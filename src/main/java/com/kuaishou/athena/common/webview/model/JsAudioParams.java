/*
 * Gson fills audio parameters: a nested episode with an item id, a status string, a playback time
 * as a long, and a callback name read from the key callback into mCallback.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsAudioParams implements Serializable {
    @SerializedName("episode")
    public EpisodeParam episode;

    @SerializedName("status")
    public String status;

    @SerializedName("playbackTime")
    public long playbackTime;

    @SerializedName("callback")
    public String mCallback;

    @Override
    public String toString() {
        // Lists episode, status and playbackTime but not mCallback; episode prints through its own
        // toString, e.g. episode=EpisodeParam{itemId='a1'}.
        return "JsAudioParams{" +
                "episode=" + episode +
                ", status='" + status + '\'' +
                ", playbackTime=" + playbackTime +
                '}';
    }

    /**
     * Static nested type, so the JSON object under episode maps to its own class; Gson reads just
     * itemId from it.
     */
    public static class EpisodeParam implements Serializable {
        @SerializedName("itemId")
        public String itemId;

        @Override
        public String toString() {
            return "EpisodeParam{" +
                    "itemId='" + itemId + '\'' +
                    '}';
        }
    }

}
