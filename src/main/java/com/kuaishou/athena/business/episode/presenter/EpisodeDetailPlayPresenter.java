/*
 * Keeps the add-to-play-list icon on the episode detail page in step with the player queue, and
 * logs exposure and clicks for it. onBind picks the icon and an "add" or "added" status from
 * AudioPlayManager, logs exposure and installs the click handler. Bus events carrying this
 * episode's itemId swap the icon and log exposure again with the matching status. onCreate and
 * onDestroy pair the event bus registration, so the handlers run only in between.
 */
package com.kuaishou.athena.business.episode.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.feed.presenter.TrackedPresenter;
import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.audio.model.OrderParams;
import app.episode.web.EpisodeDetailPlayInjector;
import app.episode.web.EpisodeDetailPlayViewBinder;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EpisodeDetailPlayPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.QIg)
    public View addPlayListContainer;
    @BindView(R.id.HFg)
    public ImageView addView;
    /**
     * Injected episode; onBind and the click handler use it without a null check, while the bus
     * handlers check for null.
     */
    @TagName
    public EpisodeInfo episode;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EpisodeDetailPlayInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has this class as its only key: a new injector for "injector", null for
        // any other tag.
        Map<Class, Object> class2Objs = new HashMap<>();
        if (tag.equals("injector")) {
            class2Objs.put(EpisodeDetailPlayPresenter.class, new EpisodeDetailPlayInjector());
        } else {
            class2Objs.put(EpisodeDetailPlayPresenter.class, null);
        }
        return class2Objs;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTaskEvent(OrderParams.ItemCoverHolder addEvent){
        // For an event matching this episode's itemId, sets the Lwg icon and logs exposure with
        // status "added".
        if (episode != null && TextUtils.equals(episode.itemId,addEvent.itemId)){
            addView.setImageResource(R.drawable.Lwg);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", episode.itemId);
            bundle.putString("passbackParam", episode.passbackParam);
            // hot_list_type is always logged as null in this class.
            bundle.putString("hot_list_type", null);
            bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
            bundle.putString("add_play_status", "added");
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", bundle);
        }

    }

    @Override
    public void onCreate() {
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveTaskEvent(OrderParams.ItemTargetHolder removeEvent){
        // Mirrors onAddTaskEvent, but with the Kwg icon and status "add".
        if (episode != null && TextUtils.equals(episode.itemId,removeEvent.itemId)){
            addView.setImageResource(R.drawable.Kwg);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", episode.itemId);
            bundle.putString("passbackParam", episode.passbackParam);
            bundle.putString("hot_list_type", null);
            bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
            bundle.putString("add_play_status", "add");
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", bundle);
        }

    }

    @Override
    public void onBind() {
        Bundle show = new Bundle();
        show.putString("item_id", episode.itemId);

        // The starting icon and logged status come from isPlayingItem for this itemId: Lwg pairs
        // with "added", Kwg with "add".
        if (AudioPlayManager.getInstance().isPlayingItem(episode.itemId)) {
            show.putString("add_play_status", "added");
            addView.setImageResource(R.drawable.Lwg);
        } else {
            show.putString("add_play_status", "add");
            addView.setImageResource(R.drawable.Kwg);
        }
        show.putString("passbackParam", episode.passbackParam);
        show.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
        show.putString("hot_list_type", null);
        ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", show);

        // The click handler only sends a task event. Its status is read at click time from whether
        // the player contains an entity built from the episode.
        ViewClickUtils.setClickListener(addPlayListContainer, view -> {
            boolean playingItem = AudioPlayManager.getInstance().contains(PlayEntityRepository.createEntityFromEpisode(episode));

            Bundle bundle = new Bundle();
            bundle.putString("item_id", episode.itemId);
            bundle.putString("passbackParam",episode.passbackParam);
            bundle.putString("hot_list_type", null);
            bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
            bundle.putString("add_play_status",playingItem ? "added" : "add");
            TaskEvent.sendTaskWithParams("ADD_TO_LIST_BUTTON",bundle);
        });
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new EpisodeDetailPlayViewBinder((EpisodeDetailPlayPresenter) target, source);
    }
}
