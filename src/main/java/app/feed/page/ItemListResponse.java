/*
 * A single page of channel models: hasMore is always false and getCursor always null, so the
 * response describes one complete list. The previous-page and default-cursor answers come from the
 * shared paging helpers.
 */
package app.feed.page;

import app.channel.model.ChannelModel;
import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemListResponse implements PageData<ChannelModel> {


    /**
     * Read from the JSON key "list". It stays null if the key is absent.
     */
    @SerializedName("list")
    public List<ChannelModel> items;


    @Override
    public boolean hasMore() {
        return false;
    }


    @Override
    public String getCursor() {
        return null;
    }


    @Override
    public List<ChannelModel> getItems() {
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
