/*
 * On click, checks login through Account.checkLoginAndRun and then opens the comment input dialog
 * by way of CommentDialogRunnable.
 */
package app.comment.detail;

import android.view.View;

import com.kuaishou.athena.account.Account;

public class LoginThenCommentClickListener implements View.OnClickListener {

    public final CommentDetailFragment fragment;

    public LoginThenCommentClickListener(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Account.checkLoginAndRun(true, new CommentDialogRunnable(this));
    }
}
