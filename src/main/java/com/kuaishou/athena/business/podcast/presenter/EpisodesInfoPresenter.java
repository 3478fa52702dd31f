/*
 * Shows an episode's publish date, length and play count, plus an add-to-list button, and logs
 * show events for that button. The presenter joins the event bus in onCreate and leaves it in
 * onDestroy. While registered, two main-thread handlers switch the button icon and log whenever an
 * event carries the bound episode's item id. onBind fills in the texts and fetches the stored play
 * duration asynchronously through EpisodesInfoCallback. It then picks the first icon from whether
 * the item is playing and makes a click send a task event.
 */
package com.kuaishou.athena.business.podcast.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.audio.model.OrderParams;
import app.podcast.detail.EpisodesInfoCallback;
import app.podcast.detail.EpisodesInfoInjector;
import app.podcast.detail.EpisodesInfoBinding;
import app.log3.TaskEvent;
import app.log3.ShowLogger;
import app.util2.DateUtils;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;
import app.podcast.model.EpisodeInfo;
import app.feed.presenter.TrackedPresenter;
import app.emotion.thread.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EpisodesInfoPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.hPg)
    public TextView dateText;
    @BindView(R.id.pPg)
    public TextView durationText;
    @BindView(R.id.aQg)
    public TextView heardText;
    @BindView(R.id.jRg)
    public TextView processText;
    @BindView(R.id.ABg)
    public ImageView addView;

    @TagName
    public EpisodeInfo episode;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EpisodesInfoInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(EpisodesInfoPresenter.class, new EpisodesInfoInjector());
        } else {
            map.put(EpisodesInfoPresenter.class, null);
        }
        return map;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveTaskEvent(OrderParams.ItemTargetHolder eventData) {
        // Events for other items, or arriving before an episode is bound, are ignored;
        // TextUtils.equals also treats two null ids as equal.
        if (episode != null && TextUtils.equals(episode.itemId, eventData.itemId)) {
            // The Kwg icon goes with the "add" status and Lwg with "added", matching the pairing
            // in onBind.
            addView.setImageResource(R.drawable.Kwg);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", episode.itemId);
            bundle.putString("passbackParam", episode.passbackParam);
            // hot_list_type is always null in every bundle this presenter builds.
            bundle.putString("hot_list_type", null);
            bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
            bundle.putString("add_play_status", "add");
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", bundle);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTaskEvent(OrderParams.ItemCoverHolder eventData) {
        if (episode != null && TextUtils.equals(episode.itemId, eventData.itemId)) {
            addView.setImageResource(R.drawable.Lwg);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", episode.itemId);
            bundle.putString("passbackParam", episode.passbackParam);
            bundle.putString("hot_list_type", null);
            bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
            bundle.putString("add_play_status", "added");
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", bundle);
        }
    }

    @Override
    public void onCreate() {
        // Registration here and removal in onDestroy limit event delivery to the presenter's
        // lifetime, not to each bind.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Override
    public void onBind() {
        dateText.setText(DateUtils.formatDateSameYear(episode.publishTime));
        // Requires audioInfo to be non-null; the duration is turned into a minutes label.
        durationText.setText(DateUtils.getMinutesText(KwaiApp.theApp, episode.audioInfo.duration));
        heardText.setText(String.valueOf(episode.playCount));
        // Reset to hidden on every bind.
        processText.setVisibility(View.GONE);
        // Results are observed on the main thread, so the callback runs where view updates are
        // allowed.
        PlayEntityRepository.getDurationByItemId(episode.itemId)
                .observeOn(Schedulers.MAIN)
                .subscribe(new EpisodesInfoCallback(EpisodesInfoPresenter.this));

        Bundle bundle = new Bundle();
        bundle.putString("item_id", episode.itemId);
        // The first icon and the logged status both follow whether this item is the one currently
        // playing.
        if (AudioPlayManager.getInstance().isPlayingItem(episode.itemId)) {
            bundle.putString("add_play_status", "added");
            addView.setImageResource(R.drawable.Lwg);
        } else {
            bundle.putString("add_play_status", "add");
            addView.setImageResource(R.drawable.Kwg);
        }
        bundle.putString("hot_list_type", null);
        bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
        bundle.putString("passbackParam", episode.passbackParam);
        ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", bundle);

        ViewClickUtils.setClickListener(addView, v -> {

            // Checked at click time, against an entity built from the episode, so the logged
            // status reflects the play list at that moment.
            boolean isPlayingItem = AudioPlayManager.getInstance().contains(PlayEntityRepository.createEntityFromEpisode(episode));

            Bundle params = new Bundle();
            params.putString("item_id", episode.itemId);
            params.putString("passbackParam", episode.passbackParam);
            params.putString("hot_list_type", null);
            params.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
            params.putString("add_play_status", isPlayingItem ? "added" : "add");

            // Sent as a task event, unlike the show events logged elsewhere in this presenter.
            TaskEvent.sendTaskWithParams("ADD_TO_LIST_BUTTON", params);
        });
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new EpisodesInfoBinding((EpisodesInfoPresenter) target, view);
    }
}
