package app.autolog;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.list2.BaseListAdapter;
import app.feed.list2.HeaderAdapter;

/**
 * The exposure listener of the app's lists: the item at a list position is read from the list's
 * BaseListAdapter, behind its header adapter when it has one (header positions give null).
 */
public class ExposureScrollListener extends AbstractExposureListener {

    @Override
    public Object getItem(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAdapter) {
            HeaderAdapter headerAdapter = (HeaderAdapter) adapter;
            position -= headerAdapter.getHeaderCount();
            adapter = headerAdapter.mAdapter;
        }
        return adapter instanceof BaseListAdapter ? ((BaseListAdapter<?, ?>) adapter).getItem(position) : null;
    }
}
