/*
 * Fills one history row from the injected FeedItem: the episode cover, the title and the podcast
 * title. Tapping anywhere on the row opens the episode detail screen and logs an OPERATE_CARD
 * click event. historyItem carries @TagName, and the two tag lookups return a
 * PlayHistoryInfoInjector for the "injector" tag, so the item has to be injected before onBind
 * reads it.
 */
package com.kuaishou.athena.business.history.presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.image.KwaiImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.history.presenter.PlayHistoryInfoInjector;
import app.history.presenter.PlayHistoryInfoViewBinding;
import app.log3.TaskEvent;
import app.podcast.model.FeedItem;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class PlayHistoryInfoPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.thumb)
    public KwaiImageView thumb;
    @BindView(R.id.eSg)
    public TextView tvTitle;
    @BindView(R.id.jPg)
    public TextView tvDesc;

    @TagName
    public FeedItem historyItem;

    @Override
    public Object getObjectByTag(String tag) {
        // Only "injector" yields an object, and any other tag returns null. tag must be non-null,
        // because equals is called on it.
        if (tag.equals("injector")) {
            return new PlayHistoryInfoInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(PlayHistoryInfoPresenter.class, new PlayHistoryInfoInjector());
        } else {
            // Other tags still get a one-entry map, with this class as the key and null as the
            // value, rather than an empty map.
            map.put(PlayHistoryInfoPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        // Reads episode fields directly, so historyItem and its episode must both be non-null when
        // binding.
        thumb.bindImage(historyItem.episode.cover);
        tvTitle.setText(historyItem.episode.title);
        tvDesc.setText(historyItem.episode.podcastTitle);

        ViewClickUtils.setOnClickListener(getRootView(), v -> {
            // The detail screen opens only while an activity is attached, but the click event is
            // sent either way.
            if (getActivity() != null) {
                EpisodeDetailActivity.start(getActivity(), historyItem.itemId, historyItem.getTitle());
            }
            Bundle bundle = new Bundle();
            bundle.putString("item_id", historyItem.itemId);
            bundle.putString("operate_type", "click");
            TaskEvent.sendTaskWithParams("OPERATE_CARD", bundle);
        });
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new PlayHistoryInfoViewBinding((PlayHistoryInfoPresenter) target, source);
    }

}
