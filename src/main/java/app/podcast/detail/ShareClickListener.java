/*
 * Handles the app-bar share button. It opens the podcast share panel when the presenter's activity
 * is a BaseActivity, and logs a PANEL_SHARE event with the podcast id. It reads
 * presenter.response, so the response must be injected before a click.
 */
package app.podcast.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.podcast.presenter.AppbarPresenter;

import app.CollectionUtils;
import app.log3.ShowLogger;
import app.share.panel.ShareUtils;

public class ShareClickListener implements View.OnClickListener{
    public final AppbarPresenter presenter;

    public ShareClickListener(AppbarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.getActivity() instanceof BaseActivity) {
            // The panel receives the whole response plus a flag telling it whether hostList is
            // empty.
            boolean hostListEmpty = CollectionUtils.isEmpty(presenter.response.hostList);
            ShareUtils.sharePodcast((BaseActivity) presenter.getActivity(), presenter.response, hostListEmpty);
        }
        // The logging sits outside the instanceof check, so the event is recorded even when no
        // panel opened.
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.response.itemId);
        ShowLogger.showEventWithBundle("PANEL_SHARE", bundle);
    }
}
