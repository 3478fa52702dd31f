/*
 * Reports impression events for search result rows shown in an AutoLogRecyclerView, choosing the
 * events by the item's concrete type. Tag, user and podcaster items each log a card event plus an
 * event for their action button. Hidden items, the start and end counts and the enabled flag are
 * all handed to AutoLogHelper with this adapter as the argument. getItemLogId gives the list an id
 * for each item.
 */
package app.podcast.supplement;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.audio.player.AudioPlayManager;
import search.item.BaseItem;
import search.item.PodcasterItem;
import search.item.TagItem;
import search.item.UserItem;
import app.log3.ShowLogger;
import app.autolog.AutoLogHelper;

public class ItemAutoLogger implements AutoLogRecyclerView.AutoLogAdapter<BaseItem> {
    /**
     * Set once in the constructor and never changed here.
     */
    public final SearchResultListFragment fragment;

    public ItemAutoLogger(SearchResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemHidden(BaseItem item, int position) {
        // AutoLogHelper receives this adapter along with the item and position; the same instance
        // is passed to the count and enabled queries below.
        AutoLogHelper.recordItem(this, item, position);
    }

    @Override
    public String getItemLogId(BaseItem baseItem) {
        // Each supported type yields the id its show events use below: tag and podcaster items
        // give the item id of their info object, and user items give the user id.
        if (baseItem instanceof TagItem) {
            TagItem tagItem = (TagItem) baseItem;
            return tagItem.tagInfo.itemId;
        }
        if (baseItem instanceof UserItem) {
            UserItem userItem = (UserItem) baseItem;
            return userItem.user.userId;
        }
        if (baseItem instanceof PodcasterItem) {
            PodcasterItem podcasterItem = (PodcasterItem) baseItem;
            return podcasterItem.podcaster.itemId;
        }
        // Any other BaseItem subtype gets an empty id, and onItemShown logs nothing for it.
        return "";
    }

    @Override
    public int getAutoLogStartCount() {
        return AutoLogHelper.getLogStartCount(this);
    }

    @Override
    public int getAutoLogCount() {
        return AutoLogHelper.getLogEndCount(this);
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

    @Override
    public void onItemShown(BaseItem baseItem, int position) {
        // For a tag item, logs ITEM_CARD with the item id and passback parameter, then PLAY_BUTTON
        // for the same id.
        if (baseItem instanceof TagItem) {
            Bundle itemCardBundle = new Bundle();
            TagItem tagItem = (TagItem) baseItem;
            itemCardBundle.putString("item_id", tagItem.tagInfo.itemId);
            itemCardBundle.putString("passbackParam", tagItem.tagInfo.passbackParam);
            ShowLogger.showEventWithBundle("ITEM_CARD", itemCardBundle);

            Bundle playButtonBundle = new Bundle();
            playButtonBundle.putString("item_id", tagItem.tagInfo.itemId);
            // type: 1 when the item is not playing yet, 0 otherwise
            playButtonBundle.putInt("type",
                    AudioPlayManager.getInstance().isCurrentItemPlaying(tagItem.tagInfo.itemId) ?
                            0 : 1);
            // The key is written with a null value rather than left out of the bundle.
            playButtonBundle.putString("hot_list_type", null);
            ShowLogger.showEventWithBundle("PLAY_BUTTON", playButtonBundle);
        } else if (baseItem instanceof UserItem) {
            Bundle userCardBundle = new Bundle();
            UserItem userItem = (UserItem) baseItem;
            userCardBundle.putString("user_id", userItem.user.userId);
            userCardBundle.putString("passbackParam", userItem.user.passbackParam);
            ShowLogger.showEventWithBundle("USER_CARD", userCardBundle);

            Bundle followButtonBundle = new Bundle();
            followButtonBundle.putString("user_id", userItem.user.userId);
            // 0 when the user is already followed, 1 otherwise; e.g. followed=false logs type 1.
            followButtonBundle.putInt("type", userItem.user.followed ? 0 : 1);
            ShowLogger.showEventWithBundle("FOLLOW_BUTTON",
                    followButtonBundle);
        } else if (baseItem instanceof PodcasterItem) {
            // Podcaster items log the button event before the card event, the reverse of the other
            // two branches.
            Bundle subscribeButtonBundle = new Bundle();
            PodcasterItem podcasterItem = (PodcasterItem) baseItem;
            subscribeButtonBundle.putString("podcast_id", podcasterItem.podcaster.itemId);
            // Same encoding as the follow button: 0 when already subscribed, 1 otherwise.
            subscribeButtonBundle.putInt("type",
                    podcasterItem.podcaster.subscribe ? 0 : 1);
            ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON",
                    subscribeButtonBundle);

            Bundle podcastCardBundle = new Bundle();
            podcastCardBundle.putString("podcast_id", podcasterItem.podcaster.itemId);
            podcastCardBundle.putString("passbackParam", podcasterItem.podcaster.passbackParam);
            ShowLogger.showEventWithBundle("PODCAST_CARD", podcastCardBundle);
        }
    }
}
