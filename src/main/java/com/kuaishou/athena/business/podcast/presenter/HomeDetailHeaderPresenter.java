/*
 * Binds the header of a podcast detail page: the cover image, the title, a welfare tag shown when
 * the channel's mark has content, and a subscribe button next to a subscriber-count label. Both
 * the button and the label share one click handler, which logs SUBSCRIBE_BUTTON and runs
 * SubscribeTask behind a login check. The presenter registers on the EventBus in onCreate and
 * unregisters in onDestroy. In between, subscribe and unsubscribe events for the same itemId
 * update response.subscribe and redraw both views through updateSubscribeState. A Disposable
 * handed in through setSubscription is disposed in onDestroy.
 */
package com.kuaishou.athena.business.podcast.presenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.widget.TaskTextView;

import app.bridge.TaggedObjects;
import app.podcast.detail.SubscribeTask;
import app.podcast.detail.HeaderInjector;
import app.podcast.detail.HeaderBinding;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import i.t.e.k.model.ItemIdHolder;
import app.feed.page.PodcastChannel;
import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.NumberFormatter;
import app.util2.ViewClickUtils;
import app.util2.RxUtils;
import app.feed.presenter.TrackedPresenter;
import app.bridge.tag.TagName;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDetailHeaderPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.QEg) public KwaiImageView headerImage;
    @BindView(R.id.eSg) public TextView tvTitle;
    @BindView(R.id.WQg) public TextView tvPlayCnt;
    @BindView(R.id.zNg) public TaskTextView headerTaskView;
    @BindView(R.id.jFg) public View welfareTag;

    /**
     * Injected by tag; this presenter both reads it and writes its subscribe flag when events
     * arrive.
     */
    @TagName
    public PodcastChannel response;
    @TagName @Nullable
    public Fragment fragment;

    /**
     * Set from outside through setSubscription and disposed in onDestroy.
     */
    public Disposable subscription;

    @Override
    public Object getObjectByTag(String tag) {
        // Returns a new HeaderInjector for the "injector" tag and null for any other tag.
        if (tag.equals("injector")) {
            return new HeaderInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> data = new HashMap<>();
        if (tag.equals("injector")) {
            data.put(HomeDetailHeaderPresenter.class, new HeaderInjector());
        } else {
            data.put(HomeDetailHeaderPresenter.class, null);
        }
        return data;
    }

    @Override
    public void onBind() {
        // The cover is bound only when imageInfo exists.
        if (response.imageInfo != null){
            headerImage.bindUrls(response.imageInfo.urls);
        }
        tvTitle.setText(response.title);
        if (response.mark != null && !TextUtils.isEmpty(response.mark.markContent)) {
            welfareTag.setVisibility(View.VISIBLE);
        } else {
            welfareTag.setVisibility(View.GONE);
        }

        updateSubscribeState(response.subscribe);
        if (!response.subscribe) {
            showSubscribeCount(response.subscribeCnt);
        }

        View.OnClickListener clickListener = v -> {
            Bundle bundle = new Bundle();
            bundle.putString("podcast_id", response.itemId);
            // The click logs the state before the action: 0 when already subscribed, 2 when
            // private and not yet subscribed, 1 otherwise.
            bundle.putInt("type", response.subscribe ? 0 : response.privy ? 2 : 1);
            TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);
            Account.checkLoginAndRun(true, new SubscribeTask(HomeDetailHeaderPresenter.this));
        };
        ViewClickUtils.setClickListener(headerTaskView, clickListener);
        ViewClickUtils.setClickListener(tvPlayCnt, clickListener);
    }

    @Override
    public void onCreate() {
        // Registration here pairs with the unregister in onDestroy, and the subscribe event
        // handlers below only fire in between.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        RxUtils.dispose(subscription);
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPodcastSubscribeEvent(ItemIdHolder.TertiaryItem event) {
        if (response != null && event.itemId.equals(response.itemId)) {
            response.subscribe = true;
            updateSubscribeState(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPodcastUnsubscribeEvent(ItemIdHolder.SecondaryItem event) {
        if (response != null && event.itemId.equals(response.itemId)) {
            response.subscribe = false;
            updateSubscribeState(false);
        }
    }

    /**
     * Redraws both views for the given state and logs a SUBSCRIBE_BUTTON show. Its type code is 0
     * when not subscribed, 2 when subscribed privately and 1 when subscribed publicly.
     */
    private void updateSubscribeState(boolean isSubscribe) {
        Bundle params = new Bundle();
        params.putString("podcast_id", response.itemId);
        params.putInt("type", isSubscribe ? response.privy ? 2 : 1 : 0);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", params);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) headerTaskView.getLayoutParams();
        // A subscribed button drops its 20dp right margin, and requestLayout applies the change.
        layoutParams.rightMargin = isSubscribe ? 0 : AppUtils.dipToPx(20.0F);
        headerTaskView.requestLayout();
        headerTaskView.setTextColor(isSubscribe ? 0x80222222 : 0xffffffff);
        headerTaskView.setText(isSubscribe ? response.privy ? "私人订阅" : "已订阅" : "订阅");
        headerTaskView.setSelected(!isSubscribe);

        if (isSubscribe) {
            String fSubscribeCount = NumberFormatter.formatWithSuffix(response.subscribeCnt, "W");
            // Because + binds before ?:, a private podcast shows only "私人订阅" with no count, while
            // a public one shows "已订阅" plus two spaces and the count, e.g. "已订阅  12W".
            SpannableStringBuilder builder = new SpannableStringBuilder(response.privy ? "私人订阅" : "已订阅" + "  " + fSubscribeCount);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (!response.privy) {
                // Index 3 is just past "已订阅", so the spaces and the count get translucent white at
                // 10dp.
                builder.setSpan(new ForegroundColorSpan(0x99ffffff), 3, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(10, true), 3, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tvPlayCnt.setText(builder);
            tvPlayCnt.setBackgroundResource(R.drawable.Xqg);
        } else {
            tvPlayCnt.setBackgroundResource(R.drawable.Jqg);
            showSubscribeCount(response.subscribeCnt);
        }
    }

    private void showSubscribeCount(long subscribeCount) {
        String fSubscribeCount = NumberFormatter.formatWithSuffix(subscribeCount, "W");
        // The same precedence applies: private gives just "订阅", and public gives "订阅  " plus the
        // count.
        SpannableStringBuilder builder = new SpannableStringBuilder(response.privy ? "订阅" : "订阅" + "  " + fSubscribeCount);
        builder.setSpan(new ForegroundColorSpan(0xff222222), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (!response.privy) {
            builder.setSpan(new ForegroundColorSpan(0xff222222), 2, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Only the count is resized. For "订阅  3.2W" (length 8, count length 4), the span
            // covers 4 to 8.
            builder.setSpan(new AbsoluteSizeSpan(10, true), builder.length() - fSubscribeCount.length(), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvPlayCnt.setText(builder);
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new HeaderBinding((HomeDetailHeaderPresenter) target, source);
    }

    /**
     * Static entry point that lets SubscribeTask redraw the header after a subscribe call.
     */
    public static void setSubscribeState(HomeDetailHeaderPresenter presenter, boolean isSubscribe) {
        presenter.updateSubscribeState(isSubscribe);
    }

    /**
     * Stores the Disposable so onDestroy can dispose it, and returns it unchanged to the caller.
     */
    public static Disposable setSubscription(HomeDetailHeaderPresenter presenter, Disposable subscription) {
        presenter.subscription = subscription;
        return subscription;
    }
}
