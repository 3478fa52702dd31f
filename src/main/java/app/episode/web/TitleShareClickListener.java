/*
 * On click, opens the share panel for the presenter's episode when the hosting activity is a
 * BaseActivity, then logs a "PANEL_SHARE" event with the episode's item id.
 */
package app.episode.web;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailTitlePresenter;

import app.share.panel.ShareUtils;
import app.log3.ShowLogger;

public class TitleShareClickListener implements View.OnClickListener {
    public final EpisodeDetailTitlePresenter presenter;

    public TitleShareClickListener(EpisodeDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The share helper needs a BaseActivity; any other or a null activity skips sharing, but
        // the event below is still logged.
        if (this.presenter.getActivity() instanceof BaseActivity) {
            ShareUtils.shareEpisode((BaseActivity) this.presenter.getActivity(), this.presenter.episode);
        }
        Bundle bundle = new Bundle();
        // Reads episode.itemId whether or not sharing ran, so a null episode throws here.
        bundle.putString("item_id", this.presenter.episode.itemId);
        ShowLogger.showEventWithBundle("PANEL_SHARE", bundle);
    }
}
