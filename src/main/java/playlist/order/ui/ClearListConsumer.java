package playlist.order.ui;

import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import io.reactivex.functions.Consumer;

/**
 * Once the new sort order is stored, the list is emptied and loaded again in that order.
 */
public class ClearListConsumer implements Consumer<Integer> {
    public final SortOptionListener listener;

    public ClearListConsumer(SortOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Integer updated) throws Exception {
        OrderPlayListFragment fragment = listener.sortClickListener.fragment;
        fragment.clear();
        fragment.setRefreshing(true);
    }
}
