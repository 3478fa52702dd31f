/*
 * Supplies the auto-log hooks for the user recommendation list. Visibility counts, the enabled
 * flag and hidden-item recording are handed to AutoLogHelper. This class builds each row's log id
 * and, when a row shows, sends show events through ShowLogger. Only rows of type 5 and 3 get an id
 * or produce events; rows of every other type are passed over.
 */
package app.profile.ui;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.audio.player.AudioPlayManager;
import app.log3.ShowLogger;
import app.autolog.AutoLogHelper;

import i.t.e.c.F.model.BaseItem;
import i.t.e.c.F.model.StyledItem;

// Item types: 5 is the action bar row, 3 is the episode row.
public class ItemLogListener implements AutoLogRecyclerView.AutoLogAdapter<BaseItem> {

    public final UserFeedFragment fragment;

    public ItemLogListener(UserFeedFragment fragment) {
        this.fragment = fragment;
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
    public void onItemHidden(BaseItem object, int position) {
        AutoLogHelper.recordItem(this, object, position);
    }

    @Override
    public String getItemLogId(BaseItem item) {
        // Type 5 rows are logged by their item id alone. Type 3 rows join the card id and the item
        // id with an underscore, so card id c1 and item id e2 give c1_e2. Every other type gets an
        // empty id.
        if (item.type == 5) {
            return item.item.itemId;
        } else if (item.type == 3) {
            return ((StyledItem) item).card.itemId + "_" + item.item.itemId;
        }
        return "";
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

    @Override
    public void onItemShown(BaseItem item, int position) {
        // An action bar row fires three events, for comment, share and like, each carrying the
        // item id. The like event also sets type to 1 when the item is liked and 0 otherwise.
        if (item.type == 5) {
            Bundle commentBundle = new Bundle();
            commentBundle.putString("item_id", item.item.itemId);
            ShowLogger.showEventWithBundle("COMMENT_BUTTON", commentBundle);

            Bundle shareBundle = new Bundle();
            shareBundle.putString("item_id", item.item.itemId);
            ShowLogger.showEventWithBundle("SHARE_BUTTON", shareBundle);

            Bundle likeBundle = new Bundle();
            likeBundle.putString("item_id", item.item.itemId);
            likeBundle.putInt("type", item.item.liked ? 1 : 0);
            ShowLogger.showEventWithBundle("LIKE_BUTTON", likeBundle);
        } else if (item.type == 3) {
            Bundle playBundle = new Bundle();
            StyledItem si = (StyledItem) item;
            playBundle.putString("item_id", si.card.itemId);
            // type is 0 while this card's audio is the item currently playing, and 1 otherwise.
            playBundle.putInt("type", AudioPlayManager.getInstance().isCurrentItemPlaying(si.card.itemId) ? 0 : 1);
            playBundle.putString("hot_list_type", null);
            ShowLogger.showEventWithBundle("PLAY_BUTTON", playBundle);
        }
    }
}
