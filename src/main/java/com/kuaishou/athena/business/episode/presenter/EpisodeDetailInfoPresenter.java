/*
 * Fills the episode detail info area from the injected EpisodeInfo and keeps it current
 * afterwards. onCreate registers a player listener, the event bus and a handler. onBind writes the
 * title, cover, podcast name, publish date, duration, recommend count and play label, wires the
 * click listeners, and logs exposure of the subscribe and recommend buttons. Bus events about this
 * podcast's subscription or this episode's recommendations then update the shared episode object
 * and redraw only the views they affect. onDestroy undoes each onCreate registration, so the two
 * must stay paired.
 */
package com.kuaishou.athena.business.episode.presenter;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.model.ImageInfo;
import com.kuaishou.athena.widget.FakeBoldTextView;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

import app.main.AppPrefs;
import app.feed.presenter.TrackedPresenter;
import app.audio.player.AudioPlayManager;
import app.player.callback.AudioPlayerListener;
import app.episode.web.EpisodeDetailInfoInjector;
import app.episode.web.EpisodeDetailInfoViewBinder;
import app.episode.web.PlayClickListener;
import app.episode.web.PlayStateListener;
import app.episode.web.PodcastEntryClickListener;
import app.episode.web.PopupDismissHandler;
import app.episode.web.PopupLayoutListener;
import app.episode.web.RecommendClickListener;
import app.episode.web.SubscribeAnimatorListener;
import app.episode.web.SubscribeClickListener;
import app.log3.ShowLogger;
import app.podcast.model.EpisodeInfo;
import i.t.e.k.model.ItemIdHolder;
import i.t.e.k.model.PagedIds;
import app.util2.BlurPostprocessor;
import app.util2.EventBusUtils;
import app.util2.FontLoader;
import app.util2.ViewClickUtils;
import app.CollectionUtils;
import app.helper.StringUtils2;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单集详情页信息区的Presenter，显示单集名称和播放信息
 */
