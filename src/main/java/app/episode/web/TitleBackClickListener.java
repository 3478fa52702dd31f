/*
 * Finishes the hosting activity when the back view is clicked.
 */
package app.episode.web;

import android.view.View;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailTitlePresenter;

public class TitleBackClickListener implements View.OnClickListener {
    public final EpisodeDetailTitlePresenter presenter;

    public TitleBackClickListener(EpisodeDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // getActivity can return null when the presenter has no activity, so the click is ignored
        // in that case rather than throwing.
        if (this.presenter.getActivity() != null) {
            this.presenter.getActivity().finish();
        }
    }
}
