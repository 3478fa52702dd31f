/*
 * Forward-only page of episodes whose cursor means no more data when it is empty or "-1".
 * getCursor never returns null, and getPairList accepts a null list.
 */
package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.passback.PairListProvider;
import app.podcast.model.EpisodeInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 分集分页列表返回值
 */
public class EpisodePageResponse implements PageData<EpisodeInfo>, PairListProvider {

    @SerializedName("nextCursor")
    public String nextCursor;

    @SerializedName("list")
    public List<EpisodeInfo> list;

    @Override
    public boolean hasMore() {
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }


    @Override
    public String getCursor() {
        // Null becomes the empty string, so callers always get a non-null cursor. "-1" is passed
        // through as is, and hasMore is what stops paging in that case.
        return nextCursor == null ? "":nextCursor;
    }


    @Override
    public List<EpisodeInfo> getItems() {
        return list;

    }


    @Override
    public List<Pair<String, String>> getPairList() {
        // A null list gives an empty, mutable pair list rather than an error. Otherwise there is
        // one pair of itemId and passbackParam per episode, in list order.
        List<Pair<String, String>> pairList = new ArrayList<>();
        if(list != null){
            for (EpisodeInfo itemInfo : list) {
                pairList.add(new Pair<>(itemInfo.itemId, itemInfo.passbackParam));
            }
        }
        return pairList;
    }


    @Override
    public boolean hasPrevious() {
        return PageDefaults.isPreviousDisabled(this);
    }

    @Override
    public String getDefaultCursor() {
        return PageCursorDefaults.defaultCursor(this);
    }

}