public class EpisodeDetailInfoPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.XEg)
    public ImageView playView;
    @BindView(R.id.JFg)
    public KwaiImageView avatarView;
    @BindView(R.id.IFg)
    public TextView addPlayListTextView;
    @BindView(R.id.uPg)
    public MultiLineEllipsizeTextView nameView;
    @BindView(R.id.LFg)
    public KwaiBindableImageView backgroundView;
    @BindView(R.id.yPg)
    public TextView titleView;
    @BindView(R.id.xPg)
    public TextView timeView;
    @BindView(R.id.tPg)
    public TextView durationView;
    @BindView(R.id.MFg)
    public ImageView recommendView;
    @BindView(R.id.RIg)
    public View recommendContainer;
    @BindView(R.id.wPg)
    public FakeBoldTextView recommendCountView;
    @BindView(R.id.vPg)
    public TextView playTextView;
    @BindView(R.id.gSg)
    public TextView subscribeView;
    @BindView(R.id.HFg)
    public ImageView addPlayListView;
    @BindView(R.id.loading)
    public ImageView playingView;

    /**
     * Injected episode that every bind step and event handler reads; the event handlers also write
     * subscribed and userRecoCount back into it.
     */
    @TagName
    public EpisodeInfo episode;
    @TagName("FRAGMENT")
    public Fragment fragment;

    /**
     * Set only through setPopupWindow; nothing in this class creates it.
     */
    public PopupWindow popupWindow;
    /**
     * Exists only between onCreate and onDestroy, so getHandler returns null outside that span.
     */
    public Handler handler;

    /**
     * 播放器状态的监听器
     */
    public AudioPlayerListener playStateListener = new PlayStateListener(this);

    /**
     * isAnimation is true only from the bus events, so the first bind hides the button at once
     * while a later subscribe fades it out.
     */
    private void updateSubscribeState(boolean isAnimation){
       if (episode.subscribed){
           if (isAnimation){
               //播放动画
               ObjectAnimator animator = ObjectAnimator.ofFloat(subscribeView, View.ALPHA, 1.0f, 0.0f);
               // Fades subscribeView's alpha from 1 to 0 over 280 ms; what happens when the fade
               // ends is left to SubscribeAnimatorListener.
               animator.setDuration(280L);
               animator.addListener(new SubscribeAnimatorListener(this));
               animator.start();
           }else {
               // requestLayout lets the single-line name be measured again after the button's
               // visibility changes.
               nameView.setText(episode.podcastTitle);
               subscribeView.setVisibility(View.GONE);
               nameView.requestLayout();
           }

       }else {
           nameView.setText(episode.podcastTitle);
           // Alpha is restored to 1 because a finished subscribed fade leaves the button at 0,
           // where it would stay invisible after an unsubscribe.
           subscribeView.setAlpha(1.0f);
           subscribeView.setVisibility(View.VISIBLE);
           nameView.requestLayout();

           //曝光订阅
           Bundle bundle = new Bundle();
           // This exposure, with type 1, is logged on every pass through this branch, including
           // each bind and each unsubscribe event.
           bundle.putString("podcast_id",episode.podcastItemId);
           bundle.putInt("type", 1);
           ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);
       }
    }

    /**
     * Shows whole minutes, truncated, for audio longer than one minute: 150000 ms gives "2分钟" and
     * 119999 ms gives "1分钟". Any duration of 60000 ms or less, including 0, also shows "1分钟".
     */
    private String getDurationText() {
        if (episode.audioInfo.duration > 60000) {
            return episode.audioInfo.duration / 60000 +"分钟";
        } else {
            return "1分钟";
        }
    }

    /**
     * Formats the millisecond publishTime as year/month/day without zero padding, in the device's
     * default time zone.
     */
    private String getPublishDateText() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/M/d");
        Date date = new Date(episode.publishTime);
        return formatter.format(date);
    }

    private void updateRecommendCount() {
        // The text is capped, so 100 shows "99+". A zero or negative count hides the number and
        // switches the icon to the other drawable.
        if (episode.userRecoCount > 0) {
            recommendCountView.setVisibility(View.VISIBLE);
            recommendCountView.setText(episode.userRecoCount > 99 ? "99+" : String.valueOf(episode.userRecoCount));
            recommendCountView.setTypeface(FontLoader.loadNumberFont(getActivity()));
            recommendView.setImageResource(R.drawable.wBg);
        } else {
            recommendCountView.setVisibility(View.GONE);
            recommendView.setImageResource(R.drawable.vBg);
        }

    }

    private void showAddPlayListHint() {
        // The flag is written before the listener is added, so the hint setup runs at most once
        // while the preference stays set, even if onBind runs again.
        if (!AppPrefs.getHasShowEpisodeDetailAddTips()) {
            AppPrefs.setHasShowEpisodeDetailAddTips(true);
            addPlayListTextView.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an object, and a new injector is built on every call.
        if (tag.equals("injector")) {
            return new EpisodeDetailInfoInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds exactly one key, this class; its value is null for any tag other
        // than "injector".
        Map<Class, Object> class2Objs = new HashMap<>();
        if (tag.equals("injector")) {
            class2Objs.put(EpisodeDetailInfoPresenter.class, new EpisodeDetailInfoInjector());
        } else {
            class2Objs.put(EpisodeDetailInfoPresenter.class, null);
        }
        return class2Objs;
    }

    @Override
    public void onCreate() {
        AudioPlayManager.getInstance().addListener(playStateListener);
        EventBusUtils.register(this);
        handler = new PopupDismissHandler(this);
    }

    @Override
    public void onDestroy() {
        AudioPlayManager.getInstance().removeListener(playStateListener);
        EventBusUtils.unregister(this);
        // Queued messages with code 1 are dropped before the reference is cleared, so none is
        // delivered to this presenter after destruction.
        handler.removeMessages(1);
        handler = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeSubscribeEvent(ItemIdHolder.TertiaryItem subscribeEvent){
        // Only events for this episode's podcast count; the null check covers events that arrive
        // before the episode is injected.
        if (episode != null && TextUtils.equals(subscribeEvent.itemId,episode.podcastItemId)){
            // The flag is set before redrawing so that updateSubscribeState takes the subscribed
            // branch and plays the fade.
            episode.subscribed = true;
            updateSubscribeState(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeUnsubscribeEvent(ItemIdHolder.SecondaryItem unsubscribeEvent){
        if (episode != null && TextUtils.equals(unsubscribeEvent.itemId,episode.podcastItemId)){
            // Clearing the flag sends updateSubscribeState into the branch that shows the button
            // again and logs its exposure.
            episode.subscribed = false;
            updateSubscribeState(true);
        }
    }


    /**
     * 监听推荐事件，更新推荐的次数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendEvent(PagedIds.IdPage recEvent) {
        if (!CollectionUtils.isEmpty(recEvent.ids)){
            for (String id : recEvent.ids) {
                // The break means the count rises by at most one per event, even if this episode's
                // id appears more than once.
                if (StringUtils2.equals(id, episode.itemId)){
                    episode.userRecoCount++;
                    updateRecommendCount();
                    break;
                }
            }
        }
    }

    @Override
    public void onBind() {
        titleView.setText(episode.title);
        avatarView.bindImage(episode.cover);
        // Limits the podcast name to one line ending in "..." before the text is set.
        nameView.setMaxLines(1);
        nameView.setEllipsis("...",0);
        nameView.setText(episode.podcastTitle);
        timeView.setText(getPublishDateText());
        durationView.setText(getDurationText());
        updateRecommendCount();
        nameView.setOnClickListener(new PodcastEntryClickListener(this));
        // Private episodes hide the whole recommend area; all others show it.
        if (episode.privy) {
            recommendContainer.setVisibility(View.GONE);
        } else {
            recommendContainer.setVisibility(View.VISIBLE);
        }
        ViewClickUtils.setClickListener(subscribeView, new SubscribeClickListener(this));
        ViewClickUtils.setClickListener(playTextView, new PlayClickListener(this));
        recommendContainer.setOnClickListener(new RecommendClickListener(this));
        showAddPlayListHint();
        // Runs with isAnimation false, so the initial subscribe state is applied without the fade.
        updateSubscribeState(false);

        // blur background
        ImageInfo cover = episode.cover;
        // Only the first cover URL is used; it is loaded through a Fresco request with
        // BlurPostprocessor(50) as the background. With no cover or no URLs, the background is
        // left unchanged.
        if (cover != null && !CollectionUtils.isEmpty(cover.urls)) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(episode.cover.urls.get(0).mUrl))
                    .setPostprocessor(new BlurPostprocessor(50))
                    .build();
            backgroundView.setImageRequest(request);
        }

        // The label reads "播放中" only when the player is playing and this episode is its current
        // item; a current item that is not playing shows "播放".
        if (AudioPlayManager.getInstance().isPlaying() && AudioPlayManager.getInstance().isCurrentItem(episode.itemId)) {
            playTextView.setText("播放中");
        } else {
            playTextView.setText("播放");
        }

        // The recommend button's exposure is logged on every bind, with the current count.
        Bundle recommendBundle = new Bundle();
        recommendBundle.putString("item_id", episode.itemId);
        recommendBundle.putInt("count", episode.userRecoCount);
        recommendBundle.putString("passbackParam",episode.passbackParam);
        ShowLogger.showEventWithBundle("RECOMMEND_BUTTON", recommendBundle);

    }

    /**
     * Stores the popup on the given presenter and returns the same window, so the call can be used
     * inline.
     */
    public static PopupWindow setPopupWindow(EpisodeDetailInfoPresenter presenter, PopupWindow popupWindow){
        presenter.popupWindow = popupWindow;
        return popupWindow;
    }

    public static PopupWindow getPopupWindow(EpisodeDetailInfoPresenter presenter){
        return presenter.popupWindow;
    }

    public static Handler getHandler(EpisodeDetailInfoPresenter presenter){
        return presenter.handler;
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        // Builds the view binder that fills the @BindView fields from source.
        return new EpisodeDetailInfoViewBinder((EpisodeDetailInfoPresenter) target, source);
    }
}
