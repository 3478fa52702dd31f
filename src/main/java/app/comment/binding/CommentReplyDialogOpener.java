/*
 * Opens a CommentInputDialog that replies to the presenter's comment on its feed item and shares
 * the presenter's controlSignal subject. CommentContentClickListener hands it to
 * Account.checkLoginAndRun.
 */
package app.comment.binding;

import com.kuaishou.athena.base.BaseActivity;

import app.ui.span.CommentInputDialog;

public class CommentReplyDialogOpener implements Runnable {
    public final CommentContentClickListener contentClickListener;

    public CommentReplyDialogOpener(CommentContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    @Override
    public void run() {
        // The activity is cast to BaseActivity to reach its support FragmentManager, so any other
        // activity type throws ClassCastException.
        CommentInputDialog.create(((BaseActivity) contentClickListener.presenter.getActivity()).getSupportFragmentManager())
                .setItem(contentClickListener.presenter.feedInfo)
                .setReplyTo(contentClickListener.presenter.comment)
                .setControlSignalSubject(contentClickListener.presenter.controlSignal)
                .show();
    }
}
