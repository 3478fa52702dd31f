/*
 * Deletes the presenter's play item through the list adapter when the delete icon is tapped. This
 * only happens if the presenter's fragment is a BaseListFragment2 whose adapter implements
 * PlayListHost; otherwise the tap does nothing.
 */
package app.play.binding;

import android.view.View;

import com.kuaishou.athena.business.play.presenter.PlayListDeletePresenter;

import app.player.playlist.PlayListHost;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;

public class PlayListDeleteClickListener implements View.OnClickListener {

    public final PlayListDeletePresenter presenter;

    public PlayListDeleteClickListener(final PlayListDeletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View view) {
        if (presenter.fragment instanceof BaseListFragment2) {
            BaseListFragment2 fragment = (BaseListFragment2) presenter.fragment;
            PresenterAdapter adapter = fragment.getPresenterAdapter();
            if (adapter instanceof PlayListHost) {
                // The host's playlist id holds the time of the last accepted tap. For example, a
                // tap at 10,500 ms after one accepted at 10,000 ms gives 500, which is below 1000,
                // so it is dropped.
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore taps that come within a second of the previous one
                if (currentTimeMillis - ((PlayListHost) adapter).getPlaylistId() >= 1000) {
                    ((PlayListHost) adapter).setPlaylistId(System.currentTimeMillis());
                    ((PlayListHost) adapter).deleteItem(presenter.playInfo);
                }
            }
        }
    }
}
