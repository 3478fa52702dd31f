/*
 * Removes one entry from the order play list. A null entity or a missing data source is ignored,
 * and deleting the last remaining entry clears the whole list instead. Any other deletion records
 * the id on the play list page and posts a delete event through the play mode for the page's
 * source type. It then removes the entity from the adapter, the data source and the PlayListHost.
 */
package playlist.order.ui;

import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import app.db.migration.entity.PlayInfoEntity;
import app.logging.LogManager;
import app.play.order.PlayDataManager;
import app.player.playlist.PlayListHost;
import app.player.playlist.PlayListPage;
import app.helper.StringUtils2;
import io.reactivex.functions.Consumer;

public class DeleteItemConsumer implements Consumer<PlayInfoEntity> {
    public final OrderPlayListFragment fragment;

    public DeleteItemConsumer(OrderPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(PlayInfoEntity entity) throws Exception {
        if (entity == null) {
            return;
        }

        if (fragment.getDataSource() == null) {
            return;
        }


        // With exactly one item left the list would end up empty, so the full clear path runs
        // instead of a single removal.
        if (fragment.getDataSource().getItems().size() == 1) {

            OrderPlayListFragment.clearPlayList(fragment);

        } else {

            {
                StringBuilder sb = new StringBuilder();
                PlayListPage playListPage = OrderPlayListFragment.getPlayListPage(fragment);
                // The page's current extra string and the deleted id are passed, with a comma
                // separator, to StringUtils2.appendTwoStrings, and the result is written back to
                // extra.
                playListPage.extra = StringUtils2.appendTwoStrings(sb.append(playListPage.extra), entity.itemId, ",");
            }

            LogManager.log(2, OrderPlayListFragment.getPlayListPage(fragment).sourceType + "  delete:   " + OrderPlayListFragment.getPlayListPage(fragment).extra, "OrderPlayListFragment");

            PlayDataManager.getInstance()
                    .getPlayMode(OrderPlayListFragment.getPlayListPage(fragment).sourceType)
                    .postDeleteEvent(entity, OrderPlayListFragment.getPlayListPage(fragment));

            // Removal only happens when the adapter also implements PlayListHost. Otherwise the
            // delete event is still posted, but the entry stays in the adapter and data source.
            if (fragment.getPresenterAdapter() instanceof PlayListHost) {
                fragment.getPresenterAdapter().remove(entity);
                fragment.getDataSource().remove(entity);
                ((PlayListHost) fragment.getPresenterAdapter()).removeItem(entity);
            }

        }


    }
}
