/*
 * Wraps whatever adapter is set in a HeaderFooterAdapter built from the header and footer view
 * lists, and calls notifyDataSetChanged when views are added or removed later. setAdapter keeps a
 * WrapAdapterDataObserver registered on the caller's inner adapter. It records which adapter that
 * observer sits on, so the next setAdapter call, including one with null, can unregister it first.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.HeaderFooterAdapter;
import app.ui.widget.WrapAdapterDataObserver;

import java.util.ArrayList;

public class WrapRecyclerView extends RecyclerView {
    /**
     * The same list instance goes to every HeaderFooterAdapter built here, and the add and remove
     * methods change it in place and then request a refresh.
     */
    public ArrayList<View> headerViews = new ArrayList<>();
    public ArrayList<View> footerViews = new ArrayList<>();

    /**
     * Holds the wrapper given to super.setAdapter, not the caller's adapter. It is null until
     * setAdapter receives a non-null adapter.
     */
    public RecyclerView.Adapter mAdapter;
    public RecyclerView.AdapterDataObserver adapterDataObserver;
    /**
     * Set and cleared together with adapterDataObserver, so either both are null or both are set.
     */
    private RecyclerView.Adapter observedAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.XXb);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        headerViews.add(v);

        if (null != mAdapter) {
            // An adapter installed through setAdapter is already a HeaderFooterAdapter, so this
            // branch wraps only in the other case.
            if (!(mAdapter instanceof HeaderFooterAdapter)) {
                mAdapter = new HeaderFooterAdapter(headerViews, footerViews, mAdapter);
            }
            // Without this refresh the new view would not appear until the adapter next reports a
            // change.
            mAdapter.notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    public void addFooterView(View v) {
        footerViews.add(v);

        if (null != mAdapter) {
            if (!(mAdapter instanceof HeaderFooterAdapter)) {
                mAdapter = new HeaderFooterAdapter(headerViews, footerViews, mAdapter);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View v) {
        headerViews.remove(v);
        if (null != mAdapter) mAdapter.notifyDataSetChanged();
    }

    public void removeFooterView(View v) {
        footerViews.remove(v);
        if (null != mAdapter) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old observer is unregistered from the adapter it was registered on.
        if (adapterDataObserver != null) {
            // Both fields are assigned together at the end of this method, so observedAdapter is
            // non-null whenever an observer exists.
            observedAdapter.unregisterAdapterDataObserver(adapterDataObserver);
            observedAdapter = null;
            adapterDataObserver = null;
        }
        if (adapter == null) {
            mAdapter = null;
            super.setAdapter(null);
            return;
        }
        // A fresh wrapper is built on every call, even when the same inner adapter is passed
        // again.
        mAdapter = new HeaderFooterAdapter(headerViews, footerViews, adapter);
        super.setAdapter(mAdapter);

        // The observer goes on the inner adapter, not the wrapper, so changes that the caller's
        // adapter reports reach WrapAdapterDataObserver.
        adapterDataObserver = new WrapAdapterDataObserver(this);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        observedAdapter = adapter;
    }
}
