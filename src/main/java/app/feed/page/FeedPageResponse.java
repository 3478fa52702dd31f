/*
 * Holds one page of subscription entries that Gson reads from "nextCursor" and "list". The entries
 * go unchanged to the paging code and are also exposed as itemId/passbackParam pairs.
 */
package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.passback.PairListProvider;
import com.google.gson.annotations.SerializedName;
import subscribe.data.SubscribeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通无限滚动分页的实体类
 */
public class FeedPageResponse implements PageData<SubscribeItem>, PairListProvider {

    @SerializedName("nextCursor")
    public String cursor;

    @SerializedName("list")
    public List<SubscribeItem> items;

    @Override
    public boolean hasMore() {
        // Uses the same end rule as the other pages: a null, empty or "-1" cursor means there is
        // no further page.
        return !TextUtils.isEmpty(cursor) && !cursor.equals("-1");
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<SubscribeItem> getItems() {

        // Passed through as deserialized, so it is null when the response had no list.
        return items;
    }

    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> pairList = new ArrayList<>();
        // A null list gives an empty pair list instead of entering the loop.
        if (items != null) {
            for (SubscribeItem item :
                    items) {
                pairList.add(new Pair<>(item.itemId, item.passbackParam));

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
