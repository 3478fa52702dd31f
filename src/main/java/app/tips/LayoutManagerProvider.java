package app.tips;

/**
 * The tips of a list page (loading, empty, error, no more, load more), told about each turn of
 * its loading. Every method does nothing unless the page's tips implement it.
 */
public interface LayoutManagerProvider {
  default void onStart() {}
  default void onStop() {}
  default void onError(boolean active, Throwable error) {}
  default void onStateChanged(boolean visible, boolean active) {}
  default void onVisibilityChanged(boolean visible, boolean active) {}
  default void onRefresh() {}
  default void onPause() {}
  default void onResume() {}
  default void onCancel() {}
  default void onFinish() {}

  default void onRefresh(boolean byUser, boolean force) {}
  default void onLoadFinished(boolean loadMore, boolean empty) {}
  default void onLoadFailed(boolean emptyLoad, Throwable throwable) {}
  default void onEmpty() {}
  default void onDetach() {}
  default void resetLoading() {}
  default void showLoadingTips(boolean force, boolean pullRefresh) {}
  default void hideLoadingTips() {}
  default void showEmptyTips() {}
  default void hideEmptyTips() {}
  default void showError(boolean force, Throwable t) {}
  default void hideErrorTips() {}
  default void finishLoading(boolean success, boolean noMore) {}
  default void showNoMoreTips() {}
  default void hideNoMoreTips() {}
  default void showLoadMore() {}
  default void hideLoadMore() {}
}
