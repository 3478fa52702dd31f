/*
 * Holds one page of messages. Only the list is set by the constructor, so hasMore stays false and
 * the offset null until their setters run.
 */
package app.chat.sync;

import app.message.model.ChatMessage;

import java.util.List;

public class PagedResult {
    public List<ChatMessage> items;

    public boolean hasMore;

    public String mOffset;

    public PagedResult(List<ChatMessage> items) {
        this.items = items;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getOffset() {
        return mOffset;
    }

    public List<ChatMessage> getItems() {
        return items;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOffset(String offset) {
        this.mOffset = offset;
    }
}
