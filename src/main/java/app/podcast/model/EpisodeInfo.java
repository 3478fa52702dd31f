/*
 * Gson-mapped episode record: podcast identity, text and media fields, counters, audio, timeline
 * entries, related feed items, a hot label and an optional error. As a PairListProvider it returns
 * two pairs that carry the same passbackParam, one keyed by the episode id and one keyed by the
 * podcast id. The nested ErrorInfo and HotLabel types map sub-objects, and toString prints only
 * part of the fields.
 */
package app.podcast.model;

import android.util.Pair;

import com.kuaishou.athena.model.ImageInfo;
import com.kuaishou.athena.model.TimeLineInfo;

import com.google.gson.annotations.SerializedName;
import app.passback.PairListProvider;

import java.util.ArrayList;
import java.util.List;

public class EpisodeInfo implements PairListProvider {

    @SerializedName("pageType")
    public int pageType;

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("podcastItemId")
    public String podcastItemId;

    @SerializedName("podcastTitle")
    public String podcastTitle;

    @SerializedName("podcastLogo")
    public ImageInfo podcastLogo;

    @SerializedName("beginningTs")
    public long beginningTs;

    @SerializedName("title")
    public String title;

    @SerializedName("shareH5Url")
    public String shareH5Url;

    @SerializedName("summary")
    public String summary;

    @SerializedName("cover")
    public ImageInfo cover;

    @SerializedName("images")
    public List<ImageInfo> images;

    @SerializedName("tags")
    public List<String> tags;

    @SerializedName("publishTime")
    public long publishTime;

    /**
     * The JSON key stays playCnt while the Java name is playCount; renaming the field is harmless,
     * but changing the annotation string breaks parsing. The same holds for userRecoCnt and
     * subscribe below.
     */
    @SerializedName("playCnt")
    public int playCount;

    @SerializedName("userRecoCnt")
    public int userRecoCount;

    @SerializedName("subscribe")
    public boolean subscribed;

    /**
     * Because Gson builds the object through the default constructor, this false is kept whenever
     * the key is absent.
     */
    @SerializedName("privy")
    public boolean privy = false;

    @SerializedName("audio")
    public AudioInfo audioInfo;

    @SerializedName("contentHtml")
    public String contentHtml;

    @SerializedName("summaryH5Url")
    public String summaryH5Url;

    @SerializedName("passbackParam")
    public String passbackParam;

    @SerializedName("timeline")
    public List<TimeLineInfo> timelines;

    @SerializedName("playUserHeads")
    public List<String> playUserHeads;

    @SerializedName("cmtUserHeads")
    public List<String> cmtUserHeads;

    @SerializedName("relatedItems")
    public List<FeedItem> relatedItems;

    @SerializedName("hotLabel")
    public HotLabel hotLabel;

    @SerializedName("error")
    public ErrorInfo error;

    @Override
    public List<Pair<String, String>> getPairList() {
        // A new mutable list is built on each call, with exactly two entries: the episode id
        // first, then the podcast id. Either key is null if its JSON key was missing, and when
        // both ids are equal the list holds the same key twice.
        List<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair<>(itemId, passbackParam));
        pairs.add(new Pair<>(podcastItemId, passbackParam));
        return pairs;
    }

    /**
     * Null unless the response carried an error object, whose tips text lands here.
     */
    public static class ErrorInfo {
        @SerializedName("tips")
        public String tips;
    }

    public static class HotLabel {
        /**
         * These are named values for reasonType; any other int from the JSON is stored unchanged.
         */
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;

        @SerializedName("reasonType")
        public int reasonType;

        @SerializedName("lottery")
        public boolean lottery;
    }

    @Override
    public String toString() {
        // Leaves out pageType, beginningTs, privy, passbackParam, playUserHeads, cmtUserHeads,
        // relatedItems and hotLabel. Some labels differ from the field names, such as recommendCnt
        // and summaryWebUrl. audioInfo and error print as class name and hash, because their
        // classes here do not override toString.
        return "EpisodeInfo{" +
                "itemId='" + itemId + '\'' +
                ", playCnt=" + playCount +
                ", recommendCnt=" + userRecoCount +
                ", publishTime=" + publishTime +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", summaryWebUrl='" + summaryH5Url + '\'' +
                ", contentHtml='" + contentHtml + '\'' +
                ", podcastItemId='" + podcastItemId + '\'' +
                ", podcastTitle='" + podcastTitle + '\'' +
                ", audioInfo=" + audioInfo +
                ", podcastLogo=" + podcastLogo +
                ", cover=" + cover +
                ", imageInfos=" + images +
                ", subscribe=" + subscribed +
                ", tags=" + tags +
                ", timelines=" + timelines +
                ", shareH5Url='" + shareH5Url + '\'' +
                ", error=" + error +
                '}';
    }
}
