/*
 * Supplies exposure logging for the home feed list: the recycler view asks it for an id per item
 * and calls it when items are shown or hidden. Counting and hidden-item records go through
 * AutoLogHelper, keyed by this listener instance, while onItemShown turns each item type into one
 * or more named show events carrying ids. Items are told apart by their numeric type, and several
 * branches cast to StyledItem or GroupItem, so each type number must match the subclass used for
 * it.
 */
package app.profile.ui;

import android.os.Bundle;

import app.autolog.AutoLogHelper;
import app.log3.ShowLogger;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;
import i.t.e.c.F.model.BaseItem;
import i.t.e.c.F.model.GroupItem;
import i.t.e.c.F.model.StyledItem;

public class HomeItemLogListener implements AutoLogRecyclerView.AutoLogAdapter<BaseItem> {

    public final HomeFragment homeFragment;

    public HomeItemLogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * The enable flag and the start and end counts all come from AutoLogHelper state tied to this
     * instance.
     */
    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

    @Override
    public int getAutoLogStartCount() {
        return AutoLogHelper.getLogStartCount(this);
    }

    @Override
    public void onItemHidden(BaseItem item, int position) {
        // Hidden items are passed to AutoLogHelper with their position instead of being logged
        // here.
        AutoLogHelper.recordItem(this, item, position);
    }

    @Override
    public int getAutoLogCount() {
        return AutoLogHelper.getLogEndCount(this);
    }

    @Override
    public String getItemLogId(BaseItem item) {
        // item types: 5 action bar, 3 item card, 7 user, 4 fold/unfold, 10 hot list
        StringBuilder sb = new StringBuilder();
        // The id joins card, user or item ids with a suffix per type: a type 3 card with card id
        // c1 over item i9 gives c1_i9, and a type 5 item i9 gives i9TYPE_ACTION_BAR. Any other
        // type appends nothing.
        if (item.type == 5) {
            sb.append(item.item.itemId).append("TYPE_ACTION_BAR");
        } else if (item.type == 3) {
            sb.append(((StyledItem) item).card.itemId).append("_").append(item.item.itemId);
        } else if (item.type == 7) {
            sb.append(item.item.userShare.user.userId).append("_").append(item.item.itemId);
        } else if (item.type == 4) {
            sb.append(item.item.itemId).append("TYPE_EXPAND");
        } else if (item.type == 10) {
            // Unlike type 3, the hot list joins item id then card id, with no separator.
            sb.append(item.item.itemId).append(((StyledItem) item).card.itemId);
        }
        return sb.toString();
    }

    @Override
    public void onItemShown(BaseItem item, int position) {
        // An action bar exposes three buttons, so one item yields three events, each with its own
        // bundle; the like event records 1 when the item is already liked.
        if (item.type == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", item.item.itemId);
            ShowLogger.showEventWithBundle("COMMENT_BUTTON", bundle);
            Bundle shareBundle = new Bundle();
            shareBundle.putString("item_id", item.item.itemId);
            ShowLogger.showEventWithBundle("SHARE_BUTTON", shareBundle);
            Bundle likeBundle = new Bundle();
            likeBundle.putString("item_id", item.item.itemId);
            likeBundle.putInt("type", item.item.liked ? 1 : 0);
            ShowLogger.showEventWithBundle("LIKE_BUTTON", likeBundle);
        } else if (item.type == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", ((StyledItem) item).card.itemId);
            bundle.putString("user_id", item.item.userShare.user.userId);
            bundle.putString("passbackParam", ((StyledItem) item).card.passbackParam);
            ShowLogger.showEventWithBundle("ITEM_CARD", bundle);
        } else if (item.type == 7) {
            // A user item logs both the follow button, with 1 when already followed, and the user
            // detail entry.
            Bundle bundle = new Bundle();
            bundle.putString("user_id", item.item.userShare.user.userId);
            bundle.putInt("type", item.item.userShare.user.followed ? 1 : 0);
            ShowLogger.showEventWithBundle("FOLLOW_BUTTON", bundle);
            Bundle userDetailBundle = new Bundle();
            userDetailBundle.putString("user_id", item.item.userShare.user.userId);
            ShowLogger.showEventWithBundle("USER_DETAIL", userDetailBundle);
        } else if (item.type == 4) {
            Bundle bundle = new Bundle();
            // An expanded group is logged as unfold, a collapsed one as fold.
            bundle.putString("fold_unfold_type", ((GroupItem) item).expanded ? "unfold" : "fold");
            ShowLogger.showEventWithBundle("FUNCTION_BUTTON", bundle);
        } else if (item.type == 10) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", ((StyledItem) item).card.itemId);
            // Here the passbackParam key carries the item title rather than a card value.
            bundle.putString("passbackParam", item.item.getTitle());
            // reasonType 2 selects the comment hot list event; every other value falls through to
            // the recommend one.
            if (((StyledItem) item).card.hotLabel.reasonType == 2) {
                ShowLogger.showEventWithBundle("MOST_COMMENT_HOT_LIST", bundle);
            } else {
                ShowLogger.showEventWithBundle("MOST_RECOMMEND_HOT_LIST", bundle);
            }
        }
    }
}
