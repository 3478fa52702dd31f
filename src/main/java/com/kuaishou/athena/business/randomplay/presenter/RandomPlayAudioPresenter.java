/*
 * Drives playback from the episode pager. It listens to RandomPlayAudioPlayer, wires the play
 * toggle, the full-play button and the add-to-queue button, and subscribes to the three subjects
 * that the fragment shares. updateAddButton refreshes the queue button for a position and loads
 * that page's episode into the player. loadAudio fetches the play queue and hands it to
 * PlayQueueConsumer together with an entity. Helper classes reach the private methods and
 * channelId through the static access methods. The player listener added in onBind is removed in
 * onDestroy.
 */
package com.kuaishou.athena.business.randomplay.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;
import com.kuaishou.athena.widget.TitleBar;

import app.audio.player.AudioPlayManager;
import app.audio.player.RandomPlayAudioPlayer;
import app.audio.player.PlayEntityRepository;
import app.player.callback.AudioPlayerListener;
import app.play.order.PlayDataManager;
import app.db.migration.entity.PlayInfoEntity;
import com.media.app.business.randomplay.adapter.CategoryPagerAdapter;
import app.randomplay.ui.AddToListClickListener;
import app.randomplay.ui.KeepListenDialogConsumer;
import app.randomplay.ui.PageSelectedConsumer;
import app.randomplay.ui.PlayFullClickListener;
import app.randomplay.ui.PlayQueueConsumer;
import app.randomplay.ui.PlayToggleClickListener;
import app.randomplay.ui.PlayerStateListener;
import app.randomplay.ui.PresenterStringConsumer;
import app.randomplay.ui.RandomPlayAudioPresenterBinder;
import app.randomplay.ui.RandomPlayAudioPresenterInjector;
import app.podcast.model.EpisodeInfo;
import app.feed.presenter.TrackedPresenter;
import app.util2.ViewClickUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.emotion.thread.Schedulers;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RandomPlayAudioPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.wTg)
    public ViewPager viewPager;
    @BindView(R.id.iIg)
    public ImageView ivStatus;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.oKg)
    public KwaiLottieAnimationView playLottieAnimationView;
    @BindView(R.id.PHg)
    public View btnComplete;
    @BindView(R.id.XQg)
    public TextView textAddList;
    @BindView(R.id.LHg)
    public ImageView btnAddList;
    /**
     * The three subjects are filled by name from the values the fragment binds to its PresenterV2.
     */
    @TagName("channelSubject")
    public PublishSubject<String> channelSubject;

    @TagName("refreshEpisodeSubject")
    public PublishSubject<Integer> refreshEpisodeSubject;

    @TagName("backSubject")
    public PublishSubject<Integer> backSubject;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    /**
     * In the shown code it is read and written only through accessChannelId and
     * accessSetChannelId.
     */
    public String channelId;

    /**
     * One listener instance is kept, so onDestroy removes the same object that onBind added.
     */
    public AudioPlayerListener playerListener = new PlayerStateListener(this);

    private void loadAudio(PlayInfoEntity entity) {
        // The list for the play type returned by switchPlayType(1) is loaded, and the result is
        // delivered on the main thread to PlayQueueConsumer along with entity.
        int playType = PlayDataManager.getInstance().switchPlayType(1);
        PlayDataManager.getInstance().getPlayType(playType).loadItems()
                .observeOn(Schedulers.MAIN)
                .subscribe(new PlayQueueConsumer(this, entity));

    }

    /**
     * Returns null when the pager has no adapter or the current slot is null. currentItem must be
     * a valid index into the adapter's list.
     */
    private PlayInfoEntity getCurrentPlayable() {
        int currentItem = viewPager.getCurrentItem();
        CategoryPagerAdapter categoryPagerAdapter = (CategoryPagerAdapter) viewPager.getAdapter();
        if (categoryPagerAdapter != null) {
            List<EpisodeInfo> list = categoryPagerAdapter.getList();
            if (list.get(currentItem) != null) {
                return PlayEntityRepository.createEntityFromEpisode(list.get(currentItem));
            }
        }

        return null;
    }

    // Static accessors used by the helper classes of this presenter.
    public static void accessLoadAudio(RandomPlayAudioPresenter presenter, PlayInfoEntity entity) {
        presenter.loadAudio(entity);
    }

    public static PlayInfoEntity accessCurrentPlayable(RandomPlayAudioPresenter presenter) {
        return presenter.getCurrentPlayable();
    }

    public static String accessChannelId(RandomPlayAudioPresenter presenter) {
        return presenter.channelId;
    }

    /**
     * Returns the id it just stored, so a helper can use the assignment as a value.
     */
    public static String accessSetChannelId(RandomPlayAudioPresenter presenter, String channelId) {
        presenter.channelId = channelId;
        return channelId;
    }

    public static void accessUpdateAddButton(RandomPlayAudioPresenter presenter, int position) {
        presenter.updateAddButton(position);
    }

    /**
     * Passes the episode's itemId to AudioPlayManager.isPlayingItem; a null slot counts as not
     * queued. The pager adapter must be set, and position must be inside its list.
     */
    private boolean isInPlaylist(int position) {
        CategoryPagerAdapter categoryPagerAdapter = (CategoryPagerAdapter) viewPager.getAdapter();
        List<EpisodeInfo> list = categoryPagerAdapter.getList();
        if (list.get(position) != null) {
            return AudioPlayManager.getInstance().isPlayingItem(list.get(position).itemId);
        }
        return false;
    }

    /**
     * Label and icon switch between the queued and addable states, and the button is disabled once
     * the episode is queued. The current page's episode is then loaded into RandomPlayAudioPlayer; that
     * argument is null when there is no current episode.
     */
    private void updateAddButton(int position) {
        boolean inPlaylist = isInPlaylist(position);
        textAddList.setText(inPlaylist ? "已加待播" : "添加待播");
        btnAddList.setEnabled(!inPlaylist);
        btnAddList.setImageResource(inPlaylist ? R.drawable.tAg : R.drawable.Mwg);
        RandomPlayAudioPlayer.getInstance().load(getCurrentPlayable());
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an object; any other tag returns null.
        switch (tag) {
            case "injector":
                return new RandomPlayAudioPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectHashMap = new HashMap<>();
        // For other tags the map still has this class as a key, mapped to null.
        switch (tag) {
            case "injector":
                objectHashMap.put(RandomPlayAudioPresenter.class, new RandomPlayAudioPresenterInjector());
                break;
            default:
                objectHashMap.put(RandomPlayAudioPresenter.class, null);
                break;
        }
        return objectHashMap;
    }

    @Override
    public void onDestroy() {
        RandomPlayAudioPlayer.getInstance().removeListener(playerListener);
    }

    @Override
    public void onBind() {
        // Added on bind and removed in onDestroy with the same instance.
        RandomPlayAudioPlayer.getInstance().addListener(playerListener);
        ViewClickUtils.setClickListener(btnComplete, new PlayFullClickListener(this));
        // The play toggle uses the interval variant with 600 ms, unlike the other buttons.
        ViewClickUtils.setClickListenerWithInterval(ivStatus, 600L, new PlayToggleClickListener(this));
        // The channel ids, back presses and page positions emitted by the fragment and the feed
        // presenter reach these consumers.
        channelSubject.subscribe(new PresenterStringConsumer(this));
        backSubject.subscribe(new KeepListenDialogConsumer(this));
        ViewClickUtils.setClickListener(btnAddList, new AddToListClickListener(this));
        refreshEpisodeSubject.subscribe(new PageSelectedConsumer(this));
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new RandomPlayAudioPresenterBinder((RandomPlayAudioPresenter) target, view);
    }
}
