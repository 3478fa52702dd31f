package app.feed.list2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.helper.ItemTouchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and shows fixed header views before its items and footer views after them.
 * Changes of the wrapped adapter are passed on shifted by the header count.
 */
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {
    /** View types of headers and footers; the index of the view is added to them. */
    public static final int TYPE_HEADER_BASE = Integer.MIN_VALUE / 2;
    public static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 4;

    public final RecyclerView.Adapter mAdapter;
    public final List<View> headers = new ArrayList<>();
    public final List<View> footers = new ArrayList<>();
    public int lastItemCount = -1;
    public boolean suppressNotify;
    public final HeaderAwareObserver observer = new HeaderAwareObserver(this);

    public HeaderAdapter(RecyclerView.Adapter adapter, List<View> headerViews, List<View> footerViews) {
        this.mAdapter = adapter;
        if (headerViews != null) {
            headers.addAll(headerViews);
        }
        if (footerViews != null) {
            footers.addAll(footerViews);
        }
        mAdapter.registerAdapterDataObserver(observer);
    }

    /** Moves and swipes on the list (ItemTouchHelper) reach the wrapped adapter at its own positions. */
    @Override
    public void onItemMove(int srcPosition, int targetPosition) {
        if (mAdapter instanceof ItemTouchAdapter) {
            ((ItemTouchAdapter) mAdapter).onItemMove(srcPosition - headers.size(), targetPosition - headers.size());
        }
    }

    @Override
    public void onItemDismiss(int position) {
        if (mAdapter instanceof ItemTouchAdapter) {
            ((ItemTouchAdapter) mAdapter).onItemDismiss(position - headers.size());
        }
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    public boolean isHeaderPosition(int position) {
        return position < headers.size();
    }

    public boolean isFooterPosition(int position) {
        return position >= headers.size() + mAdapter.getItemCount();
    }

    public void updateLastItemCount(int count) {
        lastItemCount = count;
    }

    public void addHeaderView(View view) {
        if (view == null || headers.contains(view)) {
            return;
        }
        headers.add(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headers.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (view == null || footers.contains(view)) {
            return;
        }
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (footers.remove(view)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + mAdapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER_BASE + position;
        }
        if (isFooterPosition(position)) {
            return TYPE_FOOTER_BASE + (position - headers.size() - mAdapter.getItemCount());
        }
        return mAdapter.getItemViewType(position - headers.size());
    }

    @Override
    public long getItemId(int position) {
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return RecyclerView.NO_ID;
        }
        return mAdapter.getItemId(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
            return new HeaderViewHolder(this, detach(headers.get(viewType - TYPE_HEADER_BASE)));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footers.size()) {
            return new HeaderViewHolder(this, detach(footers.get(viewType - TYPE_FOOTER_BASE)));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof HeaderViewHolder) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - headers.size(), payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder)) {
            mAdapter.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder)) {
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder)) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mAdapter.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new HeaderSpanSizeLookup(this, grid));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
