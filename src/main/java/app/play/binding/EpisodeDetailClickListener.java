/*
 * Opens EpisodeDetailActivity for the episode the controller presenter is playing now, using the
 * item id and passback parameter from the presenter's AudioTask.
 */
package app.play.binding;

import android.app.Activity;
import android.view.View;

import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;

import app.db.migration.entity.PlayInfoEntity;

public class EpisodeDetailClickListener implements View.OnClickListener {
    public final PlayerDetailControllerPresenter presenter;

    public EpisodeDetailClickListener(PlayerDetailControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Activity activity = presenter.getActivity();
        // This is read at click time, not at construction, so it uses whichever AudioTask was
        // injected last. It needs audioTask and its playInfo to be non-null.
        PlayInfoEntity playInfo = presenter.audioTask.playInfo;
        EpisodeDetailActivity.start(activity, playInfo.itemId, playInfo.passbackParam);
    }
}
