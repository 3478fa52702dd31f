/*
 * Gson-mapped playlist: id, passback string, title, cover, counters, type, share URL and author.
 * It also holds one episode, a flag saying whether the list contains the current episode, the list
 * of episodes and a podcast channel.
 */
package app.podcast.model;

import com.kuaishou.athena.model.ImageInfo;
import com.kuaishou.athena.model.User;

import app.feed.page.PodcastChannel;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Playlist {
    /**
     * SOURCE retention drops the annotation from class files, but its constants remain
     * compile-time ints; for example, PlaylistTypeDef.TYPE_2 is 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlaylistTypeDef {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
    }

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("passbackParam")
    public String passbackParam;

    @SerializedName("title")
    public String title;

    @SerializedName("cover")
    public ImageInfo cover;

    /**
     * This is the server's count, and nothing here keeps it equal to episodes.size().
     */
    @SerializedName("episodeCnt")
    public int episodeCount;

    @SerializedName("playCnt")
    public int playCount;

    @SerializedName("favCnt")
    public int favCount;

    /**
     * Any int is accepted; nothing here limits it to TYPE_1 or TYPE_2.
     */
    @SerializedName("playlistType")
    public int playlistType;

    @SerializedName("shareH5Url")
    public String shareH5Url;

    @SerializedName("author")
    public User author;

    @SerializedName("episodeInfo")
    public EpisodeInfo episodeInfo;

    @SerializedName("containCurrentEpisode")
    public boolean containCurrentEpisode;

    @SerializedName("episodes")
    public List<EpisodeInfo> episodes;

    @SerializedName("podcast")
    public PodcastChannel podcast;
}
