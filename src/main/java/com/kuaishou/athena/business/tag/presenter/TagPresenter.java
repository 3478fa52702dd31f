/*
 * Shows one podcast episode as a list card and keeps its add-to-list icon current. The injector
 * fills feedWrapper, itemHolder, feedItem and position. onBind then settles on one EpisodeInfo and
 * writes it into the bound views. Taps are logged according to type before the episode detail
 * screen opens. Between onCreate and onDestroy the presenter is registered on the event bus, so
 * the two @Subscribe handlers can switch the icon when an event's itemId matches the bound
 * episode.
 */
package com.kuaishou.athena.business.tag.presenter;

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
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.Nullable;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.tag.presenter.TagProgressObserver;
import app.tag.presenter.TagPresenterInjector;
import app.tag.presenter.TagPresenterViewBinder;
import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.audio.model.OrderParams.ItemCoverHolder;
import app.audio.model.OrderParams.ItemTargetHolder;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import app.net.GsonHolder;
import app.util2.DateUtils;
import app.util2.EventBusUtils;
import app.util2.FontLoader;
import app.util2.ViewClickUtils;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.feed.presenter.TrackedPresenter;
import search.item.TagItem;
import app.emotion.thread.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ClassIds
public class TagPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    /**
     * Card variants passed to the constructor. Type chooses the click log event, the extra click
     * fields, and, for TYPE_COMPLEX_MINE_FAVORITE only, whether the avatar shows the podcast logo
     * rather than the episode cover.
     */
    public static final int TYPE_COMPLEX = 3;
    public static final int TYPE_COMPLEX_CHANNEL = 4;
    public static final int TYPE_COMPLEX_MINE_COLLECTION_AND_HISTORY = 6;
    public static final int TYPE_COMPLEX_MINE_FAVORITE = 5;
    public static final int TYPE_TAGGED_FEED = 2;

    @BindView(R.id.DFg)
    public KwaiImageView avatarView;

    @BindView(R.id.CFg)
    public ImageView addView;

    @TagName("ADAPTER_POSITION")
    public int position;

    @TagName
    @Nullable
    public FeedItem feedWrapper;

    @TagName
    @Nullable
    public EpisodeInfo feedItem;

    @BindView(R.id.KPg)
    public TextView timeView;
    @BindView(R.id.LPg)
    public TextView titleView;
    @BindView(R.id.rPg)
    public TextView contentView;
    @BindView(R.id.BPg)
    public TextView podcastView;
    @BindView(R.id.zPg)
    public TextView durationView;
    @BindView(R.id.sPg)
    public TextView dateView;
    @BindView(R.id.CPg)
    public TextView processView;

    @TagName
    @Nullable
    public TagItem itemHolder;

    /**
     * Set once by the constructor and read on every click, so a value outside 2 to 6 logs nothing
     * but still opens the detail screen.
     */
    public int type;

    public TagPresenter(int type) {
        this.type = type;
    }

    /**
     * Returns a new TagPresenterInjector on each call for "injector" and null for any other tag.
     * entityTagName must not be null because equals is called on it.
     */
    @Override
    public Object getObjectByTag(String entityTagName) {
        if (entityTagName.equals("injector")) {
            return new TagPresenterInjector();
        }

        return null;
    }

    /**
     * The map always has exactly one entry, keyed by TagPresenter.class. Its value is a new
     * injector for "injector" and null otherwise, so callers get a present key even when there is
     * no injector.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String entityTagName) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (entityTagName.equals("injector")) {
            objectMap.put(TagPresenter.class, new TagPresenterInjector());
        } else {
            objectMap.put(TagPresenter.class, null);
        }
        return objectMap;
    }

    /**
     * Builds the ADD_TO_LIST_BUTTON log payload, or returns null when no episode is bound. For
     * isAdded=true and a logged-in user it holds log_in="yes" and add_play_status="added". A
     * logged-out user gets log_in="" instead.
     */
    private Bundle createAddStatusBundle(boolean isAdded) {
        if (feedItem == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("item_id", feedItem.itemId);
        bundle.putString("passbackParam", feedItem.passbackParam);
        bundle.putString("hot_list_type", null);
        bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "");
        bundle.putString("add_play_status", isAdded ? "added" : "add");
        return bundle;
    }

    /**
     * Click payload for TYPE_TAGGED_FEED. With no feedWrapper it returns an empty bundle, and the
     * click handler still adds click_area to it. The episode's tags are stored as a Gson JSON
     * string, and pos is the adapter position.
     */
    private Bundle createItemBundle() {
        Bundle bundle = new Bundle();
        if (feedWrapper != null) {
            bundle.putString("passbackParam", feedWrapper.getTitle());
            bundle.putString("recommend_reason_type", feedWrapper.recoReason);
            bundle.putString("item_id", feedWrapper.itemId);
            bundle.putInt("item_type", feedWrapper.itemType);

            bundle.putString("podcast_id", feedWrapper.episode.podcastItemId);
            bundle.putString("item_tag", GsonHolder.gsonFull.toJson(feedWrapper.episode.tags));
            bundle.putInt("pos", position);
        }
        return bundle;
    }


    /**
     * Runs on the main thread because it touches addView. It acts only when the event's itemId
     * equals the bound episode's, using TextUtils.equals so a null id on either side is not an
     * error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTaskEvent(ItemCoverHolder itemCoverDownLoad) {
        if (feedItem != null && TextUtils.equals(feedItem.itemId, itemCoverDownLoad.itemId)) {
            addView.setImageResource(R.drawable.Lwg);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", createAddStatusBundle(true));
        }
    }

    /**
     * Mirror of onAddTaskEvent: a matching ItemTargetHolder event restores the not-added drawable
     * and logs add_play_status="add".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveTaskEvent(ItemTargetHolder downloadFailEvent) {
        if (feedItem != null && TextUtils.equals(feedItem.itemId, downloadFailEvent.itemId)) {
            addView.setImageResource(R.drawable.Kwg);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", createAddStatusBundle(false));
        }
    }

    /**
     * Must pair with onDestroy; an instance left registered would keep receiving events after its
     * views are gone.
     */
    @Override
    public void onCreate() {
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Override
    public void onBind() {
        // feedWrapper takes priority over itemHolder. When neither is present, whatever feedItem
        // the injector supplied is used as it is.
        if (feedWrapper != null) {
            feedItem = feedWrapper.episode;
        } else if (itemHolder != null) {
            feedItem = itemHolder.tagInfo;
        }
        // With no episode, binding stops here and the views keep their earlier content.
        if (feedItem == null) {
            return;
        }
        timeView.setTypeface(FontLoader.loadNumberFont(getActivity()));
        // Only feed-wrapped items carry a header time, so cards built from itemHolder or a bare
        // feedItem always hide timeView.
        if (feedWrapper != null && !TextUtils.isEmpty(feedWrapper.headerTime)) {
            timeView.setText(feedWrapper.headerTime);
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
        titleView.setText(feedItem.title);
        podcastView.setText(feedItem.podcastTitle);
        contentView.setVisibility(View.GONE);
        if (type == TYPE_COMPLEX_MINE_FAVORITE) {
            avatarView.bindUrls(feedItem.podcastLogo.thumbnailUrls);
        } else {
            avatarView.bindUrls(feedItem.cover.thumbnailUrls);
        }
        dateView.setText(DateUtils.formatDateSameYear(feedItem.publishTime));
        durationView.setText(DateUtils.getMinutesText(KwaiApp.theApp, feedItem.audioInfo.duration));
        // One listener serves every type: the switch only chooses which event and fields get
        // logged, and the detail screen always opens afterwards. For example, TYPE_COMPLEX_CHANNEL
        // logs ITEM_CARD_CHANNEL_DETAIL with item_id and passbackParam.
        ViewClickUtils.setOnClickListener(getRootView(), v -> {
            switch (type) {
                case TYPE_TAGGED_FEED:
                    Bundle bundle = createItemBundle();
                    bundle.putString("click_area", "card");
                    TaskEvent.sendTaskWithParams("ITEM_CARD", bundle);
                    break;
                case TYPE_COMPLEX:
                    Bundle complexParams = new Bundle();
                    complexParams.putString("item_id", feedItem.itemId);
                    complexParams.putString("passbackParam", feedItem.passbackParam);
                    TaskEvent.sendTaskWithParams("ITEM_CARD", complexParams);
                    break;
                case TYPE_COMPLEX_CHANNEL:
                    Bundle channelParams = new Bundle();
                    channelParams.putString("item_id", feedItem.itemId);
                    channelParams.putString("passbackParam", feedItem.passbackParam);
                    TaskEvent.sendTaskWithParams("ITEM_CARD_CHANNEL_DETAIL", channelParams);
                    break;
                case TYPE_COMPLEX_MINE_FAVORITE:
                    Bundle favoriteParams = new Bundle();
                    favoriteParams.putString("item_id", feedItem.itemId);
                    favoriteParams.putString("passbackParam", feedItem.passbackParam);
                    TaskEvent.sendTaskWithParams("ITEM_CARD", favoriteParams);
                    break;
                case TYPE_COMPLEX_MINE_COLLECTION_AND_HISTORY:
                    Bundle collectionParams = new Bundle();
                    collectionParams.putString("item_id", feedItem.itemId);
                    collectionParams.putString("podcast_id", feedItem.podcastItemId);
                    collectionParams.putString("passbackParam", feedItem.passbackParam);
                    TaskEvent.sendTaskWithParams("ITEM_CARD", collectionParams);
                    break;
            }
            EpisodeDetailActivity.start(getActivity(), feedItem.itemId, feedItem.passbackParam);

        });
        // The starting icon depends on whether this episode is the one currently playing. The add
        // button's click, by contrast, asks whether the play list contains the episode.
        if (AudioPlayManager.getInstance().isPlayingItem(feedItem.itemId)) {
            addView.setImageResource(R.drawable.Lwg);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", createAddStatusBundle(true));
        } else {
            addView.setImageResource(R.drawable.Kwg);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", createAddStatusBundle(false));
        }
        // This click handler only sends a log. The added flag is recomputed on each tap from an
        // entity built from feedItem.
        ViewClickUtils.setOnClickListener(addView, v -> {
            TaskEvent.sendTaskWithParams("ADD_TO_LIST_BUTTON", createAddStatusBundle(AudioPlayManager.getInstance().contains(PlayEntityRepository.createEntityFromEpisode(feedItem))));

        });
        // The stored duration lookup is delivered on the main thread to a TagProgressObserver that
        // holds this presenter.
        PlayEntityRepository.getDurationByItemId(feedItem.itemId)
                .observeOn(Schedulers.MAIN)
                .subscribe(new TagProgressObserver(this));
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        return new TagPresenterViewBinder((TagPresenter) target, rootView);
    }
}
