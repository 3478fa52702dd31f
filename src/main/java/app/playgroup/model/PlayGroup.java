/*
 * Data model of a play group as parsed by Gson; each field maps to the JSON key named in its
 * SerializedName annotation.
 */
package app.playgroup.model;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.model.ImageInfo;
import com.kuaishou.athena.model.User;

import app.feed.page.PodcastChannel;

public class PlayGroup {

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("playlistType")
    public int playlistType;

    @SerializedName("title")
    public String title;

    @SerializedName("cover")
    public ImageInfo cover;

    /**
     * Stored as episodeCount in Java but read from the JSON key episodeCnt.
     */
    @SerializedName("episodeCnt")
    public int episodeCount;

    @SerializedName("author")
    public User author;

    @SerializedName("passbackParam")
    public String passbackParam;

    @SerializedName("podcast")
    public PodcastChannel podcast;

    @SerializedName("shareH5Url")
    public String shareH5Url;
}
