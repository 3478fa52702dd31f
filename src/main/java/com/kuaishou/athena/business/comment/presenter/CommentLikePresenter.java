/*
 * Shows and updates the like count and icon for one comment. The presenter stays registered with
 * the event bus for its lifetime, so like or unlike results arriving on the main thread update the
 * comment object in place and redraw it. updateLikeState is the single rendering path: onBind
 * calls it without animation, and the event handler calls it with animation whenever the comment
 * ends up liked.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.model.CommentInfo;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import com.kwai.chat.components.utils.StringUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentLikeAnimatorListener;
import app.comment.binding.CommentLikeClickListener;
import app.comment.binding.CommentLikePresenterBinding;
import app.comment.binding.CommentLikePresenterBinder;
import app.podcast.model.FeedItem;
import i.t.e.k.model.CommentEvents;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;

import app.feed.presenter.TrackedPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentLikePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.wIg)//评论点赞的容器
    public LinearLayout likeContainer;
    @BindView(R.id.vIg)//点赞的数量
    public TextView likeCountView;
    @BindView(R.id.xIg)//点赞的图标
    public ImageView likeIconView;
    @BindView(R.id.jKg)//点赞动画
    public KwaiLottieAnimationView animationView;

    @TagName
    @javax.annotation.Nullable
    public Dialog dialog;
    @TagName
    public CommentInfo comment;
    @TagName("COMMENT_FEED_INFO")
    public FeedItem feedInfo;

    @Override
    public void onCreate() {
        // Registering in onCreate and unregistering in onDestroy ties the CommentLoadResult
        // subscription to the presenter's lifetime.
        EventBusUtils.register(this);//注册eventBus
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);//取消注册eventBus
    }

    @Override
    public void onBind() {
        updateLikeState(false);
    }

    private void updateLikeState(boolean isAnimate) {
        // A null comment shows the unliked icon, hides the count, and returns before any click
        // listener is attached.
        if (comment == null) {
            likeCountView.setVisibility(View.GONE);
            likeIconView.setImageResource(R.drawable.Arg);
            return;
        }

        // Zero or negative counts are hidden rather than shown as a number.
        if (comment.likeCnt > 0) {
            likeCountView.setVisibility(View.VISIBLE);
            likeCountView.setText(String.valueOf(comment.likeCnt));
        } else {
            likeCountView.setVisibility(View.GONE);
        }

        if (comment.liked) {
            likeIconView.setImageResource(R.drawable.Crg);
            likeCountView.setTextColor(getResources().getColor(R.color.tng));
        } else {
            likeIconView.setImageResource(R.drawable.Arg);
            likeCountView.setTextColor(Color.parseColor("#777b7e"));
        }

        if (isAnimate) {
            playLikeAnimation();
        }

        // The click listener is set again on every update and wraps this presenter.
        ViewClickUtils.setClickListener(likeContainer, new CommentLikeClickListener(this));
    }

    private void playLikeAnimation() {
        // The view is made visible before playback, and the attached listener receives the
        // animation callbacks.
        animationView.setVisibility(View.VISIBLE);
        animationView.addAnimatorListener(new CommentLikeAnimatorListener(this));
        animationView.playAnimation();
    }

    /**
     * 收到点赞||取消赞的操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.CommentLoadResult event) {
        // Only events whose info.cmtId matches this comment and whose message equals the feed
        // item's itemId are applied; all others are ignored.
        if (event != null && comment != null && event.info != null &&
                StringUtils.equals(event.info.cmtId, comment.cmtId) &&
                feedInfo != null && StringUtils.equals(event.message, feedInfo.itemId)) {
            // The count changes only when the liked state actually flips. With liked false,
            // likeCnt 3 and an event with liked true, the count becomes 4. With liked true,
            // likeCnt 0 and an event with liked false, the count drops to -1 and is clamped to 0.
            if (comment.liked != event.info.liked) {
                if (comment.liked) {
                    comment.likeCnt--;
                    if (comment.likeCnt < 0) {
                        comment.likeCnt = 0;
                    }
                } else {
                    comment.likeCnt++;
                }
                comment.liked = event.info.liked;
            }

            // The animation plays whenever the resulting state is liked, even when the event
            // carried no change.
            updateLikeState(comment.liked);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only "injector" returns an object, a new binder on each call; other tags return null.
        if (tag.equals("injector")) {
            return new CommentLikePresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            // The map always has one entry keyed by this class, with a binder for "injector" and
            // null for any other tag.
            map.put(CommentLikePresenter.class, new CommentLikePresenterBinder());
        } else {
            map.put(CommentLikePresenter.class, null);
        }
        return map;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // Casts target to this class, so another type throws ClassCastException.
        return new CommentLikePresenterBinding((CommentLikePresenter) target, view);
    }
}
