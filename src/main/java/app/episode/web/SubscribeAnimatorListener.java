/*
 * Runs when the subscribe animation ends or is cancelled: it shows the podcast title in nameView,
 * hides subscribeView and asks nameView to lay out again. Start and repeat do nothing.
 */
package app.episode.web;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;

public class SubscribeAnimatorListener implements Animator.AnimatorListener {
    public final EpisodeDetailInfoPresenter presenter;

    public SubscribeAnimatorListener(EpisodeDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Needs a non-null episode on the presenter, since podcastTitle is read from it.
        presenter.nameView.setText(presenter.episode.podcastTitle);
        presenter.subscribeView.setVisibility(View.GONE);
        // Requested after subscribeView is gone, so nameView is measured again with both its new
        // text and the changed layout around it.
        presenter.nameView.requestLayout();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel does the same as end, so the views reach their final state even when the
        // animation is stopped early.
        presenter.nameView.setText(presenter.episode.podcastTitle);
        presenter.subscribeView.setVisibility(View.GONE);
        presenter.nameView.requestLayout();
    }
}
