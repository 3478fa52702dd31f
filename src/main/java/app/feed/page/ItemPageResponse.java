/*
 * Forward-only page of EpisodeInfo items read by Gson. An empty or "-1" nextCursor ends paging,
 * and the cursor is returned unchanged, including null.
 */
package app.feed.page;

import android.text.TextUtils;

import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.podcast.model.EpisodeInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 单集列表返回值
 */
public class ItemPageResponse implements PageData<EpisodeInfo>{

    @SerializedName("nextCursor")
    public String nextCursor;

    @SerializedName("list")
    public List<EpisodeInfo> items;

    @Override
    public boolean hasMore() {
        // Example: nextCursor "-1" gives false, "abc" gives true, and null gives false without
        // equals being called.
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }


    @Override
    public String getCursor() {
        return nextCursor;
    }


    @Override
    public List<EpisodeInfo> getItems() {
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
