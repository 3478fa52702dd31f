/*
 * Opens the podcaster home page for the play group's podcast when tapped. It passes the podcast's
 * item id together with the play group's passback parameter, both read from the presenter's
 * playGroupInfo.
 */
package app.playgroup.listener;

import android.view.View;

import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailInfoPresenter;
import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;

public class PodcastHomeClickListener implements View.OnClickListener{

    public final PlayGroupDetailInfoPresenter presenter;

    public PodcastHomeClickListener(PlayGroupDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        PodCasterHomeActivity.start(presenter.getActivity(), presenter.playGroupInfo.podcast.itemId, presenter.playGroupInfo.passbackParam);
    }
}
