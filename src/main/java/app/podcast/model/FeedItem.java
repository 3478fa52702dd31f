/*
 * Gson-mapped feed entry that may carry an episode, banners, a podcast, a user share, a playlist
 * or playlists, or a column. getTitle returns the passback string of the first one present among
 * episode, userShare and podcast. getDescription returns itemId, and equals compares only that
 * value.
 */
package app.podcast.model;

import app.helper.StringUtils2;
import com.google.gson.annotations.SerializedName;
import app.passback.TitleProvider;
import subscribe.data.SubscribeItem;

import java.util.List;

public class FeedItem implements TitleProvider {

    /**
     * Shared instance built with the no-arg constructor; its fields are public and mutable, so a
     * write to it is seen by every holder.
     */
    public static final FeedItem EMPTY = new FeedItem();

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("headerTime")
    public String headerTime;

    @SerializedName("commentCnt")
    public int commentCount;

    @SerializedName("itemType")
    public int itemType;

    @SerializedName("likeCnt")
    public int likeCnt;

    @SerializedName("like")
    public boolean liked;

    @SerializedName("publishTime")
    public long publishTime;

    @SerializedName("publishTimeDesc")
    public String publishTimeDesc;

    @SerializedName("shareCnt")
    public int shareCount;

    @SerializedName("title")
    public String title;

    @SerializedName("episode")
    public EpisodeInfo episode;

    @SerializedName("banners")
    public List<BannerInfo> banners;

    @SerializedName("podcast")
    public SubscribeItem podcast;

    @SerializedName("userShare")
    public UserShareInfo userShare;

    @SerializedName("playlist")
    public Playlist playlist;

    @SerializedName("debugInfo")
    public String debugInfo;

    @SerializedName("column")
    public ColumnInfo column;

    @SerializedName("playlists")
    public List<Playlist> playlists;

    @SerializedName("recoReason")
    public String recoReason;

    @Override
    public String getTitle() {
        // The order decides the result: an item with both episode and podcast returns
        // episode.passbackParam, even if that is null. The empty string comes back only when all
        // three are null.
        if (episode != null) {
            return episode.passbackParam;
        } else if (userShare != null) {
            return userShare.passbackParam;
        } else if (podcast != null) {
            return podcast.passbackParam;
        }
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        // Two items with the same non-empty itemId are equal whatever their other fields hold. An
        // argument whose id StringUtils2.isEmpty rejects gives false, even when it is this same
        // object. If this item's id is null and the other's is set, the result is also false.
        if ((obj instanceof FeedItem) && !StringUtils2.isEmpty(((FeedItem) obj).getDescription())) {
            return ((FeedItem) obj).getDescription().equals(getDescription());
        }
        return false;
    }

    @Override
    public String getDescription() {
        return itemId;
    }

    /**
     * A null argument gives an all-default item. headerTime, publishTimeDesc, the nested objects
     * and lists, debugInfo and recoReason are not copied and stay null.
     */
    public FeedItem(FeedItem feedItem) {
        if (feedItem != null) {
            itemId = feedItem.itemId;
            commentCount = feedItem.commentCount;
            itemType = feedItem.itemType;
            likeCnt = feedItem.likeCnt;
            publishTime = feedItem.publishTime;
            shareCount = feedItem.shareCount;
            title = feedItem.title;
            liked = feedItem.liked;
        }
    }

    /**
     * Used by EMPTY, and by Gson when it deserialises.
     */
    public FeedItem() {
    }
}
