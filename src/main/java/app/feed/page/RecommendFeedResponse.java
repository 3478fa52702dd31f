/*
 * Expands each item of the inherited items list into several typed rows, and every row records the
 * source item's index in position. One branch handles a single fixed user id sharing exactly two
 * episodes, with a fixed four-row layout. Every other item gets a user row, a flagged row, up to
 * two styled episode rows, a collapsed group for any further episodes, and then title and button
 * rows. The list is rebuilt from scratch on every call.
 */
package app.feed.page;

import android.text.TextUtils;

import app.CollectionUtils;
import app.podcast.model.FeedItem;
import i.t.e.c.F.model.BaseItem;
import i.t.e.c.F.model.FlaggedItem;
import i.t.e.c.F.model.GroupItem;
import i.t.e.c.F.model.StyledItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐Feed  请求返回值
 */
public class RecommendFeedResponse extends FeedResponse {
  @Override
  public List<BaseItem> getItems() {
    List<BaseItem> baseItemList = new ArrayList<>();
    if (items != null) {
      for (int i = 0; i < items.size(); i++) {
          FeedItem item = items.get(i);
        // 每条Feed按展示类型拆分为多个列表项
        if (item.userShare != null && TextUtils.equals(item.userShare.user.userId, "1000001") && item.userShare.episodes != null && item.userShare.episodes.size() == 2) {
          // This branch produces four rows of types 9, 10, 10 and 11, and the two type-10 rows
          // carry episodes 0 and 1 as their card.
          BaseItem userBaseItem = new BaseItem(item);
          userBaseItem.type = 9;
          userBaseItem.position = i;
          baseItemList.add(userBaseItem);

          StyledItem episodeStyledItem = new StyledItem(item);
          episodeStyledItem.type = 10;
          episodeStyledItem.position = i;
          episodeStyledItem.card = item.userShare.episodes.get(0);
          baseItemList.add(episodeStyledItem);

          StyledItem episodeStyledItem1 = new StyledItem(item);
          episodeStyledItem1.type = 10;
          episodeStyledItem1.position = i;
          episodeStyledItem1.card = item.userShare.episodes.get(1);
          baseItemList.add(episodeStyledItem1);

          BaseItem baseItem = new BaseItem(item);
          baseItem.type = 11;
          baseItem.position = i;
          baseItemList.add(baseItem);
        } else {
        BaseItem userBaseItem = new BaseItem(item);
        userBaseItem.type = 7;
        userBaseItem.position = i;
        baseItemList.add(userBaseItem);

        BaseItem flaggedBaseItem = new FlaggedItem(item);
        flaggedBaseItem.type = 2;
        flaggedBaseItem.position = i;
        baseItemList.add(flaggedBaseItem);

        // Only the first two episodes become StyledItem rows, because j stops at 1, and styleType
        // depends on the row's index and the episode count. Example: a count of 1 gives style 3; a
        // count of 2 gives 1 then 2; a count of 3 or more gives 1 then 4, followed by a group row.
        if (item.userShare != null && !CollectionUtils.isEmpty(item.userShare.episodes)) {
          int count = item.userShare.episodes.size();
          for (int j = 0; j < count && j <= 1; j++) {
            StyledItem styledItem = new StyledItem(item);
            styledItem.type = 3;
            styledItem.card = item.userShare.episodes.get(j);
            styledItem.index = j;
            styledItem.position = i;
            if (j == 0) {
              if (count == 1) {
                styledItem.styleType = 3;
              } else {
                styledItem.styleType = 1;
              }
            } else {
              if (count == 2) {
                styledItem.styleType = 2;
              } else {
                styledItem.styleType = 4;
              }
            }
            baseItemList.add(styledItem);
          }

            // Episodes from index 2 onward go into one collapsed GroupItem whose count is the
            // total episode count. subList is a view over userShare.episodes, so changes to either
            // list show in the other. Example: 5 episodes give children at indexes 2 to 4 and a
            // count of 5.
            if (count > 2) {
              GroupItem podcastGroupItem = new GroupItem(item);
              podcastGroupItem.type = 4;
              podcastGroupItem.expanded = false;
              podcastGroupItem.count = count;
              podcastGroupItem.position = i;
              podcastGroupItem.children = item.userShare.episodes.subList(2, count);
              baseItemList.add(podcastGroupItem);
            }
          }

          // The title and button rows of types 5 and 8 close every general-branch item, even one
          // with no episodes. Example: an item without userShare yields rows of types 7, 2, 5 and
          // 8.
          BaseItem titleBaseItem = new BaseItem(item);
          titleBaseItem.type = 5;
          titleBaseItem.position = i;
          baseItemList.add(titleBaseItem);

          BaseItem buttonBaseItem = new BaseItem(item);
          buttonBaseItem.type = 8;
          buttonBaseItem.position = i;
          baseItemList.add(buttonBaseItem);
        }
      }
    }
    return baseItemList;
  }
}
