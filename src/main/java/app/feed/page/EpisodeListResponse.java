/*
 * Episode list page that can be paged in both directions: a preCursor or nextCursor equal to "-1"
 * marks that end of the list, while getCursor returns null. getPairList exposes each episode's
 * itemId and passbackParam.
 */
package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.kayak.page.PageData;
import app.kayak.page.PageCursorDefaults;
import app.passback.PairListProvider;
import app.podcast.model.EpisodeInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 分集列表返回值
 */
public class EpisodeListResponse implements PageData<EpisodeInfo>, PairListProvider {
    /**
     * 分集列表
     */
    @SerializedName("episodes")
    public List<EpisodeInfo> list;

    /**
     * 列表类型
     */
    @SerializedName("type")
    public int type;


    @SerializedName("parentItemId")
    public String parentItemId;

    /**
     * 往前翻页的游标
     */
    @SerializedName("preCursor")
    public String preCursor;

    /**
     * 往后翻页的游标
     */
    @SerializedName("nextCursor")
    public String nextCursor;
    @SerializedName("hasSeriesOrder")
    public boolean hasSeriesOrder;

    @SerializedName("asc")
    public boolean asc;

    /**
     * 排序类型
     */
    @SerializedName("sortType")
    public int sortType;
    public String orderLabel;


    @SerializedName("displayTitle")
    public String displayTitle;


    @Override
    public boolean hasMore() {
        // Only the exact string "-1" ends forward paging. A null or empty nextCursor still reports
        // more pages, unlike the sibling responses, which also test for emptiness.
        return !TextUtils.equals(nextCursor, "-1");
    }


    @Override
    public List<EpisodeInfo> getItems() {
        return list;
    }


    @Override
    public List<Pair<String, String>> getPairList() {
        // The list is sized from and iterated over list directly, so list must be non-null here.
        // Pairs follow episode order.
        List<Pair<String, String>> pairList = new ArrayList<>(list.size());
        for (EpisodeInfo episodeInfo : list) {
            pairList.add(new Pair<>(episodeInfo.itemId, episodeInfo.passbackParam));
        }
        return pairList;
    }


    @Override
    public boolean hasPrevious() {
        // The same rule applies backwards: only a preCursor equal to "-1" disables the previous
        // page, and null counts as having one.
        return !TextUtils.equals(preCursor, "-1");
    }


    @Override
    public String getCursor() {
        return null;
    }

    @Override
    public String getDefaultCursor() {
        return PageCursorDefaults.defaultCursor(this);
    }

}
