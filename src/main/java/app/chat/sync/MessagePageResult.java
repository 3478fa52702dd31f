/*
 * Mutable page of chat messages with an offset string and a has-more flag. Nothing is checked or
 * copied, so the item list stays null until it is set.
 */
package app.chat.sync;

import app.message.model.ChatMessage;

import java.util.List;

public class MessagePageResult {
  public List<ChatMessage> mItems;
  public String mOffset;
  public boolean mHasMore;

  public List<ChatMessage> getItems() {
    return mItems;
  }

  public void setItems(List<ChatMessage> items) {
    this.mItems = items;
  }

  public boolean isHasMore() {
    return mHasMore;
  }

  public String getOffset() {
    return mOffset;
  }

  public void setHasMore(boolean hasMore) {
    this.mHasMore = hasMore;
  }

  public void setOffset(String offset) {
    this.mOffset = offset;
  }
}
