/*
 * Opens PlayListActivity from the controller presenter's activity when the bound view is clicked.
 * Unlike the debounced listeners in this package, it reacts to every click.
 */
package app.play.binding;

import android.view.View;

import com.kuaishou.athena.business.play.playlist.PlayListActivity;
import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;

public class PlayListClickListener implements View.OnClickListener {
    public final PlayerDetailControllerPresenter presenter;

    public PlayListClickListener(PlayerDetailControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        PlayListActivity.start(presenter.getActivity());
    }
}
