/*
 * Gson-mapped pairing of a podcast channel with a playlist; either is null when its key is absent.
 */
package app.podcast.model;

import app.feed.page.PodcastChannel;
import com.google.gson.annotations.SerializedName;

public class CollectionInfo {

    @SerializedName("podcast")
    public PodcastChannel podcast;

    @SerializedName("playlist")
    public Playlist playlist;
}
