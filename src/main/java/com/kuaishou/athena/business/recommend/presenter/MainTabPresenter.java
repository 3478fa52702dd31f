/*
 * Drives the four-tab bottom bar of the main screen. When a page is selected, updateTabState marks
 * one tab as active by swapping its icon and text colour, resets the other three, plays that tab's
 * Lottie animation and records the page for tracking. onBind attaches the pager's page-change
 * listener and the tab click listeners. onDestroy detaches the page listener and unregisters from
 * the event bus; while it is registered, bus events toggle the unread-message and new-subscription
 * badges.
 */
package com.kuaishou.athena.business.recommend.presenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;
import com.kuaishou.athena.widget.viewpager.NoScrollViewPager;

import app.push.notify.ImportRefresher;
import app.feed.ui.MainTabPageChangeListener;
import app.feed.ui.MainTabClickListener;
import app.feed.ui.MainTabHomeClickListener;
import app.feed.ui.MainTabMineClickListener;
import app.feed.ui.HomeTabAnimatorListener;
import app.feed.ui.SubscribeTabAnimatorListener;
import app.feed.ui.UserRecommendTabAnimatorListener;
import app.feed.ui.MineTabAnimatorListener;
import app.feed.ui.MainTabPresenterBinding;
import app.feed.ui.MainTabUserRecommendClickListener;
import app.channel.list.HomeFragment;
import app.log3.PageTracker;
import app.util2.ViewClickUtils;
import app.feed.presenter.TrackedPresenter;
import i.t.e.c.p.model.UnReadMessageHolder;
import app.util2.EventBusUtils;
import app.event.LogoutEvent;
import subscribe.model.SubscribePlaceholder;
import app.subscribe.ui.SubscribeFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabPresenter extends TrackedPresenter implements ViewBindingProvider {
    @BindView(R.id.mViewPager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.gJg)
    public View homeRecommendTab;
    @BindView(R.id.dGg)
    public ImageView homeRecommendIcon;
    @BindView(R.id.pQg)
    public TextView homeRecommendText;

    @BindView(R.id.iJg)
    public View subscribeTab;
    @BindView(R.id.hGg)
    public ImageView subscribeIcon;
    @BindView(R.id.rQg)
    public TextView subscribeText;

    @BindView(R.id.lJg)
    public View userRecommendTab;
    @BindView(R.id.iGg)
    public ImageView userRecommendIcon;
    @BindView(R.id.sQg)
    public TextView userRecommendText;

    @BindView(R.id.hJg)
    public View mineTab;
    @BindView(R.id.eGg)
    public ImageView mineIcon;
    @BindView(R.id.qQg)
    public TextView mineText;

    /**
     * Unread-message badge, shown by onNewMessageEvent when the unread total is above zero.
     */
    @BindView(R.id.fGg)
    public ImageView newMessageView;
    /**
     * New-subscription badge, set from hasNewSubscribeEpisode and hidden by refresh and logout
     * events.
     */
    @BindView(R.id.gGg)
    public ImageView newSubscribeView;

    @BindView(R.id.kKg)
    public KwaiLottieAnimationView animationHomeView;
    @BindView(R.id.mKg)
    public KwaiLottieAnimationView animationRecommendView;
    @BindView(R.id.nKg)
    public KwaiLottieAnimationView animationSubscribeView;
    @BindView(R.id.lKg)
    public KwaiLottieAnimationView animationMineView;

    /**
     * Created with the presenter and holding a reference to it; it is added to the pager in onBind
     * and removed in onDestroy.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new MainTabPageChangeListener(this);

    /**
     * Static entry point that lets code outside the class reach the private updateTabState.
     */
    public static void selectTab(MainTabPresenter presenter, int position) {
        presenter.updateTabState(position);
    }

    /**
     * Position 0 is home, 1 is subscribe, 2 is user recommend and 3 is mine; every branch sets all
     * four icons and text colours, so the previous selection is cleared, and any other position
     * changes nothing.
     */
    private void updateTabState(int position) {
        if (position == 0) {
            homeRecommendIcon.setImageResource(R.drawable.EAg);
            homeRecommendText.setTextColor(getResources().getColor(R.color.tng));
            userRecommendIcon.setImageResource(R.drawable.HAg);
            userRecommendText.setTextColor(Color.parseColor("#222222"));
            subscribeIcon.setImageResource(R.drawable.JAg);
            subscribeText.setTextColor(Color.parseColor("#222222"));
            mineIcon.setImageResource(R.drawable.FAg);
            mineText.setTextColor(Color.parseColor("#222222"));

            // The animation view is made visible before it plays, and a new listener bound to this
            // presenter is attached on each selection.
            animationHomeView.setVisibility(View.VISIBLE);
            animationHomeView.addAnimatorListener(new HomeTabAnimatorListener(this));
            animationHomeView.playAnimation();

            // The bundle stays empty unless the adapter is a FragmentStatePagerAdapter whose page
            // 0 is a HomeFragment; then "tab" is "story" when that fragment's current item is 0
            // and "podcast" otherwise.
            Bundle bundle = new Bundle();
            if (viewPager.getAdapter() instanceof FragmentStatePagerAdapter
                    && ((FragmentStatePagerAdapter) viewPager.getAdapter()).getItem(0) instanceof HomeFragment) {
                bundle.putString("tab", ((HomeFragment) ((FragmentStatePagerAdapter) viewPager.getAdapter()).getItem(0)).getCurrentItem() == 0 ? "story" : "podcast");
            }
            PageTracker.trackPage("HOME", bundle);
        } else if (position == 1) {
            homeRecommendIcon.setImageResource(R.drawable.DAg);
            homeRecommendText.setTextColor(Color.parseColor("#222222"));
            userRecommendIcon.setImageResource(R.drawable.HAg);
            userRecommendText.setTextColor(Color.parseColor("#222222"));
            subscribeIcon.setImageResource(R.drawable.KAg);
            subscribeText.setTextColor(getResources().getColor(R.color.tng));
            mineIcon.setImageResource(R.drawable.FAg);
            mineText.setTextColor(Color.parseColor("#222222"));

            animationSubscribeView.setVisibility(View.VISIBLE);
            animationSubscribeView.addAnimatorListener(new SubscribeTabAnimatorListener(this));
            animationSubscribeView.playAnimation();

            // Called on every selection of the subscribe tab, not only the first one.
            ImportRefresher.refresh();

            Bundle bundle = new Bundle();
            if (viewPager.getAdapter() instanceof FragmentStatePagerAdapter
                    && ((FragmentStatePagerAdapter) viewPager.getAdapter()).getItem(1) instanceof SubscribeFragment) {
                // A fragment type of 2 is tracked as "podcast" and any other value as "item";
                // without a SubscribeFragment at page 1, the page is tracked with an empty bundle.
                bundle.putString("status", ((SubscribeFragment) ((FragmentStatePagerAdapter) viewPager.getAdapter()).getItem(1)).getType() == 2 ? "podcast" : "item");
            }
            PageTracker.trackPage("SUBCRIBE_FEED", bundle);
        } else if (position == 2) {
            homeRecommendIcon.setImageResource(R.drawable.DAg);
            homeRecommendText.setTextColor(Color.parseColor("#222222"));
            userRecommendIcon.setImageResource(R.drawable.IAg);
            userRecommendText.setTextColor(getResources().getColor(R.color.tng));
            subscribeIcon.setImageResource(R.drawable.JAg);
            subscribeText.setTextColor(Color.parseColor("#222222"));
            mineIcon.setImageResource(R.drawable.FAg);
            mineText.setTextColor(Color.parseColor("#222222"));

            animationRecommendView.setVisibility(View.VISIBLE);
            animationRecommendView.addAnimatorListener(new UserRecommendTabAnimatorListener(this));
            animationRecommendView.playAnimation();

            // Positions 2 and 3 only set the current page name and pass no extra parameters.
            PageTracker.setCurrentPage("RECOMMEND_DYNAMIC");
        } else if (position == 3) {
            homeRecommendIcon.setImageResource(R.drawable.DAg);
            homeRecommendText.setTextColor(Color.parseColor("#222222"));
            userRecommendIcon.setImageResource(R.drawable.HAg);
            userRecommendText.setTextColor(Color.parseColor("#222222"));
            subscribeIcon.setImageResource(R.drawable.JAg);
            subscribeText.setTextColor(Color.parseColor("#222222"));
            mineIcon.setImageResource(R.drawable.GAg);
            mineText.setTextColor(getResources().getColor(R.color.tng));

            animationMineView.setVisibility(View.VISIBLE);
            animationMineView.addAnimatorListener(new MineTabAnimatorListener(this));
            animationMineView.playAnimation();

            PageTracker.setCurrentPage("MY_SPACE");
        }
    }

    @Override
    public void onCreate() {
        EventBusUtils.register(this);
    }

    /**
     * Undoes both registrations made in onCreate and onBind, so neither bus events nor page
     * changes reach this presenter after it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    @Subscribe
    public void onHomeSubscribeRefreshEvent(SubscribePlaceholder event) {
        newSubscribeView.setVisibility(View.GONE);
    }

    /**
     * Login state is checked again, so the badges are cleared only if the user is actually logged
     * out when the event arrives.
     */
    @Subscribe
    public void onLogout(LogoutEvent e) {
        if (!KwaiApp.ME.isLogin()) {
            newMessageView.setVisibility(View.GONE);
            newSubscribeView.setVisibility(View.GONE);
        }
    }

    /**
     * The two badges are set independently; for example, an unread total of 0 with
     * hasNewSubscribeEpisode true hides the message badge and shows the subscription badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(UnReadMessageHolder event) {
        newMessageView.setVisibility((event.response.totalUnreadIncludeIMCnt > 0) ? View.VISIBLE : View.GONE);
        newSubscribeView.setVisibility((event.response.hasNewSubscribeEpisode) ? View.VISIBLE : View.GONE);
    }

    /**
     * The page listener added here is removed in onDestroy.
     */
    @Override
    public void onBind() {
        viewPager.addOnPageChangeListener(pageChangeListener);
        ViewClickUtils.setClickListener(homeRecommendTab, new MainTabClickListener(this));
        ViewClickUtils.setClickListener(subscribeTab, new MainTabHomeClickListener(this));
        ViewClickUtils.setClickListener(mineTab, new MainTabMineClickListener(this));
        ViewClickUtils.setClickListener(userRecommendTab, new MainTabUserRecommendClickListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new MainTabPresenterBinding((MainTabPresenter) target, source);
    }
}
