/*
 * Base list fragment for feed items that drops entries when EventBus reports them deleted or
 * failed, or when a set of ids is published. Registration follows the view lifecycle, so events
 * arriving while no view exists are not received. Each removal walks both the data source items
 * and the adapter list, since the two are read separately and both must lose the entry.
 */
package app.feed.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.podcast.model.FeedItem;
import i.t.e.k.model.IdSetHolder;
import i.t.e.k.model.PlayerEvents;
import app.feed.list2.BaseListFragment2;
import app.util2.EventBusUtils;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FeedListFragment extends BaseListFragment2<FeedItem> {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens before the super call builds the view and is undone in
        // onDestroyView, so the subscription lasts exactly as long as the view.
        EventBusUtils.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }


    /**
     * Matches by reference, not by itemId, so only the very instance posted is removed; a copy
     * with the same id stays. The loops run from the end so that removing index i never shifts
     * entries not yet visited.
     */
    public void removeItemFromLists(FeedItem model) {
        if (model == null) {
            return;
        }
        if (getDataSource() != null && getDataSource().getItems() != null && getDataSource().getItems().size() > 0) {
            for (int i = getDataSource().getItems().size() - 1; i >= 0; --i) {
                if (getDataSource().getItems().get(i) != null && getDataSource().getItems().get(i) instanceof FeedItem) {
                    FeedItem feedItem = getDataSource().getItems().get(i);
                    if (feedItem == model) {
                        getDataSource().getItems().remove(i);
                    }
                }
            }
        }
        if (getPresenterAdapter() != null && getPresenterAdapter().getList() != null && getPresenterAdapter().getList().size() > 0) {
            for (int i = getPresenterAdapter().getList().size() - 1; i >= 0; --i) {
                if (getPresenterAdapter().getList().get(i) != null && getPresenterAdapter().getList().get(i) instanceof FeedItem) {
                    FeedItem feedItem = getPresenterAdapter().getList().get(i);
                    if (feedItem == model) {
                        // Only adapter removals call onItemRemoved; the data source loop above
                        // removes silently.
                        getPresenterAdapter().remove(i);
                        onItemRemoved(feedItem);
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerEvents.ModelEvent event) {
        if (event == null) {
            return;
        }
        removeItemFromLists(event.model);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerEvents.ModelErrorEvent event) {
        if (event == null) {
            return;
        }
        removeItemFromLists(event.model);
    }

    /**
     * Hook for subclasses, called once per adapter entry removed by removeItemFromLists; it does
     * nothing by default.
     */
    public void onItemRemoved(FeedItem feedItem) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdSetHolder.IdSet idSet) {
        // A null or empty set is ignored. Here items are matched by itemId, so a set holding an
        // item's id removes every entry carrying that id, whichever instance it is.
        if(idSet == null || idSet.ids == null || idSet.ids.size() <= 0) {
            return;
        }
        if (getDataSource() != null && getDataSource().getItems() != null && getDataSource().getItems().size() > 0) {
            for (int i = getDataSource().getItems().size() - 1; i >= 0; --i) {
                if (getDataSource().getItems().get(i) != null && getDataSource().getItems().get(i) instanceof FeedItem) {
                    FeedItem feedItem = getDataSource().getItems().get(i);
                    if(feedItem != null && idSet.ids.contains(feedItem.itemId)) {
                        getDataSource().getItems().remove(i);
                    }
                }
            }
        }
        if (getPresenterAdapter() != null && getPresenterAdapter().getList() != null && getPresenterAdapter().getList().size() > 0) {
            for (int i = getPresenterAdapter().getList().size() - 1; i >= 0; --i) {
                if (getPresenterAdapter().getList().get(i) != null && getPresenterAdapter().getList().get(i) instanceof FeedItem) {
                    FeedItem feedItem = getPresenterAdapter().getList().get(i);
                    if (feedItem != null && idSet.ids.contains(feedItem.itemId)) {
                        // Unlike removeItemFromLists, this edits the adapter's list directly and
                        // notifies the adapter, and it does not call onItemRemoved.
                        getPresenterAdapter().getList().remove(i);
                        getPresenterAdapter().notifyItemRemoved(i);
                    }
                }
            }
        }
    }
}
