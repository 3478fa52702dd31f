/*
 * Loads and pages the episode feed for the selected channel. Each id on channelSubject becomes the
 * current channelId, cancels any pending load-more and fetches page "0" through switchMap, so only
 * the newest channel's response reaches RandomPlayFeedConsumer. loadMore asks for the following
 * page from cursor. PageChangeListener turns each page selection into a refreshEpisodeSubject
 * event, a title, a blurred background, a tracking event and, on the last page, a load-more.
 * onDestroy detaches the pager adapter, the page listener, both player listeners and the
 * background animator.
 */
package com.kuaishou.athena.business.randomplay.presenter;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.model.CDNUrl;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.drabelia.widget.CharactersFitMarqueeTextView;
import com.velbeno.utility.Log;

import app.audio.player.RandomPlayAudioPlayer;
import app.player.callback.AudioPlayerListener;
import app.player.detail.PlayerImageLoader;
import com.media.app.business.randomplay.adapter.CategoryPagerAdapter;
import app.randomplay.ui.BackgroundBitmapConsumer;
import app.randomplay.ui.ChannelsResponseConsumer;
import app.randomplay.ui.PlayControlCallback;
import app.randomplay.ui.PlayNextCallback;
import app.randomplay.ui.PreviousClickListener;
import app.randomplay.ui.RandomPlayFeedConsumer;
import app.randomplay.ui.RandomPlayFeedPresenterBinding;
import app.randomplay.ui.RandomPlayFeedPresenterInjector;
import app.randomplay.ui.RandomPlayNextListener;
import app.randomplay.ui.ThrowableConsumer;
import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;
import app.feed.presenter.TrackedPresenter;
import app.util2.NetworkErrors;
import app.util2.RxUtils;
import app.util2.ViewClickUtils;
import app.CollectionUtils;
import android.text.TextUtils;
import app.log2.SpaceShipLog;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.helper.StringUtils2;
import app.emotion.thread.Schedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RandomPlayFeedPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.wTg)
    public ViewPager viewPager;

    @BindView(R.id.bIg)
    public View btnPlayBack;

    @BindView(R.id.dIg)
    public View btnPlayNext;

    @BindView(R.id.aMg)
    public ImageView rootBgView;

    @BindView(R.id.bMg)
    public ImageView rootBgViewPlaceHolder;

    @BindView(R.id.eSg)
    public CharactersFitMarqueeTextView titleView;

    @TagName(value = "channelSubject")
    public PublishSubject<String> channelSubject;

    @TagName(value = "refreshEpisodeSubject")
    public PublishSubject<Integer> refreshEpisodeSubject;

    public CategoryPagerAdapter adapter;

    public RandomPlayAudioPlayer.PlaybackListener playStateListener = new PlayControlCallback(this);

    /**
     * Paging token for loadMore; an empty value or "-1" means there is no further page.
     */
    public String cursor;

    public String channelId;

    /**
     * Read in onPageSelected, where true reports the switch as "button" and false as "slide". It
     * is cleared after every selection, so only one event uses it.
     */
    public boolean switchByButton;

    /**
     * Holds the pending load-more request so a channel change can dispose of it.
     */
    public Disposable feedDisposable;
    public PageChangeListener pageChangeListener;

    public ObjectAnimator bgAnimator;

    public AudioPlayerListener playerListener = new PlayNextCallback(this);

    private void loadMore() {
        // With no cursor left, a toast is shown and no request is made.
        if (TextUtils.isEmpty(cursor) || TextUtils.equals(cursor, "-1")) {
            ToastUtil.showToast("没有更多");
            return;
        }

        feedDisposable =
                StringUtils2.unwrap(KwaiApp.getApiService()
                        .getFmFeeds(channelId, cursor))
                        .subscribe(new ChannelsResponseConsumer(this), e -> {
                            // A failed request shows a network error, with the same text as the
                            // fallback message.
                            NetworkErrors.showError(e, "没有更多");
                        });
    }

    // Static accessors used by the helper classes of this presenter.
    public static void accessLoadBackground(RandomPlayFeedPresenter presenter, List cdnUrls) {
        presenter.loadBackground(cdnUrls);
    }

    public static void accessLoadMore(RandomPlayFeedPresenter presenter) {
        presenter.loadMore();
    }

    private void loadBackground(List<CDNUrl> cdnUrls) {
        // A null or empty list leaves the current background unchanged.
        if (CollectionUtils.isEmpty(cdnUrls)) return;

        // The view is made transparent before loading starts. Only the first URL is used; it is
        // decoded on ASYNC and delivered on MAIN.
        rootBgView.setAlpha(0f);
        PlayerImageLoader.loadBlurBitmap(cdnUrls.get(0).mUrl, 100)
                .subscribeOn(Schedulers.ASYNC)
                .observeOn(Schedulers.MAIN)
                .subscribe(new BackgroundBitmapConsumer(this), e -> {
                    SpaceShipLog.d("RandomPlayFeedPresenter");
                    Log.getStackTraceString(e);
                });
    }


    @Override
    public Object getObjectByTag(String tag) {
        switch (tag) {
            case "injector":
                return new RandomPlayFeedPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectHashMap = new HashMap<>();
        switch (tag) {
            case "injector":
                objectHashMap.put(RandomPlayFeedPresenter.class, new RandomPlayFeedPresenterInjector());
                break;
            default:
                objectHashMap.put(RandomPlayFeedPresenter.class, null);
                break;
        }
        return objectHashMap;
    }

    @Override
    public void onDestroy() {
        viewPager.setAdapter(null);
        viewPager.removeOnPageChangeListener(pageChangeListener);
        RandomPlayAudioPlayer.getInstance().removeListener(playStateListener);
        RandomPlayAudioPlayer.getInstance().removeListener(playerListener);
        // Cancelling and dropping the listeners stops animator callbacks after destroy; clearing
        // the field lets a later null check see that nothing is running.
        if (bgAnimator != null) {
            bgAnimator.cancel();
            bgAnimator.removeAllListeners();
            bgAnimator = null;
        }
    }

    @Override
    public void onBind() {
        RandomPlayAudioPlayer.getInstance().addListener(playStateListener);
        RandomPlayAudioPlayer.getInstance().addListener(playerListener);

        // switchMap drops the previous channel's request when a new id arrives, so a slow response
        // from an old channel never reaches the consumer. Errors are passed to ThrowableConsumer
        // and replaced by an empty stream, so one failed channel keeps the subscription alive for
        // the next. channelId set here is the id that loadMore uses later.
        channelSubject.switchMap(channel -> {
            channelId = channel;
            // Disposing the old load-more keeps a page from the previous channel from being
            // appended after the switch.
            RxUtils.dispose(feedDisposable);
            return StringUtils2.unwrap(KwaiApp.getApiService().getFmFeeds(channel, "0"))
                    .doOnError(ThrowableConsumer.INSTANCE)
                    .onErrorResumeNext(Observable.empty());
        }).subscribe(new RandomPlayFeedConsumer(this), ThrowableConsumer.INSTANCE);
        ViewClickUtils.setClickListener(btnPlayBack, new PreviousClickListener(this));
        ViewClickUtils.setClickListener(btnPlayNext, new RandomPlayNextListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new RandomPlayFeedPresenterBinding((RandomPlayFeedPresenter) target, view);
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(final int pos) {
            SpaceShipLog.d("RandomPlayFeedPresenter", new StringBuilder().append("onPageSelected:  ").append(pos).append("  总数： ").append(adapter.getCount()).toString());
            EpisodeInfo currentItem = adapter.getList().get(pos);
            if (CollectionUtils.isEmpty(adapter.getList()) || currentItem == null) return;

            // PublishSubject delivers to its direct subscribers on this thread, so they handle the
            // new position before the title and background change.
            refreshEpisodeSubject.onNext(pos);
            titleView.setText(currentItem.title);
            loadBackground(currentItem.cover.urls);
            // Selecting the last page asks for more; with 10 episodes, selecting position 9 starts
            // loadMore.
            if (pos == adapter.getCount() - 1) {
                loadMore();
            }

            // The tracking event records the episode id, its passback parameter and whether a
            // button or a swipe caused the switch.
            Bundle bundle = new Bundle();
            bundle.putString("item_id", currentItem.itemId);
            bundle.putString("passbackParam", currentItem.passbackParam);
            bundle.putString("switch_type", switchByButton ? "button" : "slide");
            TaskEvent.sendTaskWithParams("ITEM_CARD_SWITCH", bundle);
            switchByButton = false;
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }
    }
}
