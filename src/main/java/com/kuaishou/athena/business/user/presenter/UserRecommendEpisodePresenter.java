/*
 * Binds one episode row in a recommendation list: cover, podcast title, episode title, and an add
 * button whose icon shows whether AudioPlayManager reports this item as playing. The first row,
 * index 0, gets a 12dp top margin and every other row 0dp. Each time the add icon is set, an
 * ADD_TO_LIST_BUTTON show event is logged with a bundle from buildLogBundle. Between onCreate and
 * onDestroy the presenter takes add and remove events from the event bus and switches the icon
 * when the item id matches.
 */
package com.kuaishou.athena.business.user.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.audio.model.OrderParams;
import app.audio.player.AudioPlayManager;
import app.feed.presenter.TrackedPresenter;
import app.log3.ShowLogger;
import i.t.e.c.F.model.StyledItem;
import app.user.detail.EpisodeAddToListClickListener;
import app.user.detail.EpisodeItemClickListener;
import app.user.detail.UserRecommendEpisodeInjector;
import app.user.detail.UserRecommendEpisodeViewBinding;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;
import app.ui.widget.DensityUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class UserRecommendEpisodePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName
    public StyledItem userRecommend;
    @TagName("FRAGMENT")
    public Fragment fragment;

    @BindView(R.id.EMg)
    public View containerView;
    @BindView(R.id.xHg)
    public KwaiBindableImageView avatarView;
    @BindView(R.id.HSg)
    public TextView nameView;
    @BindView(R.id.KSg)
    public TextView titleView;
    @BindView(R.id.tHg)
    public ImageView addView;

    /**
     * Builds the log bundle from the card: success true gives add_play_status "added", false gives
     * "add", and log_in is "yes" or "no" from the current account. Example: a signed-in user and
     * success false gives log_in "yes" and add_play_status "add"; hot_list_type is always stored
     * as null.
     */
    private Bundle buildLogBundle(boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", userRecommend.card.itemId);
        bundle.putString("passbackParam", userRecommend.card.passbackParam);
        bundle.putString("hot_list_type", null);
        bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
        bundle.putString("add_play_status", success ? "added" : "add");
        return bundle;
    }

    // Entry point for the listener classes outside this package
    public static Bundle createLogBundle(UserRecommendEpisodePresenter presenter, boolean success) {
        return presenter.buildLogBundle(success);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new UserRecommendEpisodeInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has one entry keyed by this class, null for tags other than "injector".
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(UserRecommendEpisodePresenter.class, new UserRecommendEpisodeInjector());
        } else {
            map.put(UserRecommendEpisodePresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        // The cast requires containerView to be laid out directly in a RecyclerView; the margin is
        // set on this object and applied by setLayoutParams below.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) containerView.getLayoutParams();
        if (userRecommend.index == 0) {
            lp.topMargin = DensityUtils.dip2px(getActivity(), 12f);
        } else {
            lp.topMargin = DensityUtils.dip2px(getActivity(), 0f);
        }
        // The playing check and its log happen on every bind, so each rebind of a row logs one
        // show event.
        if (AudioPlayManager.getInstance().isPlayingItem(userRecommend.card.itemId)) {
            addView.setImageResource(R.drawable.Lwg);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildLogBundle(true));
        } else {
            addView.setImageResource(R.drawable.Kwg);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildLogBundle(false));
        }
        // Reassigning the params makes the view pick up the changed top margin.
        containerView.setLayoutParams(lp);
        avatarView.bindImage(userRecommend.card.cover);
        nameView.setText(userRecommend.card.podcastTitle);
        titleView.setText(userRecommend.card.title);
        ViewClickUtils.setClickListener(addView, new EpisodeAddToListClickListener(this));
        ViewClickUtils.setClickListener(containerView, new EpisodeItemClickListener(this));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTaskEvent(OrderParams.ItemCoverHolder event) {
        // Guards against events arriving while no item is set, and skips events for other items.
        if (userRecommend == null || !TextUtils.equals(userRecommend.card.itemId, event.itemId)) {
            return;
        }
        // A matching add event shows the added icon and logs "added".
        addView.setImageResource(R.drawable.Lwg);
        ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildLogBundle(true));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveTaskEvent(OrderParams.ItemTargetHolder event) {
        if (userRecommend == null || !TextUtils.equals(userRecommend.card.itemId, event.itemId)) {
            return;
        }
        // A matching remove event restores the add icon and logs "add".
        addView.setImageResource(R.drawable.Kwg);
        ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildLogBundle(false));
    }

    @Override
    public void onCreate() {
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new UserRecommendEpisodeViewBinding((UserRecommendEpisodePresenter) target, view);
    }
}
