/*
 * Page-status presenter for SubscribeFragment. It runs the base load-finished handling, then keeps
 * the loading view invisible while the fragment's loader is in reset mode.
 */
package app.subscribe.ui;

import android.view.View;

import app.feed.list2.ListPageView;
import app.feed.list2.TipsPresenter;

public class SubscribeStateLayout extends TipsPresenter {
  public final SubscribeFragment fragment;

  public SubscribeStateLayout(SubscribeFragment fragment, ListPageView provider) {
    super(provider);
    this.fragment = fragment;
  }

  @Override
  public void onLoadFinished(boolean firstPageLoaded, boolean hasMore) {
    super.onLoadFinished(firstPageLoaded, hasMore);
    // Hide the loading view while recommended podcasts are shown.
    if (SubscribeFragment.getDataSource(this.fragment) != null && SubscribeFragment.getDataSource(this.fragment).isReset()) {
      // INVISIBLE keeps the view's layout space, unlike GONE.
      this.loadingView.setVisibility(View.INVISIBLE);
    }
  }
}
