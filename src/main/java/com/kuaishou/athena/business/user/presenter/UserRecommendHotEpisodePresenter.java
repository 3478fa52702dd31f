/*
 * Binds a recommended hot-episode card. It shows the podcast cover, name and title, a label picked
 * by reasonType, an optional lottery marker, and an add button whose icon depends on whether
 * AudioPlayManager reports the item as playing. Each time the add button's state is set, the
 * presenter also logs an "ADD_TO_LIST_BUTTON" show event with a bundle from buildLogBundle. While
 * the presenter lives, it listens on the event bus for add and remove events and flips the button
 * when an event's itemId matches the bound card. The tag lookups and getBinder supply the injector
 * and view binding that fill the fields before onBind runs.
 */
package com.kuaishou.athena.business.user.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.audio.player.AudioPlayManager;
import app.audio.model.OrderParams.ItemCoverHolder;
import app.audio.model.OrderParams.ItemTargetHolder;
import i.t.e.c.F.model.StyledItem;
import app.user.detail.AddToListClickListener;
import app.user.detail.HotEpisodeClickListener;
import app.user.detail.UserRecommendHotEpisodeBinding;
import app.user.detail.UserRecommendHotEpisodeInjector;
import app.log3.ShowLogger;
import app.ui.widget.DensityUtils;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class UserRecommendHotEpisodePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.type_icon)
    public ImageView iconView;

    @BindView(R.id.avatar)
    public KwaiBindableImageView avatarView;

    @BindView(R.id.podcast_name)
    public TextView nameView;

    @BindView(R.id.item_title)
    public TextView titleView;

    @BindView(R.id.lottery)
    public TextView lotteryView;

    @BindView(R.id.hot_type)
    public TextView typeView;

    @BindView(R.id.add_button)
    public ImageView addView;

    @BindView(R.id.episode_container)
    public View containerView;

    @TagName
    public StyledItem userRecommend;

    @Override
    public void onBind() {
        // The initial icon comes only from the play manager's current item, and a show event is
        // logged on every bind, so rebinding the same card logs it again.
        if (AudioPlayManager.getInstance().isPlayingItem(userRecommend.card.itemId)) {
            addView.setImageResource(R.drawable.ic_added);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildLogBundle(true));
        } else {
            addView.setImageResource(R.drawable.ic_add);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildLogBundle(false));
        }

        avatarView.bindImage(userRecommend.card.cover);
        nameView.setText(userRecommend.card.podcastTitle);
        titleView.setText(userRecommend.card.title);
        // Only reasonType 2 selects the comment label; 0, 1 or any unknown value falls to the
        // recommend label. buildLogBundle applies the same test, so the log and the label always
        // agree.
        if (userRecommend.card.hotLabel.reasonType == 2) {
            iconView.setImageResource(R.drawable.ic_most_comment);
            typeView.setText("最多评论");
        } else {
            iconView.setImageResource(R.drawable.ic_most_recommend);
            typeView.setText("最多推荐");
        }

        if (userRecommend.card.hotLabel.lottery) {
            lotteryView.setVisibility(View.VISIBLE);
        } else {
            lotteryView.setVisibility(View.GONE);
        }

        ((RelativeLayout.LayoutParams) avatarView.getLayoutParams()).leftMargin = DensityUtils.dpToPx(getContext(), 18);
        ((RelativeLayout.LayoutParams) addView.getLayoutParams()).rightMargin = DensityUtils.dpToPx(getContext(), 28);
        // Margins are reapplied on every bind. The casts require the avatar and add button to sit
        // in a RelativeLayout and the container in a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) containerView.getLayoutParams();
        containerParams.rightMargin = DensityUtils.dpToPx(getContext(), 8);
        containerParams.leftMargin = DensityUtils.dpToPx(getContext(), 8);
        containerView.setBackgroundResource(R.drawable.bg_hot_episode_card);
        // The listeners receive this presenter, so they can reach the userRecommend and views and log
        // through createLogBundle.
        ViewClickUtils.setOnClickListener(addView, new AddToListClickListener(this));
        ViewClickUtils.setOnClickListener(containerView, new HotEpisodeClickListener(this));
    }

    /**
     * Reads the bound card, so it must only run while userRecommend and its card are set. For
     * example, isSuccess true with reasonType 2 gives add_play_status "added" and hot_list_type
     * "most_comment".
     */
    private Bundle buildLogBundle(boolean isSuccess) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", userRecommend.card.itemId);
        bundle.putString("passbackParam", userRecommend.card.passbackParam);
        bundle.putString("hot_list_type", userRecommend.card.hotLabel.reasonType == 2 ? "most_comment" : "most_recommend");
        bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
        bundle.putString("add_play_status", isSuccess ? "added" : "add");
        return bundle;
    }

    /**
     * Delivered on the main thread, so it can change the view directly. Events for other items are
     * ignored; TextUtils.equals also counts two null ids as a match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTaskEvent(ItemCoverHolder itemCoverHolder) {
        if (userRecommend != null && TextUtils.equals(userRecommend.card.itemId, itemCoverHolder.itemId)) {
            addView.setImageResource(R.drawable.ic_added);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildLogBundle(true));
        }
    }

    /**
     * Mirror of onAddTaskEvent: a matching id resets the icon to the add state and logs the
     * not-added event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveTaskEvent(ItemTargetHolder itemTargetHolder) {
        if (userRecommend != null && TextUtils.equals(userRecommend.card.itemId, itemTargetHolder.itemId)) {
            addView.setImageResource(R.drawable.ic_add);
            ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildLogBundle(false));
        }
    }

    @Override
    public void onCreate() {
        // Registered for the presenter's whole lifetime, not per bind. The handlers compare
        // against whichever userRecommend is bound when an event arrives.
        EventBusUtils.register(this);
    }

    /**
     * Pairs with the registration in onCreate so the bus stops holding this presenter and its
     * views.
     */
    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    // Static access to buildLogBundle for the presenter's helper classes.
    public static Bundle createLogBundle(UserRecommendHotEpisodePresenter recommendHotEpisodePresenter, boolean isSuccess) {
        return recommendHotEpisodePresenter.buildLogBundle(isSuccess);
    }

    /**
     * Only the "injector" tag yields an object, a new injector each call; any other tag gives
     * null, and a null tag throws NullPointerException.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new UserRecommendHotEpisodeInjector();
        }
        return null;
    }

    /**
     * The map always holds exactly one entry keyed by this class; for tags other than "injector"
     * its value is null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(UserRecommendHotEpisodePresenter.class, new UserRecommendHotEpisodeInjector());
        } else {
            map.put(UserRecommendHotEpisodePresenter.class, null);
        }
        return map;
    }

    /**
     * The target must be a UserRecommendHotEpisodePresenter, or the cast throws
     * ClassCastException.
     */
    @Override
    public Unbinder getBinder(Object target, View view) {
        return new UserRecommendHotEpisodeBinding((UserRecommendHotEpisodePresenter) target, view);
    }
}
