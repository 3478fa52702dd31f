/*
 * Drives the share, comment and like bar under one recommended item, reading counts and like state
 * from userRecommend.item and writing them into the views. onCreate registers the presenter on the
 * event bus and onDestroy unregisters it, so comment events only reach it in between. onBind draws
 * the share and comment counts, attaches click listeners, draws the like state without logging or
 * animation, and shows the more button only when the item's sharing user is the signed-in user.
 * Private actions are reached from helper classes in another package through the static entry
 * points, each of which takes the presenter explicitly.
 */
package com.kuaishou.athena.business.user.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.comment.ui.CommentListActivity;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.share.panel.ShareUtils;
import app.user.detail.ActionBarErrorHandler;
import app.user.detail.DeleteClickListener;
import app.user.detail.DeleteClickListenerAlt;
import app.user.detail.LikeAnimatorListener;
import app.user.detail.LikeRunnable;
import app.user.detail.MoreMenuClickListener;
import app.user.detail.ShareClickListener;
import app.user.detail.ShareClickListenerAlt;
import app.user.detail.ShareEventHandler;
import app.user.detail.ToggleLikeClickListener;
import app.user.detail.ToggleLikeClickListenerAlt;
import app.user.detail.UnlikeSuccessConsumer;
import app.user.detail.UserRecommendActionBarBinder;
import app.user.detail.UserRecommendInjector;
import i.t.e.c.F.model.BaseItem;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;
import app.ui.widget.DensityUtils;
import i.t.e.k.model.CommentEvents;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class UserRecommendActionBarPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName
    public BaseItem userRecommend;
    @TagName("FRAGMENT")
    public Fragment fragment;

    @BindView(R.id.CHg)
    public ImageView shareView;
    @BindView(R.id.ISg)
    public TextView shareCountView;
    @BindView(R.id.yHg)
    public ImageView commentView;
    @BindView(R.id.BSg)
    public TextView commentCountView;
    @BindView(R.id.AHg)
    public ImageView likeView;
    @BindView(R.id.GSg)
    public TextView likeCountView;
    @BindView(R.id.jKg)
    public KwaiLottieAnimationView animationView;
    @BindView(R.id.BHg)
    public ImageView moreView;

    /**
     * The Lottie view is made visible before playing so the animation can be seen; a new
     * LikeAnimatorListener holding this presenter is added on each call.
     */
    private void playLikeAnimation() {
        animationView.setVisibility(View.VISIBLE);
        animationView.addAnimatorListener(new LikeAnimatorListener(this));
        animationView.playAnimation();
    }

    /**
     * Redraws the like counter and icon from userRecommend.item. A zero count blanks the counter and
     * makes it INVISIBLE rather than GONE, so it keeps its space and the icons beside it stay in
     * place.
     */
    private void bindLikeState(boolean playAnimation, boolean sendLog) {
        int likeCount = userRecommend.item.likeCnt;
        if (likeCount != 0) {
            likeCountView.setText(String.valueOf(likeCount));
            likeCountView.setVisibility(View.VISIBLE);
        } else {
            likeCountView.setText("");
            likeCountView.setVisibility(View.INVISIBLE);
        }

        // The bundle is built on every call but sent only when sendLog is true; here "type"
        // records the current state, 1 for liked and 0 for not liked. Example: liked with likeCnt
        // 12 shows "12" in the tng colour with the Crg icon, and logs type 1.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", userRecommend.item.itemId);
        bundle.putString("passbackParam", userRecommend.item.getTitle());
        if (userRecommend.item.liked) {
            likeView.setImageResource(R.drawable.Crg);
            likeCountView.setTextColor(getResources().getColor(R.color.tng));
            bundle.putInt("type", 1);
        } else {
            likeView.setImageResource(R.drawable.Arg);
            likeCountView.setTextColor(Color.parseColor("#777B7E"));
            bundle.putInt("type", 0);
        }

        if (sendLog) {
            ShowLogger.showEventWithBundle("LIKE_BUTTON", bundle);
        }

        // Animation runs after the icon and counter are updated, so it plays over the new state.
        if (playAnimation) {
            playLikeAnimation();
        }
    }

    // Entry points for the listener and callback classes outside this package
    public static void updateLikeState(UserRecommendActionBarPresenter presenter, boolean playAnimation, boolean sendLog) {
        presenter.bindLikeState(playAnimation, sendLog);
    }

    public static void performShare(UserRecommendActionBarPresenter presenter) {
        presenter.doShare();
    }

    public static void performComment(UserRecommendActionBarPresenter presenter) {
        presenter.doComment();
    }

    public static void performLike(UserRecommendActionBarPresenter presenter) {
        presenter.doLike();
    }

    /**
     * Gives outside callers the presenter's context without exposing the private members.
     */
    public static Context getPresenterContext(UserRecommendActionBarPresenter presenter) {
        return presenter.getContext();
    }

    public static void refreshShareCount(UserRecommendActionBarPresenter presenter) {
        presenter.bindShareCount();
    }

    /**
     * Logs the COMMENT_BUTTON task with item id and title, then opens the comment list for this
     * item; count changes come back through the bus handlers below.
     */
    private void doComment() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", userRecommend.item.itemId);
        bundle.putString("passbackParam", userRecommend.item.getTitle());
        TaskEvent.sendTaskWithParams("COMMENT_BUTTON", bundle);
        CommentListActivity.start(getActivity(), null, 0, userRecommend.item, null);
    }

    private void doLike() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", userRecommend.item.itemId);
        bundle.putString("passbackParam", userRecommend.item.getTitle());
        // In this method "type" is the action being requested, 0 for unlike and 1 for like, the
        // opposite sense of bindLikeState. Unlike calls the API directly with a success consumer
        // and error handler; like goes through Account.checkLoginAndRun with true and runs
        // LikeRunnable.
        if (userRecommend.item.liked) {
            bundle.putInt("type", 0);
            KwaiApp.getApiService().unlike(userRecommend.item.itemId).subscribe(new UnlikeSuccessConsumer(this), new ActionBarErrorHandler(this));
        } else {
            bundle.putInt("type", 1);
            Account.checkLoginAndRun(true, new LikeRunnable(this));
        }
        // The task event is sent as soon as the request is started, before any network result.
        TaskEvent.sendTaskWithParams("LIKE_BUTTON", bundle);
    }

    private void doShare() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", userRecommend.item.itemId);
        bundle.putString("passbackParam", userRecommend.item.getTitle());
        ShowLogger.showEventWithBundle("SHARE_BUTTON", bundle);

        // The share panel opens only when the host activity is a BaseActivity; both show events
        // are logged whether or not it opens.
        if (getActivity() instanceof BaseActivity) {
            ShareUtils.shareCollection((BaseActivity) getActivity(), userRecommend.item.userShare, new ShareEventHandler(this));
        }

        // A separate bundle with the same two keys is logged under PANEL_SHARE.
        Bundle panelShareParams = new Bundle();
        panelShareParams.putString("item_id", userRecommend.item.itemId);
        panelShareParams.putString("passbackParam", userRecommend.item.getTitle());
        ShowLogger.showEventWithBundle("PANEL_SHARE", panelShareParams);
    }

    /**
     * Same zero rule as the like counter: 0 blanks the text and makes it INVISIBLE.
     * refreshShareCount calls this so outside code can redraw after the count changes.
     */
    private void bindShareCount() {
        int shareCount = userRecommend.item.shareCount;
        if (shareCount != 0) {
            shareCountView.setText(String.valueOf(shareCount));
            shareCountView.setVisibility(View.VISIBLE);
        } else {
            shareCountView.setText("");
            shareCountView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindCommentCount() {
        int commentCount = userRecommend.item.commentCount;
        if (commentCount != 0) {
            commentCountView.setText(String.valueOf(commentCount));
            commentCountView.setVisibility(View.VISIBLE);
        } else {
            commentCountView.setText("");
            commentCountView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Events without a comment are ignored; on a matching item id the counter is redrawn from
     * item.commentCount as it stands, since this handler does not change the count itself.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.CommentRecord event) {
        if (event == null || event.comment == null) {
            return;
        }
        if (event.model != null && TextUtils.equals(userRecommend.item.itemId, event.model.itemId)) {
            bindCommentCount();
        }
    }

    /**
     * Same filter and redraw as the CommentRecord handler, for CommentEntry events.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.CommentEntry event) {
        if (event == null || event.comment == null) {
            return;
        }
        if (event.model != null && TextUtils.equals(userRecommend.item.itemId, event.model.itemId)) {
            bindCommentCount();
        }
    }

    /**
     * The event's text is compared with the item id and its ts value is written as the new comment
     * count, narrowed to int. Example: text equal to this item's id and ts 42 sets commentCount to
     * 42 and the counter shows "42".
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.TimestampedText event) {
        if (event == null) {
            return;
        }
        if (TextUtils.equals(userRecommend.item.itemId, event.text)) {
            userRecommend.item.commentCount = (int) event.ts;
            bindCommentCount();
        }
    }

    /**
     * Only the "injector" tag yields an object, a new UserRecommendInjector per call; any other
     * tag gives null, and a null tag throws at tag.equals.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new UserRecommendInjector();
        }
        return null;
    }

    /**
     * The map always holds one entry keyed by this class, with an injector for "injector" and a
     * null value for every other tag.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(UserRecommendActionBarPresenter.class, new UserRecommendInjector());
        } else {
            map.put(UserRecommendActionBarPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onCreate() {
        EventBusUtils.register(this);
    }

    @Override
    public void onBind() {
        // Counts are drawn before listeners are attached and like state last; the false, false
        // arguments keep a plain bind from logging or animating.
        bindShareCount();
        bindCommentCount();
        // New listener instances holding this presenter replace the previous ones on each bind.
        ViewClickUtils.setClickListener(shareCountView, new ToggleLikeClickListener(this));
        ViewClickUtils.setClickListener(shareView, new ToggleLikeClickListenerAlt(this));
        ViewClickUtils.setClickListener(commentCountView, new ShareClickListener(this));
        ViewClickUtils.setClickListener(commentView, new ShareClickListenerAlt(this));
        ViewClickUtils.setClickListener(likeView, new DeleteClickListener(this));
        ViewClickUtils.setClickListener(likeCountView, new DeleteClickListenerAlt(this));
        bindLikeState(false, false);
        // The cast requires shareCountView's parent to be a RelativeLayout; the params object is
        // changed in place.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shareCountView.getLayoutParams();
        // When the sharing user is the signed-in user the more button shows and the share
        // counter's right margin is 3dp; otherwise the button is GONE and the margin is 16dp.
        if (TextUtils.equals(userRecommend.item.userShare.user.userId, KwaiApp.ME.userId)) {
            moreView.setVisibility(View.VISIBLE);
            lp.rightMargin = DensityUtils.dip2px(getActivity(), 3f);
            ViewClickUtils.setClickListener(moreView, new MoreMenuClickListener(this));
        } else {
            lp.rightMargin = DensityUtils.dip2px(getActivity(), 16f);
            moreView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // Returns the view binder that fills the @BindView fields for this presenter.
        return new UserRecommendActionBarBinder((UserRecommendActionBarPresenter) target, view);
    }
}
