/*
 * Maps one page of episode search results from JSON, filled by Gson, into paging data and list
 * rows. The cursor drives hasMore and getCursor. getItems wraps each EpisodeInfo in a TagItem row,
 * and getPairList yields each episode's itemId/passbackParam pair. Previous-page support and the
 * default cursor come from the shared PageDefaults and PageCursorDefaults helpers.
 */
package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.CollectionUtils;
import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.passback.PairListProvider;
import app.podcast.model.EpisodeInfo;
import com.google.gson.annotations.SerializedName;
import search.item.BaseItem;
import search.item.TagItem;

import java.util.ArrayList;
import java.util.List;

public class EpisodeSearchResponse implements PageData<BaseItem>, PairListProvider {

    @SerializedName("nextCursor")
    public String nextCursor;

    @SerializedName("list")
    public List<EpisodeInfo> episodes;

    @Override
    public boolean hasMore() {
        // Paging stops when the cursor is null, empty or exactly "-1". For example, "-1" gives
        // false and "20" gives true.
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }

    @Override
    public String getCursor() {
        return nextCursor;
    }

    @Override
    public List<BaseItem> getItems() {
        List<BaseItem> items = new ArrayList<BaseItem>();
        // A null or empty episode list gives an empty, non-null row list.
        if (!CollectionUtils.isEmpty(episodes)){
            for (EpisodeInfo episode : episodes){
                TagItem item = new TagItem(2);
                item.tagInfo = episode;
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> pairList = new ArrayList<Pair<String, String>>();
        for (EpisodeInfo episode : episodes){
            pairList.add(new Pair<String, String>(episode.itemId,episode.passbackParam));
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
