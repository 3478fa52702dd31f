/*
 * Keeps the comment total in a comment-list header up to date. On reply pages it shows the root
 * comment's replyCnt, and on other pages the feed item's commentCount. updateCount writes that
 * number, or an empty string when it is zero or its source is null. Between registering in
 * onCreate and unregistering in onDestroy, four event types refresh the text on the main thread
 * when they concern this header's feed item or root comment. Only the count-update and
 * error-holder handlers change a stored count; the record and entry handlers just read it again.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.model.CommentInfo;

import androidx.annotation.Nullable;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentHeaderCountBinder;
import app.comment.binding.CommentHeaderCountViewBinder;
import app.feed.presenter.TrackedPresenter;
import app.podcast.model.FeedItem;
import i.t.e.k.model.CommentEvents;
import app.util2.EventBusUtils;
import comment.provider.CommentPageConfig;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class CommentHeaderCountPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.JIg)
    public View orderContainer;
    @BindView(R.id.wMg)
    public View countContainer;
    @BindView(R.id.bPg)
    public TextView totalTextView;

    @TagName("COMMENT_FEED_INFO")
    @Nullable
    public FeedItem feedInfo;

    /**
     * Compared with PAGE_TYPE_REPLY to choose between the reply count and the feed comment count.
     */
    @TagName("COMMENT_PAGE_TYPE")
    public int pageType;

    /**
     * The root comment on reply pages; may be null on other pages.
     */
    @TagName("COMMENT_CMT_INFO")
    @Nullable
    public CommentInfo commentInfo;

    @Override
    public Object getObjectByTag(String key) {
        if (key.equals("injector")) {
            return new CommentHeaderCountBinder();
        } else {
            return null;
        }
    }


    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        Map<Class, Object> objects = new HashMap();
        if (key.equals("injector")) {
            objects.put(com.kuaishou.athena.business.comment.presenter.CommentHeaderCountPresenter.class, new CommentHeaderCountBinder());
        } else {
            objects.put(com.kuaishou.athena.business.comment.presenter.CommentHeaderCountPresenter.class, null);
        }

        return objects;
    }

    @Override
    public void onCreate() {
        // Pairs with the unregister in onDestroy; events posted outside that span are not
        // received.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    private void updateCount() {
        if (this.pageType == CommentPageConfig.PAGE_TYPE_REPLY) {
            // A zero count and a missing source both give an empty label instead of "0".
            if (this.commentInfo != null && this.commentInfo.replyCnt != 0L) {
                this.totalTextView.setText(String.valueOf(this.commentInfo.replyCnt));
            } else {
                this.totalTextView.setText("");
            }
        } else if (this.feedInfo != null && this.feedInfo.commentCount != 0) {
            this.totalTextView.setText(String.valueOf(this.feedInfo.commentCount));
        } else {
            this.totalTextView.setText("");
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(CommentEvents.CommentRecord model) {
        if (model != null) {
            FeedItem feedItem = model.model;
            // Feed-level events match by itemId and are ignored on reply pages.
            if (feedItem != null && this.feedInfo != null && this.pageType != CommentPageConfig.PAGE_TYPE_REPLY && TextUtils.equals(this.feedInfo.itemId, feedItem.itemId)) {
                this.updateCount();
            }
        }

        if (model != null) {
            CommentInfo comment = model.comment;
            // Reply-level events match when the event comment's rootCmtId equals this header's
            // cmtId. The two checks need opposite page types, so one event triggers at most one
            // refresh.
            if (comment != null && this.commentInfo != null && this.pageType == CommentPageConfig.PAGE_TYPE_REPLY && TextUtils.equals(comment.rootCmtId, this.commentInfo.cmtId)) {
                this.updateCount();
            }
        }

    }

    @Override
    public void onBind() {
        // Also refreshes on every bind, so a rebound header shows the current count.
        this.updateCount();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(CommentEvents.CommentEntry entry) {
        if (entry != null) {
            FeedItem feedItem = entry.model;
            // Same matching as the CommentRecord handler; CommentContentPresenter posts this event
            // after a successful delete.
            if (feedItem != null && this.feedInfo != null && this.pageType != CommentPageConfig.PAGE_TYPE_REPLY && TextUtils.equals(this.feedInfo.itemId, feedItem.itemId)) {
                this.updateCount();
            }
        }

        if (entry != null) {
            CommentInfo comment = entry.comment;
            if (comment != null && this.commentInfo != null && this.pageType == CommentPageConfig.PAGE_TYPE_REPLY && TextUtils.equals(comment.rootCmtId, this.commentInfo.cmtId)) {
                this.updateCount();
            }
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(CommentEvents.TimestampedText updateCommentCountAction) {
        // The event's text is compared with the feed item id, and its ts becomes the new count,
        // narrowed from long to int. Example: ts 42 with a matching id sets commentCount to 42 and
        // shows "42".
        if (updateCommentCountAction != null && this.feedInfo != null && TextUtils.equals(this.feedInfo.itemId, updateCommentCountAction.text) && this.pageType != CommentPageConfig.PAGE_TYPE_REPLY) {
            this.feedInfo.commentCount = (int) updateCommentCountAction.ts;
            this.updateCount();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(CommentEvents.CommentErrorHolder event) {
        // On reply pages, copies the reply count from the event's comment when its cmtId matches
        // this root comment.
        if (event != null && this.commentInfo != null && TextUtils.equals(this.commentInfo.cmtId, event.payload.rootCmt.cmtId) && this.pageType == CommentPageConfig.PAGE_TYPE_REPLY) {
            this.commentInfo.replyCnt = event.payload.rootCmt.replyCnt;
            this.updateCount();
        }

    }

    @Override
    public Unbinder getBinder(Object object, View view) {
        com.kuaishou.athena.business.comment.presenter.CommentHeaderCountPresenter presenter = (com.kuaishou.athena.business.comment.presenter.CommentHeaderCountPresenter) object;
        return new CommentHeaderCountViewBinder(presenter, view);
    }
}
