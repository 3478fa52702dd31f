/*
 * Adds a long-press "not interested" menu to a feed card. Long-pressing the card logs a show event
 * and reveals an overlay with two choices, and tapping the overlay hides it again. Picking the
 * episode or the podcast logs a task event with the matching dislike_type. It then reports the
 * item to the API service with DISLIKE_TYPE_EPISODE or DISLIKE_TYPE_PODCAST, and the outcome goes
 * to success and error consumers built with this presenter.
 */
package com.kuaishou.athena.business.recommend.presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.ui.NoInterestSuccessConsumer;
import app.feed.ui.NoInterestErrorConsumer;
import app.feed.ui.NoInterestPresenterInjector;
import app.feed.ui.NoInterestPresenterBinding;
import app.log3.TaskEvent;
import app.log3.ShowLogger;
import app.podcast.model.FeedItem;
import app.util2.ViewClickUtils;
import app.feed.list2.BaseListFragment2;
import app.helper.StringUtils2;
import app.feed.presenter.TrackedPresenter;

import java.util.HashMap;
import java.util.Map;

public class NoInterestPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    /**
     * These values are passed as the type argument of reportNoInterestItem.
     */
    public static final int DISLIKE_TYPE_PODCAST = 0;
    public static final int DISLIKE_TYPE_EPISODE = 1;

    @TagName
    public FeedItem feedItem;

    @TagName("FRAGMENT")
    public BaseListFragment2<FeedItem> fragment;

    @BindView(R.id.root)
    public View rootView;

    @BindView(R.id.NIg)
    public RelativeLayout cardContainer;

    @BindView(R.id.kEg)
    public FrameLayout choiceContainer;
    @BindView(R.id.DQg)
    public View notLikePodcastView;
    @BindView(R.id.CQg)
    public View notLikeEpisodeView;

    /**
     * Returns a new injector for the "injector" tag and null for any other tag.
     */
    @Override
    public Object getObjectByTag(String tag) {
        switch(tag) {
            case "injector":
                return new NoInterestPresenterInjector();
        }
        return null;
    }

    /**
     * Any other tag still yields a one-entry map whose value is null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        HashMap<Class, Object> objectObjectHashMap = new HashMap<>();
        switch(tag) {
            case "injector":
                objectObjectHashMap.put(NoInterestPresenter.class, new NoInterestPresenterInjector());
                break;
            default:
                objectObjectHashMap.put(NoInterestPresenter.class, null);
                break;
        }
        return objectObjectHashMap;
    }

    @Override
    public void onBind() {
        // Each bind starts with the overlay hidden, so a reused card does not open with a previous
        // item's choices.
        choiceContainer.setVisibility(View.GONE);

        // Returning true consumes the long press, so no ordinary click follows it; the show event
        // carries the same ids that a later choice logs.
        rootView.setOnLongClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("podcast_id", feedItem.episode.podcastItemId);
            bundle.putString("item_id", feedItem.episode.itemId);
            bundle.putString("passbackParam", feedItem.getTitle());
            ShowLogger.showEventWithBundle("RECO_DISLIKE", bundle);
            choiceContainer.setVisibility(View.VISIBLE);
            return true;
        });

        choiceContainer.setOnClickListener((View v) -> {
           choiceContainer.setVisibility(View.GONE);
        });

        // The task event is logged before the request is sent, so it is recorded whatever the
        // server returns.
        ViewClickUtils.setClickListener(notLikeEpisodeView, (View v) -> {
            Bundle bundle = StringUtils2.bundleWithString("dislike_type", "item");
            bundle.putString("podcast_id", feedItem.episode.podcastItemId);
            bundle.putString("item_id", feedItem.episode.itemId);
            bundle.putString("passbackParam", feedItem.getTitle());
            TaskEvent.sendTaskWithParams("RECO_DISLIKE", bundle);
            reportNoInterest(DISLIKE_TYPE_EPISODE);
        });

        ViewClickUtils.setClickListener(notLikePodcastView, (View v) -> {
            Bundle bundle = StringUtils2.bundleWithString("dislike_type", "podcast");
            bundle.putString("podcast_id", feedItem.episode.podcastItemId);
            bundle.putString("item_id", feedItem.episode.itemId);
            bundle.putString("passbackParam", feedItem.getTitle());
            TaskEvent.sendTaskWithParams("RECO_DISLIKE", bundle);
            reportNoInterest(DISLIKE_TYPE_PODCAST);
        });
    }

    /**
     * The overlay is hidden before the request, and the report uses feedItem.itemId while the
     * logged bundles use the episode's itemId.
     */
    private void reportNoInterest(int type) {
        choiceContainer.setVisibility(View.GONE);
        KwaiApp.getApiService().reportNoInterestItem(feedItem.itemId, type).subscribe(new NoInterestSuccessConsumer(this), new NoInterestErrorConsumer(this));
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new NoInterestPresenterBinding((NoInterestPresenter) target, source);
    }
}
