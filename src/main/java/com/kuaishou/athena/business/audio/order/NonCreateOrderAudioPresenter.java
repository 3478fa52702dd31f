/*
 * Presents one audio list item, keeping its play icon and title colour in step with the shared
 * AudioPlayManager and logging play-button events. onBind fills in the item from a download record
 * if needed, skips items without a URL, picks the look by whether this item is the current one,
 * and wires the play button to PlayButtonListener. The player listener and event-bus subscription
 * added in onCreate keep the view updated until onDestroy removes both, so the two must stay
 * paired. Static forwarders let other classes holding this presenter reach its private helpers.
 */
package com.kuaishou.athena.business.audio.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.audio.player.AudioPlayManager;
import app.audio.order.OrderAudioPresenterBinding;
import app.audio.order.OrderAudioPlayerListener;
import app.player.callback.AudioPlayerListener;
import app.audio.order.PlayButtonListener;
import app.audio.order.PresenterBinder;
import app.audio.model.OrderParams;
import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.download.task.DownloadManager;
import app.log3.ShowLogger;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("PresenterInheritance")
public class NonCreateOrderAudioPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    public static final String TAG = "NonCreateOrderAudioPresenter";

    /**
     * Injected by tag; may stay null until onBind derives it from audioItemSource.
     */
    @TagName
    @Nullable
    public PlayInfoEntity audioItemInfo;
    @TagName
    @Nullable
    public AudioDownloadEntity audioItemSource;
    /**
     * Set only by the int constructor and read through getType.
     */
    public int type;

    @Nullable
    @TagName("ADAPTER_POSITION")
    public int position;

    @BindView(R.id.bKg)
    @Nullable
    public View loadingContainer;

    @BindView(R.id.loading)
    public KwaiLottieAnimationView loadingLottie;
    @BindView(R.id.DLg)
    public View iconPlay;
    @BindView(R.id.eSg)
    public TextView tvTitle;

    /**
     * One instance per presenter, so the same object is both added in onCreate and removed in
     * onDestroy.
     */
    public AudioPlayerListener playStateListener = new OrderAudioPlayerListener(this);

    public NonCreateOrderAudioPresenter() {
    }

    public NonCreateOrderAudioPresenter(int type) {
        this.type = type;
    }

    @Override
    public Object getObjectByTag(String tag) {
        // The "injector" tag gets a new PresenterBinder on every call; any other tag gets null.
        if (tag.equals("injector")) {
            return new PresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(NonCreateOrderAudioPresenter.class, new PresenterBinder());
        } else {
            // Other tags still get a map with this class as key, mapped to null, rather than an
            // empty map.
            objectMap.put(NonCreateOrderAudioPresenter.class, null);
        }
        return objectMap;
    }

    private String getItemId() {
        // An empty id is returned as null so callers need only one emptiness check.
        return audioItemInfo != null && !TextUtils.isEmpty(audioItemInfo.itemId)
                ? audioItemInfo.itemId : null;
    }

    private String getItemUrl() {
        return audioItemInfo != null && !TextUtils.isEmpty(audioItemInfo.url)
                ? audioItemInfo.url : null;
    }

    /**
     * item_id is left out when no item is set, while passbackParam is always written, possibly as
     * null.
     */
    private Bundle buildPlayBundle() {
        Bundle bundle = new Bundle();
        if (audioItemInfo != null) {
            bundle.putString("item_id", audioItemInfo.itemId);
        }
        bundle.putString("passbackParam", getPassbackParam());
        return bundle;
    }

    private String getPassbackParam() {
        if (audioItemInfo != null) {
            return audioItemInfo.passbackParam;
        }
        return null;
    }

    @Override
    public void onCreate() {
        AudioPlayManager.getInstance().addListener(playStateListener);
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        // Stops the loading animation so it does not keep running after the presenter is torn
        // down.
        loadingLottie.stopAnimation();
        AudioPlayManager.getInstance().removeListener(playStateListener);
        EventBusUtils.unregister(this);
    }

    private boolean isItemPlaying() {
        String itemId = getItemId();
        // Without an id the item can never be playing, so the manager is not asked.
        if (TextUtils.isEmpty(itemId)) {
            return false;
        }
        return AudioPlayManager.getInstance().isCurrentItemPlaying(itemId);
    }


    private boolean isItemCurrent() {
        String itemId = getItemId();
        if (TextUtils.isEmpty(itemId)) {
            return false;
        }
        return AudioPlayManager.getInstance().isCurrentItem(itemId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskChangeEvent(OrderParams.TaskHolder taskHolder) {
        // The event is dropped unless both this item and the task carry play info, and an empty
        // incoming id is ignored.
        if (audioItemInfo == null) {
            return;
        }
        if (taskHolder == null) {
            return;
        }

        if (taskHolder.task == null) {
            return;
        }

        if (taskHolder.task.playInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(taskHolder.task.playInfo.itemId)) {
            return;
        }

        // Only a matching id recolours the title; a mismatch never resets it here.
        if (TextUtils.equals(audioItemInfo.itemId, taskHolder.task.playInfo.itemId)) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.tng));
        }
    }

    @Override
    public void onBind() {
        // A download record is converted only when no play info was injected, so injected info
        // wins.
        if (audioItemInfo == null && audioItemSource != null) {
            audioItemInfo = DownloadManager.convertToTask(audioItemSource);
        }

        // Without a URL the method returns before the click listener is set, leaving the view as
        // it was.
        if (TextUtils.isEmpty(getItemUrl())) {
            return;
        }

        // The current item gets notifyPaused and the tng colour; any other item gets
        // notifyPlaying, which hides the icon and colours the title Tpd.
        if (isItemCurrent()) {
            notifyPaused(false);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.tng));
        } else {
            notifyPlaying(false);
        }

        // Set anew on every bind, replacing the listener from a previous item.
        ViewClickUtils.setClickListener(iconPlay, new PlayButtonListener(this));
    }

    private void notifyPlaying(boolean report) {
        iconPlay.setVisibility(View.GONE);
        // The current item keeps the colour set in onBind or by a task event.
        if (!isItemCurrent()) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.Tpd));
        }
        if (report) {
            Bundle bundle = buildPlayBundle();
            bundle.putInt("type", 1);
            // Writes the same passbackParam that buildPlayBundle already put.
            bundle.putString("passbackParam", getPassbackParam());
            bundle.putString("hot_list_type", null);
            ShowLogger.showEventWithBundle("PLAY_BUTTON", bundle);
        }
    }

    private void notifyPaused(boolean report) {
        // The icon is shown only while this item is actually playing; otherwise its visibility is
        // left unchanged.
        if (isItemPlaying()) {
            iconPlay.setVisibility(View.VISIBLE);
        }
        if (report) {
            Bundle bundle = buildPlayBundle();
            // Type 0 marks the paused report, against 1 in notifyPlaying.
            bundle.putInt("type", 0);
            bundle.putString("passbackParam", getPassbackParam());
            bundle.putString("hot_list_type", null);
            ShowLogger.showEventWithBundle("PLAY_BUTTON", bundle);
        }
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        // The cast assumes the target is always this presenter type.
        return new OrderAudioPresenterBinding((NonCreateOrderAudioPresenter) target, rootView);
    }

    /**
     * Static forwarders giving outside helpers access to private state and methods of a given
     * presenter.
     */
    public static int getType(NonCreateOrderAudioPresenter presenter) {
        return presenter.type;
    }

    public static void notifyPlayingFor(NonCreateOrderAudioPresenter presenter, boolean report) {
        presenter.notifyPlaying(report);
    }

    public static void notifyPausedFor(NonCreateOrderAudioPresenter presenter, boolean report) {
        presenter.notifyPaused(report);
    }

    public static boolean isItemPlaying(NonCreateOrderAudioPresenter presenter) {
        return presenter.isItemPlaying();
    }

    public static boolean isItemCurrent(NonCreateOrderAudioPresenter presenter) {
        return presenter.isItemCurrent();
    }

    public static Bundle buildPlayBundle(NonCreateOrderAudioPresenter presenter) {
        return presenter.buildPlayBundle();
    }

    public static String getPassbackParam(NonCreateOrderAudioPresenter presenter) {
        return presenter.getPassbackParam();
    }
}
