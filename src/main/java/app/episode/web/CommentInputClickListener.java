package app.episode.web;

import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailCommentInputPresenter;

public class CommentInputClickListener implements View.OnClickListener {
    public final EpisodeDetailCommentInputPresenter presenter;

    public CommentInputClickListener(EpisodeDetailCommentInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The dialog opens only through checkLoginAndRun, which is given the runnable to run for a
        // logged-in user.
        Account.checkLoginAndRun(true, new ShowLoginDialogRunnable(this));
    }
}
