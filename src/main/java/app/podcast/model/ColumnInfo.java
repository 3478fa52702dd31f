/*
 * Gson-mapped feed column: id, title, an int style, a passback string, and the episodes and
 * collections it lists.
 */
package app.podcast.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ColumnInfo {

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("title")
    public String title;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("style")
    public int style;

    @SerializedName("passbackParam")
    public String passbackParam;

    @SerializedName("episodes")
    public List<EpisodeInfo> episodes;

    @SerializedName("collections")
    public List<CollectionInfo> collections;
}
