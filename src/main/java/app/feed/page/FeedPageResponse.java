package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.core.base.net.paging.PageCursorDefaults;
import app.core.base.net.paging.PageData;
import app.core.base.net.paging.PageDefaults;
import app.passback.PairListProvider;
import i.o.f.a.c_2;
import subscribe.data.SubscribeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通无限滚动分页的实体类
 */
public class FeedPageResponse implements PageData<SubscribeItem>, PairListProvider {

    @c_2("nextCursor")
    public String cursor;

    @c_2("list")
    public List<SubscribeItem> items;

    @Override
    public boolean hasMore() {
        // Paging stops on a null, empty or "-1" cursor.
        return !TextUtils.isEmpty(cursor) && !cursor.equals("-1");
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<SubscribeItem> getItems() {

        // Returned as parsed, so this may be null when the server omits the list.
        return items;
    }

    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> pairList = new ArrayList<>();
        // A null list yields an empty pair list rather than throwing.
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
        return PageDefaults.hasPrevious(this);
    }

    @Override
    public String getPageLabel() {
        return PageCursorDefaults.getPageLabel(this);
    }
}
