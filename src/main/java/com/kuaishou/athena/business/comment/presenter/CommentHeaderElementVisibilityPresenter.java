/*
 * Decides which header parts are visible: the count and order containers, the reference container
 * and the root-comment container. It uses the same page-type split as CommentHeaderCountPresenter.
 * On reply pages visibility follows the root comment's replyCnt, and elsewhere it follows the
 * feed's commentCount. Between onCreate and onDestroy it is registered on the event bus, and it
 * rechecks visibility on CommentRecord and CommentEntry events for its feed item or root comment.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.model.CommentInfo;

import androidx.annotation.Nullable;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentHeaderElementVisibilityBinder;
import app.comment.binding.CommentHeaderElementVisibilityPresenterBinding;
import app.feed.presenter.TrackedPresenter;
import app.podcast.model.FeedItem;
import i.t.e.k.model.CommentEvents;
import app.util2.EventBusUtils;
import comment.provider.CommentPageConfig;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class CommentHeaderElementVisibilityPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.WDg)
    public View referenceContainer;
    @BindView(R.id.JIg)
    public View orderContainer;
    @BindView(R.id.wMg)
    public View countContainer;
    @BindView(R.id.nIg)
    public View rootCommentContainer;

    @TagName("COMMENT_FEED_INFO")
    @Nullable
    public FeedItem feedInfo;

    @TagName("COMMENT_PAGE_TYPE")
    public int pageType;

    @TagName("COMMENT_CMT_INFO")
    @Nullable
    public CommentInfo commentInfo;

    @Override
    public Object getObjectByTag(String key) {
        if (key.equals("injector")) {
            return new CommentHeaderElementVisibilityBinder();
        } else {
            return null;
        }
    }


    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        Map<Class, Object> objects = new HashMap();
        if (key.equals("injector")) {
            objects.put(CommentHeaderElementVisibilityPresenter.class, new CommentHeaderElementVisibilityBinder());
        } else {
            objects.put(CommentHeaderElementVisibilityPresenter.class, null);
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

    private void updateVisibility() {
        // On reply pages the count and order containers appear together, and only when the root
        // comment has replies.
        if (this.pageType == CommentPageConfig.PAGE_TYPE_REPLY) {
            if (this.commentInfo != null && this.commentInfo.replyCnt != 0L) {
                this.countContainer.setVisibility(View.VISIBLE);
                this.orderContainer.setVisibility(View.VISIBLE);
            } else {
                this.countContainer.setVisibility(View.GONE);
                this.orderContainer.setVisibility(View.GONE);
            }
        } else if (this.feedInfo != null && this.feedInfo.commentCount != 0) {
            this.countContainer.setVisibility(View.GONE);
            this.orderContainer.setVisibility(View.VISIBLE);
        } else {
            this.countContainer.setVisibility(View.GONE);
            this.orderContainer.setVisibility(View.GONE);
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
                this.updateVisibility();
            }
        }

        if (model != null) {
            CommentInfo comment = model.comment;
            // Reply-level events match when rootCmtId equals this header's cmtId, and only on
            // reply pages.
            if (comment != null && this.commentInfo != null && this.pageType == CommentPageConfig.PAGE_TYPE_REPLY && TextUtils.equals(comment.rootCmtId, this.commentInfo.cmtId)) {
                this.updateVisibility();
            }
        }

    }

    @Override
    public void onBind() {
        // Only ever made visible here, never hidden, so it keeps its layout visibility in every
        // other case.
        if (this.pageType == CommentPageConfig.PAGE_TYPE_REPLY && this.commentInfo != null) {
            this.rootCommentContainer.setVisibility(View.VISIBLE);
        }

        this.updateVisibility();
        // Shown for every page type except PAGE_TYPE_DETAIL, and never hidden here.
        if (this.pageType != CommentPageConfig.PAGE_TYPE_DETAIL) {
            this.referenceContainer.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(CommentEvents.CommentEntry model) {
        // Same matching as the CommentRecord handler, so one event causes at most one visibility
        // update.
        if (model != null) {
            FeedItem feedItem = model.model;
            if (feedItem != null && this.feedInfo != null && this.pageType != CommentPageConfig.PAGE_TYPE_REPLY && TextUtils.equals(this.feedInfo.itemId, feedItem.itemId)) {
                this.updateVisibility();
            }
        }

        if (model != null) {
            CommentInfo comment = model.comment;
            if (comment != null && this.commentInfo != null && this.pageType == CommentPageConfig.PAGE_TYPE_REPLY && TextUtils.equals(comment.rootCmtId, this.commentInfo.cmtId)) {
                this.updateVisibility();
            }
        }

    }

    @Override
    public Unbinder getBinder(Object object, View view) {
        CommentHeaderElementVisibilityPresenter presenter = (CommentHeaderElementVisibilityPresenter) object;
        return new CommentHeaderElementVisibilityPresenterBinding(presenter, view);
    }
}
