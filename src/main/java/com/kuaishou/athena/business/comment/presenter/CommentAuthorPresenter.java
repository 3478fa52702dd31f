/*
 * Fills in a comment's author row (avatar, nickname and an optional host badge) from the injected
 * CommentInfo each time onBind runs. The avatar and the nickname each get a click listener that
 * receives this presenter. The objects returned by getObjectByTag, getObjectsByTag and getBinder
 * connect the tagged fields and bound views to the presenter.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.model.CommentInfo;

import androidx.annotation.Nullable;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentAuthorBinder;
import app.comment.binding.CommentAuthorInjector;
import app.comment.binding.CommentUserProfileClickListener;
import app.comment.binding.CommentUserProfileTapListener;
import app.feed.presenter.TrackedPresenter;
import app.podcast.model.FeedItem;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

public class CommentAuthorPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.avatar)
    @Nullable
    public KwaiImageView avatar;
    @BindView(R.id.iQg)
    @Nullable
    public TextView hostTagView;
    @BindView(R.id.name)
    public TextView name;

    @TagName("COMMENT_FEED_INFO")
    @Nullable
    public FeedItem feedInfo;

    @TagName
    public CommentInfo comment;

    /**
     * Returns a new injector only for the key "injector"; any other key yields null.
     */
    @Override
    public Object getObjectByTag(String key) {
        if (key.equals("injector")) {
            return new CommentAuthorInjector();
        } else {
            return null;
        }
    }


    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        // Same lookup as getObjectByTag, but keyed by this class; for any other key the map still
        // holds one entry, whose value is null.
        Map<Class, Object> objects = new HashMap();
        if (key.equals("injector")) {
            objects.put(com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter.class, new CommentAuthorInjector());
        } else {
            objects.put(com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter.class, null);
        }

        return objects;
    }

    @Override
    public void onBind() {
        if (this.comment != null) {
            if (this.avatar != null) {
                this.avatar.bindUrls(this.comment.headUrls);
                ViewClickUtils.bindClick(this.avatar, new CommentUserProfileClickListener(this));
            }

            if (this.name != null) {
                this.name.setText(this.comment.nickName);
                ViewClickUtils.bindClick(this.name, new CommentUserProfileTapListener(this));
            }

            // The badge shows only when the author is flagged as podcast host; otherwise it is
            // hidden, so a later bind for another comment does not keep an earlier badge.
            if (this.hostTagView != null && this.comment.isPodcastHost) {
                hostTagView.setVisibility(View.VISIBLE);
            } else if (this.hostTagView != null) {
                hostTagView.setVisibility(View.GONE);
            }
        } else {
            // With no comment, the name and avatar are cleared, but the host tag keeps whatever
            // visibility it last had.
            if (this.name != null) {
                this.name.setText("");
            }

            if (this.avatar != null) {
                this.avatar.bindUrl(null);
            }
        }

    }

    @Override
    public Unbinder getBinder(Object object, View view) {
        // The cast assumes the binding framework passes an instance of this class.
        com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter presenter = (com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter) object;
        return new CommentAuthorBinder(presenter, view);
    }
}
