/*
 * Page of PlayGroup items read by Gson. An empty or "-1" nextCursor ends paging, the raw cursor is
 * returned for the next request, and the previous-page and default-cursor answers come from the
 * shared helpers.
 */
package app.feed.page;

import android.text.TextUtils;

import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.playgroup.model.PlayGroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * PlayGroup分页列表
 */
public class ResourceListResponse implements PageData<PlayGroup> {

    @SerializedName("nextCursor")
    public String nextCursor;

    @SerializedName("list")
    public List<PlayGroup> items;


    @Override
    public boolean hasMore() {
        // Example: "-1" or null stops loading, while "30" continues and is the value getCursor
        // returns.
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }


    @Override
    public String getCursor() {
        return nextCursor;
    }


    @Override
    public List<PlayGroup> getItems() {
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
