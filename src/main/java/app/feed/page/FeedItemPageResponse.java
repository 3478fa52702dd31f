/*
 * Holds one page of a plain infinitely scrolling feed as Gson fills it: the next cursor plus the
 * raw FeedItem list, which getItems passes through unchanged.
 */
package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.passback.PairListProvider;
import app.podcast.model.FeedItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通无限滚动分页的实体类
 */
public class FeedItemPageResponse implements PageData<FeedItem>,PairListProvider {


    @SerializedName("nextCursor")
    public String cursor;
    /**
     * 流内容
     */
    @SerializedName("items")
    public List<FeedItem> items;
    public static final long serialVersionUID = 543106659726727566L;

    @Override
    public boolean hasMore() {
        // Paging stops when the cursor is null, empty or exactly "-1".
        return !TextUtils.isEmpty(cursor) && !cursor.equals("-1");
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<FeedItem> getItems() {

        // Returns the deserialized list itself, so a missing "items" key gives null rather than an
        // empty list.
        return items;
    }

    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> pairList = new ArrayList<>(items.size());
        for (FeedItem item : items) {
            // The second value of each pair is the item's title from getTitle(), not a passback
            // parameter as in the sibling responses.
            pairList.add(new Pair<>(item.itemId, item.getTitle()));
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
