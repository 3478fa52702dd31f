/*
 * Binds a play/pause control to one audio item in a list or page and keeps it in step with the
 * shared player. onBind resolves the episode from the injected sources, fills a play record from a
 * download entity, and shows either the play icon or the loading animation depending on whether
 * the item is playing now. It also wires the click listeners. The player listener is added to
 * AudioPlayManager in onCreate and removed in onDestroy, so the two calls must pair. Public static
 * wrappers at the end expose the private helpers, such as playItem, which queues the item or
 * refreshes the play list, to callers outside the class.
 */
package com.kuaishou.athena.business.audio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import androidx.annotation.Nullable;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.CollectionUtils;
import app.feed.presenter.TrackedPresenter;
import app.db.migration.entity.PlayInfoEntity;
import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.podcast.model.FeedItem;
import app.podcast.model.EpisodeInfo;
import app.main.AppPrefs;
import search.item.TagItem;
import i.t.e.c.F.model.StyledItem;
import app.audio.player.AudioPlayManager;
import app.audio.player.PlayClickListener;
import app.audio.player.PauseClickListener;
import app.audio.player.PauseButtonClickListener;
import app.audio.player.OrderSaveObserver;
import app.audio.player.PresenterPlayerListener;
import app.audio.player.AudioPresenterInjector;
import app.audio.player.AudioPresenterViewBinder;
import app.play.order.PlayDataManager;
import app.player.callback.AudioPlayerListener;
import app.audio.order.OrderAudioDataHelper;
import app.download.task.DownloadManager;
import app.podcast.sayhi.listener.EpisodesFragment;
import app.playgroup.podcast.PodcastListFragment;
import app.log3.ShowLogger;
import app.log2.SpaceShipLog;
import app.util2.ViewClickUtils;
import app.emotion.thread.Schedulers;
import app.helper.StringUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

