/*
 * Syncs the fragment's sort state with a stored order play entry. Series order turns on once any
 * entry has sort type 2 and is never turned off here, and sort 0 means ascending. Example: flag
 * false, sortType 2, sort 1 sets the flag and applies descending order with sort type 2.
 */
package playlist.order.ui;

import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import app.db.migration.entity.OrderPlayInfoEntity;
import io.reactivex.functions.Consumer;

public class SubjectUpdateConsumer implements Consumer<OrderPlayInfoEntity> {
    public final OrderPlayListFragment fragment;

    public SubjectUpdateConsumer(OrderPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(OrderPlayInfoEntity orderPlayInfoEntity) throws Exception {
        OrderPlayListFragment.setHasSeriesOrder(fragment, OrderPlayListFragment.hasSeriesOrder(this.fragment) || orderPlayInfoEntity.sortType == 2);
        OrderPlayListFragment.applyOrder(fragment, orderPlayInfoEntity.sort == 0, orderPlayInfoEntity.sortType);
    }
}
