/*
 * Page of podcast channels read by Gson. An empty or "-1" nextCursor marks the last page, and the
 * previous-page and default-cursor answers come from the shared paging helpers.
 */
package app.feed.page;

import android.text.TextUtils;

import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.kayak.page.PageCursorDefaults;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 播客分页列表
 */
public class CursorListResponse implements PageData<PodcastChannel> {

    @SerializedName("nextCursor")
    public String nextCursor;

    @SerializedName("list")
    public List<PodcastChannel> items;


    @Override
    public boolean hasMore() {
        // Example: null, "" or "-1" give false, and any other cursor, such as "20", gives true.
        // The emptiness check runs first, so equals is never called on null.
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }


    @Override
    public String getCursor() {
        return nextCursor;
    }


    @Override
    public List<PodcastChannel> getItems() {
        return items;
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
