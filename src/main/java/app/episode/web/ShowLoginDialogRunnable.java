/*
 * Opens the comment input dialog, with recommendation enabled, for the episode of the presenter
 * held by the click listener.
 */
package app.episode.web;

import app.ui.span.CommentInputDialog;

import com.kuaishou.athena.base.BaseActivity;

public class ShowLoginDialogRunnable implements Runnable {
    public final CommentInputClickListener clickListener;

    public ShowLoginDialogRunnable(CommentInputClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // The activity is cast to BaseActivity to reach its support fragment manager, so the
        // presenter must be attached to a BaseActivity.
        CommentInputDialog
                .create(((BaseActivity) this.clickListener.presenter.getActivity()).getSupportFragmentManager())
                .setItem(this.clickListener.presenter.episode)
                .setNeedRecommend(true)
                .show();
    }
}
