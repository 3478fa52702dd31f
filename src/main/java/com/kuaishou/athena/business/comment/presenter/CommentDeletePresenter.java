/*
 * Shows a delete button on a comment only when the logged-in user wrote it. The presenter also
 * holds the state a delete flow needs: a loading dialog, the pending request's Disposable and a
 * Runnable that shows the dialog. The static accessors let code outside the class read and set
 * that state. onDestroy disposes the request and removes any queued showDialogTask from the main
 * handler.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.model.CommentInfo;

import app.helper.StringUtils2;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentDeleteBinder;
import app.comment.binding.CommentDeleteViewBinder;
import app.comment.binding.DeleteClickListener;
import app.feed.presenter.TrackedPresenter;
import app.podcast.model.FeedItem;
import app.ui.widget.LoadingDialog;
import app.util.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class CommentDeletePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.delete)
    public TextView delete;

    @TagName("COMMENT_FEED_INFO")
    public FeedItem feedInfo;

    @TagName
    public CommentInfo comment;

    /**
     * Set through setConfirmDialog and may still be null.
     */
    public LoadingDialog confirmDialog;
    public Disposable deleteDisposable;

    /**
     * Checks for null when it runs, because the dialog may not have been set yet when the task
     * fires.
     */
    public Runnable showDialogTask = () -> {
        if (this.confirmDialog != null) {
            this.confirmDialog.show();
        }

    };

    /**
     * Each setter returns the value it stored, so a caller can assign and use it in one
     * expression.
     */
    public static LoadingDialog setConfirmDialog(CommentDeletePresenter presenter, LoadingDialog dialog) {
        presenter.confirmDialog = dialog;
        return dialog;
    }

    public static Context contextOf(CommentDeletePresenter presenter) {
        return presenter.getContext();
    }

    public static LoadingDialog getConfirmDialog(CommentDeletePresenter presenter) {
        return presenter.confirmDialog;
    }

    public static Disposable getDeleteDisposable(CommentDeletePresenter presenter) {
        return presenter.deleteDisposable;
    }

    public static Runnable getShowDialogTask(CommentDeletePresenter presenter) {
        return presenter.showDialogTask;
    }

    public static Disposable setDeleteDisposable(CommentDeletePresenter presenter, Disposable disposable) {
        presenter.deleteDisposable = disposable;
        return disposable;
    }

    @Override
    public Object getObjectByTag(String key) {
        // Only "injector" returns a binder; other keys get null.
        if (key.equals("injector")) {
            return new CommentDeleteBinder();
        } else {
            return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        Map<Class, Object> objects = new HashMap();
        if (key.equals("injector")) {
            objects.put(com.kuaishou.athena.business.comment.presenter.CommentDeletePresenter.class, new CommentDeleteBinder());
        } else {
            objects.put(com.kuaishou.athena.business.comment.presenter.CommentDeletePresenter.class, null);
        }

        return objects;
    }

    @Override
    public void onDestroy() {
        if (this.deleteDisposable != null) {
            this.deleteDisposable.dispose();
            this.deleteDisposable = null;
        }

        // Removing the task keeps a queued dialog from appearing after destroy; this is a no-op if
        // nothing was posted.
        ThreadUtils.mainHandler.removeCallbacks(this.showDialogTask);
    }

    @Override
    public void onBind() {
        // All three must hold: a comment is present, a user is logged in, and the comment's userId
        // equals that user's id.
        if (this.comment != null && KwaiApp.ME.isLogin() && StringUtils2.equals(this.comment.userId, KwaiApp.ME.getId())) {
            if (this.delete != null) {
                this.delete.setVisibility(View.VISIBLE);
                this.delete.setOnClickListener(new DeleteClickListener(this));
            }
        } else if (this.delete != null) {
            // Only the visibility changes here; a listener set by an earlier bind stays on the
            // view.
            this.delete.setVisibility(View.GONE);
        }

    }

    @Override
    public Unbinder getBinder(Object object, View view) {
        com.kuaishou.athena.business.comment.presenter.CommentDeletePresenter presenter = (com.kuaishou.athena.business.comment.presenter.CommentDeletePresenter) object;
        return new CommentDeleteViewBinder(presenter, view);
    }
}
