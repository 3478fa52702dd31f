/*
 * Turns one page of the main feed into a flat run of typed rows for a list, and collects passback
 * pairs for every shared object in it. Gson fills the cursor, the FeedItem list, a message, a
 * cache flag and a receive time. getItems expands each FeedItem into several row objects, and
 * every row carries that item's index in position, so rows can be traced back to their FeedItem.
 * getPairList walks the same items but emits pairs for the share, its user and each shared
 * episode.
 */
package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.CollectionUtils;
import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.passback.PairListProvider;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import com.google.gson.annotations.SerializedName;
import i.t.e.c.F.model.BaseItem;
import i.t.e.c.F.model.FlaggedItem;
import i.t.e.c.F.model.GroupItem;
import i.t.e.c.F.model.StyledItem;

import java.util.ArrayList;
import java.util.List;

public class FeedResponse implements PageData<BaseItem>, PairListProvider {


    @SerializedName("feedMessage")
    public String feedMessage;
    @SerializedName("nextCursor")
    public String cursor;
    /**
     * 流内容
     */
    @SerializedName("items")
    public List<FeedItem> items;

    /**
     * Read from "cleanCache". It stays false when the key is absent, because Gson leaves
     * primitives at their default value.
     */
    @SerializedName("cleanCache")
    public boolean cleanCache;

    @SerializedName("localReceiveTime")
    public long localReceiveTime;


    /**
     * Has no SerializedName, so Gson maps it by the field name "lastReceiveTime" itself.
     */
    public long lastReceiveTime;

    public static final long serialVersionUID = 543106659726727566L;

    @Override
    public boolean hasMore() {
        return !TextUtils.isEmpty(cursor) && !cursor.equals("-1");
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<BaseItem> getItems() {
        List<BaseItem> list = new ArrayList<>();
        if (items != null) {
            // Each FeedItem yields, in order: a type 1 header row, a type 2 flagged row, up to two
            // type 3 episode rows, a type 4 group row when more than two episodes are shared, then
            // a type 5 separator and a type 6 footer. With no shared episodes that makes four
            // rows.
            for (int index = 0; index < items.size(); index++) {
                FeedItem item = items.get(index);

                BaseItem headerItem = new BaseItem(item);
                headerItem.type = 1;
                headerItem.position = index;
                list.add(headerItem);

                FlaggedItem flaggedItem = new FlaggedItem(item);
                flaggedItem.type = 2;
                flaggedItem.position = index;
                list.add(flaggedItem);

                if (item.userShare != null && !CollectionUtils.isEmpty(item.userShare.episodes)) {
                    int pinnedCount = item.userShare.episodes.size();
                    for (int i = 0; i < pinnedCount; i++) {

                        // at most the first two episodes are shown inline
                        if (i > 1) {
                            break;
                        }

                        StyledItem styledItem = new StyledItem(item);
                        styledItem.type = 3;
                        styledItem.card = item.userShare.episodes.get(i);
                        styledItem.index = i;
                        styledItem.position = index;

                        // styleType depends on how many episodes are shared. One episode gives 3.
                        // Two give 1 then 2. Three or more give 1 then 4, and the rest go into the
                        // group row.
                        if (i == 0) {
                            if (pinnedCount == 1)
                                styledItem.styleType = 3;
                            else
                                styledItem.styleType = 1;

                        } else if (i == 1) {
                            if (pinnedCount == 2) {
                                styledItem.styleType = 2;

                            } else {
                                styledItem.styleType = 4;
                            }
                        }

                        list.add(styledItem);
                    }

                    if (pinnedCount > 2) {
                        GroupItem groupItem = new GroupItem(item);
                        groupItem.type = 4;
                        groupItem.expanded = false;
                        groupItem.count = pinnedCount;
                        groupItem.position = index;
                        // Holds the episodes from index 2 onward as a subList view over the shared
                        // list. For example, 5 episodes give count 5 and 3 children, so that item
                        // produces 7 rows.
                        groupItem.children = item.userShare.episodes.subList(2, pinnedCount);
                        list.add(groupItem);
                    }
                }

                BaseItem separatorItem = new BaseItem(item);
                separatorItem.type = 5;
                separatorItem.position = index;
                list.add(separatorItem);

                BaseItem footerItem = new BaseItem(item);
                footerItem.type = 6;
                footerItem.position = index;
                list.add(footerItem);
            }
        }

        return list;
    }

    @Override
    public boolean hasPrevious() {
        return PageDefaults.isPreviousDisabled(this);
    }

    @Override
    public String getDefaultCursor() {
        return PageCursorDefaults.defaultCursor(this);
    }

    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> pairList = new ArrayList<>();
        // Unlike getItems, this gives a pair for every shared episode, not just the first two.
        // Items without a share add nothing.
        for (FeedItem item : items) {
            if (item == null || item.userShare == null) {
                continue;
            }
            pairList.add(new Pair<>(item.userShare.itemId, item.userShare.passbackParam));
            pairList.add(new Pair<>(item.userShare.user.userId, item.userShare.user.passbackParam));
            if (!CollectionUtils.isEmpty(item.userShare.episodes)) {
                for (EpisodeInfo episodeInfo : item.userShare.episodes) {
                    pairList.add(new Pair<>(episodeInfo.itemId, episodeInfo.passbackParam));
                }
            }
        }
        return pairList;
    }
}
