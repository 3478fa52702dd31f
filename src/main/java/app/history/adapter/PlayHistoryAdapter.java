/*
 * Adapts play-history FeedItems to a single card view type and supports swipe-to-dismiss. Removing
 * a row asks the API to delete that record, logs an OPERATE_CARD remove event and drops the row
 * locally. When the list becomes empty, it tells the registered listener to show its empty tips.
 * Each row's presenter combines a history info presenter with an audio presenter.
 */
package app.history.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.channel.helper.ItemTouchAdapter;
import app.log3.TaskEvent;
import app.podcast.model.FeedItem;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.tips.LayoutManagerProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.history.presenter.PlayHistoryInfoPresenter;

import io.reactivex.internal.functions.Functions;

import app.ViewInflater;

public class PlayHistoryAdapter extends PresenterAdapter<FeedItem> implements ItemTouchAdapter {
    public LayoutManagerProvider emptyListener;

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onItemDismiss(int position) {
        FeedItem feedItem = getItem(position);
        if (feedItem != null) {
            // The delete request is fire-and-forget: success is ignored and failures only surface
            // through ErrorConsumer, so the row is removed locally whether or not the server call
            // succeeds.
            KwaiApp.getApiService().deleteRecord(feedItem.itemId)
                    .subscribe(Functions.emptyConsumer(), ErrorConsumer.INSTANCE);
            // 埋点
            Bundle params = new Bundle();
            params.putString("item_id", feedItem.itemId);
            params.putString("operate_type", "remove");
            TaskEvent.sendTaskWithParams("OPERATE_CARD", params);
        }
        remove(position);
        // The empty check runs after remove, so dismissing the last remaining row is what triggers
        // the empty tips; without a listener nothing is shown.
        if (isEmpty() && emptyListener != null) {
            emptyListener.showEmptyTips();
        }
    }

    /**
     * Moves are ignored; the list keeps its order.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
    }

    public void setEmptyListener(LayoutManagerProvider emptyListener) {
        this.emptyListener = emptyListener;
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return ViewInflater.inflate(parent, R.layout._Yg);
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenter = new PlainListPage();
        presenter.add(new PlayHistoryInfoPresenter());
        presenter.add(new AudioPresenter());
        return presenter;
    }
}
