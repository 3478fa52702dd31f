/*
 * A presenter-based list adapter for CategoryItem rows. The view type is the item's getType value,
 * the layout is chosen from it, and every row gets a presenter group holding one
 * CategoryItemPresenter.
 */
package com.media.app.business.randomplay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.CategoryItemPresenter;

import com.media.app.business.randomplay.model.CategoryItem;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;

public class CategoryAdapter extends PresenterAdapter<CategoryItem> {

    public PlainListPage presenterSet;

    @Override
    public View createView(ViewGroup parent, int viewType) {
        // Type 1 (TYPE_TEXT) inflates one layout; divider, empty and the null-item fallback 0 all
        // share the other.
        return LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.MWg : R.layout.LWg, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) != null) {
            return getItem(position).getType();
        }
        return 0;
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        presenterSet = new PlainListPage();
        presenterSet.add(new CategoryItemPresenter());
        return presenterSet;
    }
}
