/*
 * Shows the current comment sort mode in the comment page header and wires the header's click
 * handler. Fields are filled by tag injection and view binding before onBind runs. onBind reads
 * the sort position held by the injected fragment, maps it to a label, and attaches a click
 * listener that wraps this presenter. The tag and binder methods hand the framework this class's
 * injector and view binder.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import androidx.annotation.Nullable;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentHeaderOrderClickListener;
import app.comment.binding.CommentHeaderOrderPresenterBinding;
import app.comment.binding.CommentHeaderOrderPresenterBinder;
import app.comment.detail.CommentDetailFragment;
import app.podcast.model.FeedItem;
import app.util2.ViewClickUtils;

import app.feed.presenter.TrackedPresenter;

import java.util.HashMap;
import java.util.Map;

public class CommentHeaderOrderPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    // 评论页的综合排序按钮
    @BindView(R.id.XOg)
    public TextView orderTextView;
    @BindView(R.id.JIg)
    public View orderContainer;
    @TagName
    public CommentDetailFragment fragment;
    @TagName("COMMENT_FEED_INFO")
    public @Nullable
    FeedItem feedInfo;
    @TagName("COMMENT_PAGE_TYPE")
    public int pageType;

    @Override
    public void onBind() {
        updateOrderText();
        ViewClickUtils.setClickListener(orderContainer, new CommentHeaderOrderClickListener(this));
    }

    /**
     * Static entry point that lets code outside this class re-run the private label update for a
     * given presenter.
     */
    public static void refreshOrderText(CommentHeaderOrderPresenter presenter) {
        presenter.updateOrderText();
    }

    //更新综合排序的文字
    private void updateOrderText(){
        // Positions 0, 1 and 2 map to the three labels, and any other value leaves the view's
        // current text in place. fragment must be injected before this runs, or the call throws.
        switch (fragment.getSavedPosition()) {
            case 0:
                orderTextView.setText("热门排序");
                break;
            case 1:
                orderTextView.setText("时间排序");
                break;
            case 2:
                orderTextView.setText("时间戳排序");
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an object, a new binder on each call; every other tag
        // gets null.
        if (tag.equals("injector")) {
            return new CommentHeaderOrderPresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        // The map always holds one entry keyed by this class, with a binder for "injector" and
        // null for any other tag.
        if (tag.equals("injector")) {
            map.put(CommentHeaderOrderPresenter.class, new CommentHeaderOrderPresenterBinder());
        } else {
            map.put(CommentHeaderOrderPresenter.class, null);
        }
        return map;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new CommentHeaderOrderPresenterBinding((CommentHeaderOrderPresenter) target, view);
    }
}