@SuppressLint({"PresenterInheritance"})
public class AudioPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    public static final String TAG = "AudioPresenter";

    /**
     * Page types the presenter can be created for.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PartType {
        int TYPE_MAIN = 1;
        int TYPE_CHANNEL = 4;
        int TYPE_PLAYLIST = 9;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_5 = 5;
        int TYPE_6 = 6;
        int TYPE_7 = 7;
        int TYPE_8 = 8;
        /**
         * Only TYPE_10 and TYPE_12 change logging: buildPlayBundle turns them into part_type 9 and
         * 4, and every other value, including TYPE_PLAYLIST and TYPE_CHANNEL, logs as part_type 1.
         */
        int TYPE_10 = 10;
        int TYPE_11 = 11;
        int TYPE_12 = 12;

    }

    // Page type from PartType; inside this class it is read only by buildPlayBundle and getType.
    public int type;

    @TagName
    @Nullable
    public FeedItem detailSource;
    @TagName
    @Nullable
    public EpisodeInfo detailInfo;
    @TagName
    @Nullable
    public PlayInfoEntity itemInfo;
    @TagName
    @Nullable
    public AudioDownloadEntity itemInfoSource;

    @TagName
    @Nullable
    public TagItem playlistSource;
    @TagName("ADAPTER_POSITION")
    @Nullable
    public int position;
    @TagName
    @Nullable
    public StyledItem channelSource;


    // Hosting fragment; playItem reads sort settings from it only when it is an EpisodesFragment
    // or PodcastListFragment.
    @TagName("FRAGMENT")
    @Nullable
    public Fragment fragment;


    // Optional view; every visibility change and the pause listener skip it when the layout lacks
    // it.
    @BindView(R.id.bKg)
    @Nullable
    public View loadingContainer;

    @BindView(R.id.XEg)
    public View iconPlay;
    @BindView(R.id.loading)
    public KwaiLottieAnimationView loadingLottie;

    // One listener per presenter, added in onCreate and removed in onDestroy so the manager drops
    // it once the presenter is destroyed.
    public AudioPlayerListener playerListener = new PresenterPlayerListener(this);


    public AudioPresenter() {
    }

    public AudioPresenter(int type) {
        this.type = type;
    }


    // Only the "injector" tag yields an object, a new AudioPresenterInjector each call; other tags
    // get null, and a null tag throws because equals is called on it.
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new AudioPresenterInjector();
        }
        return null;
    }

    // The map always holds one entry keyed by AudioPresenter.class; a non-injector tag maps that
    // key to null rather than leaving the map empty.
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(AudioPresenter.class, new AudioPresenterInjector());
        } else {
            map.put(AudioPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onCreate() {
        AudioPlayManager.getInstance().addListener(playerListener);
    }

    @Override
    public void onDestroy() {
        loadingLottie.release();
        AudioPlayManager.getInstance().removeListener(playerListener);

    }

    @Override
    public void onBind() {
        // Only the first available source supplies the episode
        if (detailInfo == null) {
            if (playlistSource != null) {
                detailInfo = playlistSource.tagInfo;
            } else if (detailSource != null) {
                detailInfo = detailSource.episode;
            } else if (channelSource != null) {
                detailInfo = channelSource.card;
            }
        }

        if (itemInfo == null && itemInfoSource != null) {
            itemInfo = DownloadManager.convertToTask(itemInfoSource);
        }

        // Returning here leaves the views' visibility and click listeners as they were, so an item
        // without a url gets no play or pause handling.
        if (TextUtils.isEmpty(getAudioUrl())) {
            // 如果不存在url则不显示音乐播放按钮
            return;
        }
        // True only when AudioPlayManager reports this item as playing, so the loading animation
        // is shown; force applies the state even if the views already match, and no show event is
        // logged.
        if (isCollected()) {
            showLoading(true, false);
        } else {
            showPlayIcon(true, false);
        }
        // The play icon starts playback, while the loading container and the animation both pause.
        ViewClickUtils.setClickListener(iconPlay, new PlayClickListener(this));
        if (loadingContainer != null) {
            ViewClickUtils.setClickListener(loadingContainer, new PauseClickListener(this));
        }
        ViewClickUtils.setClickListener(loadingLottie, new PauseButtonClickListener(this));
    }


    // Without force, views change only when they are not already in play-icon state (icon visible,
    // animation gone), so repeated calls do not send the PLAY_BUTTON event again; the event
    // carries type 1.
    private void showPlayIcon(boolean force, boolean uploadYodaLog) {
        if (force || iconPlay.getVisibility() != View.VISIBLE || loadingLottie.getVisibility() != View.GONE) {
            iconPlay.setVisibility(View.VISIBLE);
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.GONE);
            }
            loadingLottie.setVisibility(View.GONE);
            if (uploadYodaLog) {
                Bundle bundle = buildPlayBundle();
                bundle.putInt("type", 1);
                bundle.putString("passbackParam",getPassbackParam());
                bundle.putString("hot_list_type", getHotListType());
                ShowLogger.showEventWithBundle("PLAY_BUTTON", bundle);
            }
        }
    }

    // Mirror of showPlayIcon for the loading state; its PLAY_BUTTON event carries type 0.
    private void showLoading(boolean force, boolean uploadYodaLog) {
        if (force || iconPlay.getVisibility() != View.GONE || loadingLottie.getVisibility() != View.VISIBLE) {
            iconPlay.setVisibility(View.GONE);
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.VISIBLE);
            }
            loadingLottie.setVisibility(View.VISIBLE);
            if (uploadYodaLog) {
                Bundle bundle = buildPlayBundle();
                bundle.putInt("type", 0);
                bundle.putString("passbackParam",getPassbackParam());
                bundle.putString("hot_list_type", getHotListType());
                ShowLogger.showEventWithBundle("PLAY_BUTTON", bundle);
            }
        }
    }

    // Prefers detailInfo's id; an empty one falls through to itemInfo, and null comes back if
    // neither has one.
    private String getItemId() {
        String itemId = null;
        if (detailInfo != null && !TextUtils.isEmpty(detailInfo.itemId)) {
            itemId = detailInfo.itemId;
        } else if (itemInfo != null && !TextUtils.isEmpty(itemInfo.itemId)) {
            itemId = itemInfo.itemId;
        }
        return itemId;
    }


    // Only the first url entry is checked: if detailInfo's list is empty or its first mUrl is
    // empty, itemInfo.url is used even when later entries hold a url.
    private String getAudioUrl() {
        String url = null;
        if (detailInfo != null && detailInfo.audioInfo != null && !CollectionUtils.isEmpty(detailInfo.audioInfo.urls)
                && !TextUtils.isEmpty(detailInfo.audioInfo.urls.get(0).mUrl)) {

            url = detailInfo.audioInfo.urls.get(0).mUrl;
        } else if (itemInfo != null && !TextUtils.isEmpty(itemInfo.url)) {
            url = itemInfo.url;
        }

        return url;
    }

    // Maps reasonType 2 to "most_comment" and 1 to "most_recommend"; any other value or a missing
    // hotLabel yields null.
    private String getHotListType() {
        String hotType = null;
        if (detailInfo != null && detailInfo.hotLabel != null) {
            if (detailInfo.hotLabel.reasonType == 2) {
                hotType = "most_comment";
            }
            if (detailInfo.hotLabel.reasonType == 1) {
                hotType = "most_recommend";
            }
        }
        return hotType;
    }

    // Unlike getItemId, item_id comes from detailInfo whenever it exists, even if its itemId is
    // null, without falling back to itemInfo.
    private Bundle buildPlayBundle() {
        Bundle bundle = new Bundle();
        if (detailInfo != null) {
            bundle.putString("item_id", detailInfo.itemId);
        } else if (itemInfo != null) {
            bundle.putString("item_id", itemInfo.itemId);
        }

        switch (type) {
            case PartType.TYPE_10: {
                bundle.putInt("part_type", 9);
                break;
            }
            case PartType.TYPE_12:{
                bundle.putInt("part_type", 4);
                break;
            }
            default: {
                bundle.putInt("part_type", 1);
                break;
            }


        }

        bundle.putString("passbackParam", getPassbackParam());


        return bundle;

    }

    // A present detailInfo wins even when its passbackParam is null.
    private String getPassbackParam() {

        if (detailInfo != null) {
            return detailInfo.passbackParam;
        } else if (itemInfo != null) {
            return itemInfo.passbackParam;
        }
        return null;
    }


    // The itemInfo parameter shadows the field, so everything below works on the caller's entity;
    // a null entity makes the call a no-op.
    private void playItem(int sourceType, PlayInfoEntity itemInfo) {
        if (itemInfo == null) {
            return;
        }

        // Source types other than 6, 7 and 9 are played as type 8
        switch (sourceType) {
            case 6:
            case 7:
            case 9:
                break;
            default:
                sourceType = 8;
                break;
        }
        AudioPlayManager.getInstance().setLooping(false);
        // The value returned here, not the one passed in, is logged and stored in the order
        // entity.
        sourceType = PlayDataManager.getInstance().switchPlayType(sourceType);

        SpaceShipLog.d(TAG, "updateOrderListData  play  sourceType:  " + sourceType);

        // When this item is not the one playing, an order entry is built and inserted
        // asynchronously, and OrderSaveObserver receives the result on the main thread.
        if (!isCollected()) {
            final OrderPlayInfoEntity orderPlayInfoEntity = OrderAudioDataHelper.buildEntity(itemInfo, sourceType);
            if (fragment instanceof EpisodesFragment) {
                // sort is 0 for smart order and 1 otherwise; in the podcast list below it is 0 for
                // reverse order.
                orderPlayInfoEntity.sort = ((EpisodesFragment) fragment).isSmartOrder() ? 0 : 1;
                orderPlayInfoEntity.sortType = ((EpisodesFragment) fragment).getSortType();
            }
            if (fragment instanceof PodcastListFragment) {
                orderPlayInfoEntity.sort = ((PodcastListFragment) fragment).isReverseOrder() ? 0 : 1;
            }
            OrderAudioDataHelper.insert(orderPlayInfoEntity).observeOn(Schedulers.MAIN).subscribe(new OrderSaveObserver(this, itemInfo));
        } else {
            // Default passback when none is set: itemId "42" gives "recoItemId:42".
            if (TextUtils.isEmpty(itemInfo.passbackParam)) {
                itemInfo.passbackParam = StringUtils2.builderOf("recoItemId:").append(itemInfo.itemId).toString();
            }
            AppPrefs.setCurrentOrderPlayPassBack(itemInfo.passbackParam);
            // For the item already playing, nothing is inserted; the stored passback is updated
            // and the play data is filled again.
            PlayDataManager.getInstance().fillData();
        }
    }

    // An empty id returns false without asking the manager.
    private boolean isCollected() {
        boolean isCollected = false;
        String itemId = getItemId();

        if (TextUtils.isEmpty(itemId)) {
            return false;
        }

        isCollected = AudioPlayManager.getInstance().isCurrentItemPlaying(itemId);
        return isCollected;

    }


    // Same id lookup as isCollected, but it asks the manager isCurrentItem instead of
    // isCurrentItemPlaying.
    private boolean isLiked() {
        boolean isLiked = false;
        String itemId = getItemId();
        if (TextUtils.isEmpty(itemId)) {
            return false;
        }
        isLiked = AudioPlayManager.getInstance().isCurrentItem(itemId);
        return isLiked;
    }


    @Override
    public Unbinder getBinder(Object object, View v) {
        // The object must be an AudioPresenter, or the cast throws ClassCastException.
        return new AudioPresenterViewBinder((AudioPresenter) object, v);
    }

    // These static wrappers give callers outside the class access to one presenter's type and
    // private helpers.
    public static int getType(AudioPresenter presenter) {
        return presenter.type;
    }

    public static Bundle buildPlayBundleOf(AudioPresenter presenter) {
        return presenter.buildPlayBundle();
    }

    public static String fetchHotListType(AudioPresenter presenter) {
        return presenter.getHotListType();
    }

    public static String getPassbackParamOf(AudioPresenter presenter) {
        return presenter.getPassbackParam();
    }

    /** Whether the presenter's item is the one playing now. */
    public static boolean checkCollected(AudioPresenter presenter) {
        return presenter.isCollected();
    }

    /** Whether the presenter's item is the player's current item. */
    public static boolean isCurrentPlaying(AudioPresenter presenter) {
        return presenter.isLiked();
    }

    public static void showLoadingOf(AudioPresenter presenter, boolean force, boolean uploadYodaLog) {
        presenter.showLoading(force, uploadYodaLog);
    }

    public static void showPlayIconOf(AudioPresenter presenter, boolean force, boolean uploadYodaLog) {
        presenter.showPlayIcon(force, uploadYodaLog);
    }

    public static void play(AudioPresenter presenter, int sourceType, PlayInfoEntity itemInfo) {
        presenter.playItem(sourceType, itemInfo);
    }
}
