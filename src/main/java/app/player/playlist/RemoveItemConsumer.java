/*
 * Handles a PlayInfoEntity removal on the playlist screen: with one item left it clears
 * everything, otherwise the row leaves the adapter and data source and the host's removeItem
 * updates the player.
 */
package app.player.playlist;

import com.kuaishou.athena.business.play.playlist.PlayListFragment;

import app.db.migration.entity.PlayInfoEntity;

import io.reactivex.functions.Consumer;

public class RemoveItemConsumer implements Consumer<PlayInfoEntity> {
    public final PlayListFragment playListFragment;

    public RemoveItemConsumer(PlayListFragment playListFragment) {
        this.playListFragment = playListFragment;
    }

    @Override
    public void accept(PlayInfoEntity item) throws Exception {
        if (playListFragment.getDataSource() != null) {
            // A size of 1 is treated as removing the last item, so clearAll runs instead of a
            // single removal.
            if (playListFragment.getDataSource().getItems().size() == 1) {
                PlayListFragment.clearAll(playListFragment);
            } else if (playListFragment.getPresenterAdapter() instanceof PlayListHost) {
                playListFragment.getPresenterAdapter().remove(item);
                playListFragment.getDataSource().remove(item);
                ((PlayListHost) playListFragment.getPresenterAdapter()).removeItem(item);
            }
        }
    }
}
