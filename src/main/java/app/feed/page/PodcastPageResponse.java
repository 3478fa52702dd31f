/*
 * Maps one page of podcast-channel search results from JSON into paging data. The cursor drives
 * hasMore and getCursor, getItems wraps each channel in a PodcasterItem, and getPairList gives
 * each channel's itemId/passbackParam pair.
 */
package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.CollectionUtils;
import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.passback.PairListProvider;
import com.google.gson.annotations.SerializedName;
import search.item.BaseItem;
import search.item.PodcasterItem;

import java.util.ArrayList;
import java.util.List;

public class PodcastPageResponse implements PageData<BaseItem>, PairListProvider {

    @SerializedName("nextCursor")
    public String nextCursor;

    @SerializedName("list")
    public List<PodcastChannel> podcasts;

    @Override
    public boolean hasMore() {
        // A null, empty or "-1" cursor ends paging; any other cursor requests another page.
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }

    @Override
    public List<BaseItem> getItems() {
        List<BaseItem> items = new ArrayList<BaseItem>();
        // A null or empty list yields an empty row list, never null.
        if (!CollectionUtils.isEmpty(podcasts)){
            for (PodcastChannel podcast : podcasts){
                // Argument 1 is the same one MixedPageResponse uses for its podcaster rows.
                PodcasterItem item = new PodcasterItem(1);
                item.podcaster = podcast;
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public String getCursor() {
        return nextCursor;
    }

    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> pairList = new ArrayList<Pair<String, String>>();
        // Pairs keep the same order as the rows from getItems.
        for (PodcastChannel podcast : podcasts){
            pairList.add(new Pair<String, String>(podcast.itemId,podcast.passbackParam));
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
