/*
 * Contract a list page exposes so helpers such as TipsPresenter can reach its adapters,
 * RecyclerView, context, refresh indicator, loading state and extra tips view.
 */
package app.feed.list2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.list.ListLoadable;

/**
 * 抽离list的视图封装接口
 */

public interface ListPageView<MODEL> extends ListLoadable<MODEL> {
   void hideLoading();

   PresenterAdapter<MODEL> getPresenterAdapter();

   HeaderAdapter getAdapter();

   void setRefreshLayoutRefreshing(boolean refreshing);

   Context getContext();

   RecyclerView getRecyclerView();

   View getExtraTipsView();
}
