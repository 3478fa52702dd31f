/*
 * Page of feed items together with a server message, a flag telling the client to drop its local
 * cache, and a next cursor. hasMore treats an empty or "-1" cursor as the end. getPairList pairs
 * each item's id with its title.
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
 * Feed分页列表返回值
 */
public class FeedUpdateResponse implements PageData<FeedItem>, PairListProvider {

  public static final long serialVersionUID = 543106659726727566L;

  /**
   * 嵌入的Item信息列表
   */
  @SerializedName("items")
  public List<FeedItem> items;

  /**
   * 服务端返回的feedMessage
   */
  @SerializedName("feedMessage")
  public String feedMessage;

  /**
   * 后端下发是否从本地删除缓存
   */
  @SerializedName("cleanCache")
  public boolean cleanCache;

  /**
   * 往后翻页的游标
   */
  @SerializedName("nextCursor")
  public String nextCursor;

  @SerializedName("localReceiveTime")
  public long localReceiveTime;

  /**
   * This field has no annotation, so Gson fills it only from a JSON key named loadTime, and
   * nothing in this class sets it.
   */
  public long loadTime;

  @Override
  public boolean hasMore() {
    return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
  }

  @Override
  public String getCursor() {
    return nextCursor;
  }

  @Override
  public List<FeedItem> getItems() {
    return items;
  }

  @Override
  public List<Pair<String, String>> getPairList() {
    // Each item's itemId is paired with getTitle(), not with a passback parameter. items must be
    // non-null here because its size is read directly.
    List<Pair<String, String>> pairList = new ArrayList<>(items.size());
    for (FeedItem feedItem : items) {
      pairList.add(new Pair<>(feedItem.itemId, feedItem.getTitle()));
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
