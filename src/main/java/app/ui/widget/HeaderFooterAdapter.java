/*
 * RecyclerView adapter that puts fixed header views before, and fixed footer views after, the
 * items of a wrapped adapter. Headers and footers get negative view types that encode their index,
 * and onCreateViewHolder decodes these back into list lookups. Item positions are shifted by the
 * header count before they are passed to the wrapped adapter.
 */
package app.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter {

    public RecyclerView.Adapter mAdapter;

    public ArrayList<View> headers;

    public ArrayList<View> footers;
    /**
     * Records the last position passed to getItemViewType.
     */
    public int mCurrentPosition;
    //Empty Header and Footer data.  会被多个对象使用，因此写成静态
    public final static ArrayList<View> EMPTY_VIEWS = new ArrayList<View>();

    /**
     * A null list is replaced by the shared EMPTY_VIEWS. Adding views through headers or footers
     * in that case would change every adapter that shares it.
     */
    public HeaderFooterAdapter(ArrayList<View> header, ArrayList<View> footer, RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        if (header == null) {
            headers = EMPTY_VIEWS;
        } else {
            headers = header;
        }
        if (footer == null) {
            footers = EMPTY_VIEWS;
        } else {
            footers = footer;
        }
    }

    @Override
    public int getItemViewType(int position) {
        mCurrentPosition = position;
        if (position < getHeadersCount()) {
            // Headers map to -1, -2 and so on; footers map to -1001, -1002 and so on. With 2
            // headers, 3 items and 1 footer, positions 0 and 1 give -1 and -2, positions 2 to 4
            // use the wrapped adapter's types, and position 5 gives -1001. The wrapped adapter's
            // types must be 0 or above, and there must be fewer than 1000 headers, or the ranges
            // overlap.
            return -1 - position;
        }
        int itemPosition = position - getHeadersCount();
        int adapterCount = 0;
        if (mAdapter != null) {
            adapterCount = mAdapter.getItemCount();
            if (itemPosition < adapterCount) {
                return mAdapter.getItemViewType(itemPosition);
            }
        }
        int offset = position - adapterCount - getHeadersCount();
        return -1001 - offset;
    }

    public int getFootersCount() {
        return footers.size();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        if (mAdapter != null) {
            return getHeadersCount() + getFootersCount() + mAdapter.getItemCount();
        } else {
            return getHeadersCount() + getFootersCount();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Decodes the header type back to its index: -2 gives index 1.
        if (viewType <= -1 && viewType > -1001) {
            return new FixedViewHolder(headers.get(-1 - viewType));
        }
        if (viewType <= -1001) {
            // Decodes the footer type: -1001 gives index 0 and -1002 gives index 1.
            return new FixedViewHolder(footers.get(-1 - viewType - 1000));
        }

        // Only wrapped-adapter types reach this line, so it requires mAdapter to be set.
        return mAdapter.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int numHeaders = getHeadersCount();
        if (position < numHeaders) {
            // Header and footer holders are not bound; their views are shown as they were given.
            return;
        }
        int adjPosition = position - numHeaders;
        if (mAdapter != null) {
            if (adjPosition < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(viewHolder, adjPosition);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        int numHeaders = getHeadersCount();
        if (mAdapter != null && position >= numHeaders) {
            int adjPosition = position - numHeaders;
            int adapterCount = mAdapter.getItemCount();
            if (adjPosition < adapterCount) {
                return mAdapter.getItemId(adjPosition);
            }
        }
        // Headers and footers have no stable id.
        return RecyclerView.NO_ID;
    }

    /**
     * Plain holder wrapping a header or footer view.
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {


        public FixedViewHolder(View view) {
            super(view);
        }
    }
}
