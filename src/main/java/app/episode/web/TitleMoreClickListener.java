/*
 * Forwards a click to the presenter's moreWhiteView, so this view triggers whatever click handler
 * moreWhiteView has.
 */
package app.episode.web;

import android.view.View;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailTitlePresenter;

public class TitleMoreClickListener implements View.OnClickListener {
    public final EpisodeDetailTitlePresenter presenter;

    public TitleMoreClickListener(EpisodeDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // callOnClick runs moreWhiteView's listener directly, with no visibility check, and does
        // nothing if it has none.
        this.presenter.moreWhiteView.callOnClick();
    }
}
