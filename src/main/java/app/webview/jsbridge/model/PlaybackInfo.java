/*
 * Gson model for playback state sent over the bridge, holding only the current episode's itemId.
 */
package app.webview.jsbridge.model;

import com.google.gson.annotations.SerializedName;

public class PlaybackInfo {
    @SerializedName("currentEpisode")
    public CurrentEpisode currentEpisode;

    public static class CurrentEpisode {
        @SerializedName("itemId")
        public String itemId;
    }
}
