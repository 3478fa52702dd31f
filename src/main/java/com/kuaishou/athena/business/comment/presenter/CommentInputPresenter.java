/*
 * Drives the comment input bar. onBind uses the page type to decide whether the bar shows, fills
 * its hint with the reply target, and attaches a click listener bound to this presenter. Opening
 * the reply dialog goes through reopenReplyDialog, which forwards to the private showReplyDialog.
 * That method hands the feed item, the reply target and the shared control-signal subject to the
 * dialog's builder. All state comes from injected tags and bound views.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;

import androidx.annotation.Nullable;

import com.kwai.chat.components.utils.StringUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentInputClickListener;
import app.comment.binding.CommentInputPresenterBinding;
import app.comment.binding.CommentInputPresenterBinder;
import app.podcast.model.FeedItem;
import app.ui.span.CommentInputDialog;
import comment.provider.CommentPageConfig;

import app.feed.presenter.TrackedPresenter;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class CommentInputPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    //输入框整体view
    @BindView(R.id.oIg)
    public View inputContainer;
    //点击该view弹出输入输入框
    @BindView(R.id.xCg)
    public TextView commentTextView;

    @TagName("COMMENT_PAGE_TYPE")
    public int pageType;
    @TagName("COMMENT_FEED_INFO")
    public @Nullable
    FeedItem feedInfo;
    @TagName("COMMENT_CMT_INFO")
    public @Nullable CommentInfo comment;
    @TagName("COMMENT_CONTROL_SIGNAL")
    public @Nullable
    PublishSubject<CommentControlSignal> commentControlSignal;

    @Override
    public void onBind() {
        // PAGE_TYPE_DETAIL hides the bar and attaches no click listener, so the dialog cannot be opened
        // from this bar.
        if (pageType == CommentPageConfig.PAGE_TYPE_DETAIL) {
            inputContainer.setVisibility(View.GONE);
        }else {
            inputContainer.setVisibility(View.VISIBLE);
            // With no target comment the hint text from the layout is left unchanged. With one, a
            // nickname "Tom" gives "回复Tom：", and an empty nickname gives just "回复".
            if (comment != null){
                if (!StringUtils.isEmpty(comment.nickName)){
                    commentTextView.setText(new StringBuilder("回复")
                            .append(comment.nickName)
                            .append("：")
                            .toString());
                }else {
                    commentTextView.setText("回复");
                }
            }

            //点击事件处理
            commentTextView.setOnClickListener(new CommentInputClickListener(CommentInputPresenter.this));
        }
    }

    /**
     * Static bridge so code outside the class can open the dialog through the private method.
     */
    public static void reopenReplyDialog(CommentInputPresenter presenter) {
        presenter.showReplyDialog();
    }

    /**
     * 显示回复评论的弹窗
     */
    private void showReplyDialog() {
        // No dialog opens without a feed item. On reply pages a target comment is also required;
        // other page types may open it with a null comment.
        if (feedInfo == null || (pageType == CommentPageConfig.PAGE_TYPE_REPLY && comment == null)) {
            return;
        }

        // Assumes the hosting activity is a BaseActivity, because the cast throws otherwise.
        // commentControlSignal may be null and is passed to the builder as is.
        CommentInputDialog.create(((BaseActivity) getActivity()).getSupportFragmentManager())
                .setItem(feedInfo)
                .setReplyTo(comment)
                .setControlSignalSubject(commentControlSignal)
                .show();
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only "injector" returns an object, a new binder on each call; other tags return null.
        if (tag.equals("injector")) {
            return new CommentInputPresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has one entry keyed by this class, with a binder for "injector" and null
        // otherwise.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(CommentInputPresenter.class, new CommentInputPresenterBinder());
        } else {
            map.put(CommentInputPresenter.class, null);
        }
        return map;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // Casts target to this class, so any other type throws ClassCastException.
        return new CommentInputPresenterBinding((CommentInputPresenter) target, view);
    }
}
