/*
 * Renders a comment's body text and runs its delete flow. onBind builds one string from an
 * optional play-time prefix, an optional reply-to nickname part and the comment text. It then lays
 * spans over that string: a gray nickname, a drawable label over the host tag and a time-point
 * span. Touches on the text go through the shared LongClickLinkMovement, which passes unhandled
 * taps and long presses to the parent view. Deletion starts at requestDeleteConfirm, which shows
 * an OK/cancel dialog, calls the delete API, adjusts the feed's comment count and posts a
 * CommentEntry event; the request is kept in disposable so onDestroy can dispose it.
 */
package com.kuaishou.athena.business.comment.presenter;

import app.ViewUtils;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;
import com.kuaishou.athena.utils.ToastUtil;

import app.helper.StringUtils2;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentContentBinder;
import app.comment.binding.CommentContentClickListener;
import app.comment.binding.CommentContentLongClickListener;
import app.comment.binding.CommentContentViewBinder;
import app.comment.binding.CommentTimePointSpan;
import app.comment.binding.DeleteCancelClickListener;
import app.feed.presenter.TrackedPresenter;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.podcast.model.FeedItem;
import app.ui.span.LabelSpan;
import app.util2.DateUtils;
import app.util2.DialogHelper;
import app.util2.NetworkErrors;
import i.t.e.k.model.CommentEvents;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class CommentContentPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.content)
    public TextView content;

    @BindView(R.id.oRg)
    public TextView recommendTagView;

    @BindView(R.id.GIg)
    public View contentContainer;

    @TagName("COMMENT_FEED_INFO")
    public FeedItem feedInfo;

    @TagName("COMMENT_PAGE_TYPE")
    public int mPageType;

    @TagName
    public CommentInfo comment;

    @TagName("COMMENT_CONTROL_SIGNAL")
    public PublishSubject<CommentControlSignal> controlSignal;

    /**
     * Holds the in-flight delete request; set back to null when the request succeeds or fails, and
     * disposed in onDestroy.
     */
    public Disposable disposable;

    public static final String SEPARATOR = "   ";


    /**
     * Static entry point that lets code outside this class open the private delete dialog.
     */
    public static void requestDeleteConfirm(CommentContentPresenter presenter) {
        presenter.showDeleteConfirm();
    }

    private void showDeleteConfirm() {
        ShowLogger.showLog("WINDOW_COMMENT_DELETE");

        // The cast requires the presenter's context to be a BaseActivity; any other context throws
        // ClassCastException.
        BaseActivity baseActivity = (BaseActivity) this.getContext();
        DialogHelper.OkCancelDialogBuilder builder = new DialogHelper.OkCancelDialogBuilder(baseActivity).setMessage("确定删除评论？");
        // The positive button logs the confirm click and then issues the delete; nothing is sent
        // if the user cancels.
        builder = builder.setPositiveText("确定").apply((dialog, which) -> {
            Bundle extra = new Bundle();
            extra.putString("click_area", "commit");
            TaskEvent.sendTaskWithParams("WINDOW_COMMENT_DELETE", extra);

            // Without a feed item the item id is sent as null, but comment must be non-null here
            // because its cmtId is read.
            this.disposable = KwaiApp.getApiService().deleteComment(this.feedInfo != null ? this.feedInfo.itemId : null, this.comment.cmtId).subscribe((result) -> {
                ToastUtil.showToast("评论已删除");
                this.disposable = null;
                if (this.feedInfo != null) {
                    // The count drops by one for this comment and then by its reply count, then is
                    // floored at zero. Example: count 10 with replyCnt 3 gives 6; count 2 with
                    // replyCnt 5 gives 1 - 5 = -4, clamped to 0. The compound subtraction narrows
                    // the long replyCnt back to int.
                    this.feedInfo.commentCount--;
                    if (this.comment.replyCnt > 0L) {
                        this.feedInfo.commentCount -= this.comment.replyCnt;
                    }

                    if (this.feedInfo.commentCount < 0) {
                        this.feedInfo.commentCount = 0;
                    }
                }

                // Posted after the count is adjusted, so the event carries the feed item with its
                // new count.
                EventBus.getDefault().post(new CommentEvents.CommentEntry(this.comment, this.feedInfo));
            }, (throwable) -> {
                // On failure the error is shown and the feed count is left unchanged.
                NetworkErrors.showError(throwable, "");
                this.disposable = null;
            });
        });
        builder = builder.setNegativeText("取消").apply(new DeleteCancelClickListener(this));
        builder.show();
    }

    @Override
    public Object getObjectByTag(String key) {
        // Only "injector" returns a binder; other keys get null.
        if (key.equals("injector")) {
            return new CommentContentBinder();
        } else {
            return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        // For keys other than "injector" the map still holds one entry for this class, with a null
        // value.
        Map<Class, Object> objects = new HashMap();
        if (key.equals("injector")) {
            objects.put(CommentContentPresenter.class, new CommentContentBinder());
        } else {
            objects.put(CommentContentPresenter.class, null);
        }

        return objects;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Disposing keeps the delete callbacks from showing toasts or changing counts after the
        // presenter is destroyed.
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }

    }

    @Override
    public void onBind() {
        // Nothing is updated when comment or content is null, so the views keep their previous
        // state.
        if (this.comment != null && this.content != null) {
            // Hidden only when there is neither text nor a replied-to comment; recommendTagView is
            // not touched in this branch.
            if (StringUtils2.isEmpty(this.comment.content) && this.comment.mReplyToComment == null) {
                this.content.setVisibility(View.GONE);
            } else {
                this.recommendTagView.setVisibility(this.comment.syncKayakFeed ? View.VISIBLE : View.GONE);

                this.content.setVisibility(View.VISIBLE);
                final StringBuilder builder = new StringBuilder();
                String timeString = "";
                // A positive play timestamp puts a formatted time plus one trailing space at the
                // very start; otherwise timeString stays empty, so the span offsets below start at
                // zero.
                if (this.comment.playTimeStamp > 0L) {
                    timeString = DateUtils.formatElapsed(this.comment.playTimeStamp) + " ";
                    builder.append(timeString);
                }

                // The reply prefix is added only when there is a replied-to comment, replyTo is
                // non-empty and replyTo differs from rootCmtId.
                if (this.comment.mReplyToComment != null && !StringUtils2.isEmpty(this.comment.replyTo) && !StringUtils2.equals(this.comment.replyTo, this.comment.rootCmtId)) {
                    builder.append("回复@").append(comment.mReplyToComment.nickName);
                    if (comment.mReplyToComment.isPodcastHost) {
                        // The host tag text has one space on each side; the label span below
                        // covers only its two middle characters.
                        builder.append(" 主播 ");
                    }

                    builder.append("：");
                }

                builder.append(this.comment.content);

                SpannableString spannableString = new SpannableString(builder.toString());
                // Same condition as the prefix above, so the span offsets always point into text
                // that was actually appended.
                if (this.comment.mReplyToComment != null && !StringUtils2.isEmpty(this.comment.replyTo) && !StringUtils2.equals(this.comment.replyTo, this.comment.rootCmtId)) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                    // The prefix "回复@" has three characters, so +2 lands on the "@". With a
                    // 6-character timeString and nickname "abc", the gray span runs from 8 to 3 +
                    // 8 + 1 = 12, covering "@abc".
                    int nickNameHintStart = timeString.length() + 2;
                    spannableString.setSpan(colorSpan, nickNameHintStart, this.comment.mReplyToComment.nickName.length() + nickNameHintStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (this.comment.mReplyToComment.isPodcastHost) {
                        Drawable drawable = this.getResources().getDrawable(R.drawable.lpg);
                        drawable.setBounds(0, 0, ViewUtils.dip2px(this.getContext(), 28.0F), ViewUtils.dip2px(this.getContext(), 14.0F));
                        // The label starts after time + "回复@" + nickname plus one for the leading
                        // space and spans two characters. Continuing the example: 6 + 3 + 3 + 1 =
                        // 13 to 15. The drawable is sized 28 x 14 dp.
                        spannableString.setSpan((new LabelSpan(drawable)).withSize(drawable.getBounds().width(), drawable.getBounds().height()), StringUtils2.newBuilderWith(timeString, "回复@").append(this.comment.mReplyToComment.nickName).toString().length() + 1, StringUtils2.newBuilderWith(timeString, "回复@").append(this.comment.mReplyToComment.nickName).toString().length() + 1 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                if (this.comment.playTimeStamp > 0L) {
                    // Covers the time prefix including its trailing space; the span is given this
                    // presenter.
                    spannableString.setSpan(new CommentTimePointSpan(this), 0, timeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                this.content.setText(spannableString);
                // One shared instance is set on every bind, so span touches still work and all
                // other touches reach the container.
                this.content.setMovementMethod(CommentContentPresenter.LongClickLinkMovement.getInstance());
                // Both listeners receive this presenter, so they act on whichever comment was
                // bound last.
                this.contentContainer.setOnLongClickListener(new CommentContentLongClickListener(this));
                this.contentContainer.setOnClickListener(new CommentContentClickListener(this));
            }
        }

    }

    @Override
    public Unbinder getBinder(Object object, View view) {
        CommentContentPresenter presenter = (CommentContentPresenter) object;
        return new CommentContentViewBinder(presenter, view);
    }


    // Touches not consumed by a span go to the parent; a press held longer than 500 ms counts as a long click.
    public static class LongClickLinkMovement extends LinkMovementMethod {
        /**
         * Time of the most recent ACTION_DOWN; one instance serves every TextView that uses
         * getInstance, so they all share this value.
         */
        public long lastTouchDownTime;
        public static CommentContentPresenter.LongClickLinkMovement sInstance;

        /**
         * Created on first use; every later call returns the same instance.
         */
        public static CommentContentPresenter.LongClickLinkMovement getInstance() {
            if (sInstance == null) {
                sInstance = new CommentContentPresenter.LongClickLinkMovement();
            }

            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // super returns true when a span under the touch handled it; only unhandled touches
            // fall through to the parent.
            boolean result = super.onTouchEvent(widget, buffer, event);
            if (!result && event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();
                if (parent instanceof ViewGroup) {
                    // Example: a down at 1000 ms and an up at 1600 ms differ by 600 ms, so the
                    // parent gets performLongClick; an up at 1300 ms gets performClick.
                    if (System.currentTimeMillis() - this.lastTouchDownTime > 500L) {
                        return ((ViewGroup) parent).performLongClick();
                    }
                    return ((ViewGroup) parent).performClick();
                }
            }

            // Recorded after super has seen the event and only on ACTION_DOWN, so the next
            // ACTION_UP measures from this press.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.lastTouchDownTime = System.currentTimeMillis();
            }
            return result;
        }
    }
}
