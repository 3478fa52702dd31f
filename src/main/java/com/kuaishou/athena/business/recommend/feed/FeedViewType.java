/*
 * Sorts feed items into view types and supplies one renderer per type. getFeedType turns the
 * integer itemType into an enum value through the ViewTypeCode constants. It falls back to
 * TYPE_KEY_UNSUPPORTED for a null item or any unknown code. createFullViewBinderMap pairs every
 * type except TYPE_KEY_UNSUPPORTED with a new renderer, so looking up the unsupported type returns
 * null.
 */
package com.kuaishou.athena.business.recommend.feed;

import app.feed.render.FeedBannerRenderer;
import app.feed.render.FeedColumnARenderer;
import app.feed.render.FeedColumnBRenderer;
import app.feed.render.FeedItemRenderer;
import app.feed.render.PlayListGroupRenderer;
import app.feed.render.PlayListItemRenderer;
import app.feed.render.SingleEpisodeRenderer;
import app.podcast.model.FeedItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public enum  FeedViewType {
  // 未支持 Item类型
  TYPE_KEY_UNSUPPORTED,
  // 自制单集
  TYPE_KEY_SINGLE_EPISODE,
  // 主播
  TYPE_KEY_PODCAST,
  // 榜单集合
  TYPE_KEY_PLAY_LIST_GROUP,
  // 榜单分项
  TYPE_KEY_PLAY_LIST_ITEM,
  // Banner 轮播
  TYPE_KEY_BANNER,
  // 栏目A
  TYPE_KEY_COLUMN_A,
  // 栏目B
  TYPE_KEY_COLUMN_B,
  // 用户稍后听
  TYPE_KEY_USER_SHARE,;

  /**
   * Each call builds new renderers. The three episode-like types each get their own
   * SingleEpisodeRenderer carrying listId; the other renderers take no list id.
   */
  public static Map<FeedViewType, FeedItemRenderer> createFullViewBinderMap(int listId) {
    Map<FeedViewType, FeedItemRenderer> map = new HashMap<>();
    map.put(FeedViewType.TYPE_KEY_SINGLE_EPISODE, new SingleEpisodeRenderer(listId));
    map.put(FeedViewType.TYPE_KEY_PODCAST, new SingleEpisodeRenderer(listId));
    map.put(FeedViewType.TYPE_KEY_USER_SHARE, new SingleEpisodeRenderer(listId));
    map.put(FeedViewType.TYPE_KEY_PLAY_LIST_GROUP, new PlayListGroupRenderer());
    map.put(FeedViewType.TYPE_KEY_BANNER, new FeedBannerRenderer());
    map.put(FeedViewType.TYPE_KEY_COLUMN_A, new FeedColumnARenderer());
    map.put(FeedViewType.TYPE_KEY_COLUMN_B, new FeedColumnBRenderer());
    map.put(FeedViewType.TYPE_KEY_PLAY_LIST_ITEM, new PlayListItemRenderer());

    return map;
  }

  public static FeedViewType getFeedType(FeedItem feedItem) {
    // A null item is handled the same way as an unknown code.
    if (feedItem == null) {
      return FeedViewType.TYPE_KEY_UNSUPPORTED;
    }

    switch (feedItem.itemType) {
      case ViewTypeCode.SINGLE_EPISODE:
        return FeedViewType.TYPE_KEY_SINGLE_EPISODE;
      case ViewTypeCode.PODCAST:
        return FeedViewType.TYPE_KEY_PODCAST;
      case ViewTypeCode.USER_SHARE:
        return FeedViewType.TYPE_KEY_USER_SHARE;
      case ViewTypeCode.PLAY_LIST_ITEM:
        return FeedViewType.TYPE_KEY_PLAY_LIST_ITEM;
      case ViewTypeCode.PLAY_LIST_GROUP:
        return FeedViewType.TYPE_KEY_PLAY_LIST_GROUP;
      case ViewTypeCode.BANNER:
        return FeedViewType.TYPE_KEY_BANNER;
      case ViewTypeCode.COLUMN_A:
        return FeedViewType.TYPE_KEY_COLUMN_A;
      case ViewTypeCode.COLUMN_B:
        return FeedViewType.TYPE_KEY_COLUMN_B;
      // Reached for any code without a constant below, such as 7, 10 or 0.
      default:
        return FeedViewType.TYPE_KEY_UNSUPPORTED;
    }
  }

  /**
   * With SOURCE retention the annotation is gone after compiling. The int fields are compile-time
   * constants, which is what lets them serve as switch case labels. The codes skip 7.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ViewTypeCode {
    /**
     * 自制单集
     */
    int SINGLE_EPISODE = 1;

    /**
     * 主播
     */
    int PODCAST = 2;

    /**
     * 稍后听
     */
    int USER_SHARE = 3;

    /**
     * 榜单分项
     */
    int PLAY_LIST_ITEM = 4;

    /**
     * 榜单集合
     */
    int PLAY_LIST_GROUP = 5;

    /**
     * Banner 轮播
     */
    int BANNER = 6;

    /**
     * 栏目A
     */
    int COLUMN_A = 8;
    /**
     * 栏目B
     */
    int COLUMN_B = 9;

  }
}
