/*
 * Base fragment for a paged list screen that ties together a RecyclerView, a pull-to-refresh
 * layout, a page data source and a tips presenter. onCreateView inflates the layout and finds the
 * RecyclerView. onViewCreated then builds the layout manager and the header-wrapping adapter,
 * finds the refresh layout, creates the data source and registers itself as its observer.
 * Pull-to-refresh, setRefreshingAnimated and page visibility call into the data source, and the
 * source reports back through onDataLoaded, onStatusChanged and onLoadError, which copy its items
 * into the adapter and update the empty and load-more tips. Subclasses supply the data source and
 * adapter and may override the boolean setting hooks.
 */
package app.feed.list2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;
import com.kuaishou.athena.widget.refresh.RefreshLayout;
import com.kuaishou.athena.widget.refresh.RefreshLayout2;

import app.NetworkUtil;
import app.autolog.AutoLogFragment;
import app.tips.LayoutManagerProvider;
import app.widget.refresh.anim.RefreshStateHelper;
import app.widget.refresh.anim.RefreshStateListener;
import app.widget.refresh.anim.RefreshStateTarget;

import app.paging.list.ListLoadable;
import app.datasource.api.PageDataSource;
import app.datasource.api.Refreshable;
import app.paging.PagedDataSource;

import java.util.List;

/**
 * MODEL is the item type shared by the data source and the PresenterAdapter.
 */
public abstract class BaseListFragment2<MODEL> extends AutoLogFragment
        implements Refreshable, ListLoadable<MODEL>, ListPageView<MODEL>, RefreshStateTarget {
    // view components
    public RecyclerView mRecyclerView;
    public View mRootView;
    /**
     * Wraps listAdapter with the header and footer views; this is the adapter actually set on the
     * RecyclerView, so its positions are shifted by the header count.
     */
    public HeaderAdapter wrapperAdapter;
    /**
     * Created in setupRecyclerView and given the source's item list in onViewCreated.
     */
    public PresenterAdapter<MODEL> listAdapter;
    /**
     * May be null when createPageStatus is overridden to return null, which is why every use
     * checks it.
     */
    public LayoutManagerProvider pageStatus;
    /**
     * Null when no refresh layout is found, in which case the spinner calls are skipped.
     */
    public RefreshLayout2 refreshLayout;

    // data source system
    public PageDataSource<?, MODEL> dataSource;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * One instance, so setRefreshEnabled can attach the same callback again.
     */
    public final RefreshCallback refreshCallback = new RefreshCallback();

    /**
     * Pull-to-refresh handler: when canRefresh is false, or the network is down (which also shows
     * a toast), it only stops the spinner; otherwise it notifies a RefreshStateListener source
     * with animated false and reloads.
     */
    class RefreshCallback implements RefreshLayout.OnRefreshListener {
        public RefreshCallback() {}

        @Override
        public void onRefresh() {
            if (canRefresh()) {
                if (!NetworkUtil.isNetworkConnected(KwaiApp.theApp)) {
                    ToastUtil.showToast(KwaiApp.theApp.getString(R.string.Cah));
                    // No load starts on this path, so without this the spinner started by the pull
                    // would stay visible.
                    refreshLayout.setRefreshing(false);
                    return;
                }
                if (dataSource instanceof RefreshStateListener) {
                    ((RefreshStateListener) dataSource).onStateChanged(false);
                }
                reloadData();
            } else {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    // settings
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * When true, onViewCreated calls setRefreshing(false) as soon as the view exists.
     */
    public boolean isAutoLoadEnabled() {
        return true;
    }

    /**
     * When true, onPageShown calls setRefreshing(false) if this list and every visible nested list
     * are still empty.
     */
    public boolean isAutoLoadOnVisible() {
        return true;
    }

    /**
     * When true, findRefreshLayout stops before searching the ancestor views.
     */
    public boolean isNoRefreshLayout() {
        return false;
    }

    /**
     * Read only for cache-marked loads that skip the prepend path; DiffUtil is used only when
     * calculateDiff also returns a callback.
     */
    public boolean isDiffUpdate() {
        return false;
    }

    /**
     * When false, non-cache loads replace the whole list instead of appending the new tail.
     */
    public boolean isAppendable() {
        return true;
    }

    /**
     * Gates both pull-to-refresh and setRefreshingAnimated.
     */
    public boolean canRefresh() {
        return true;
    }

    // setting with default value implementations
    public List<View> getHeaderViews() {
        return null;
    }

    public List<View> getFooterViews() {
        return null;
    }

    public RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    /**
     * The prepend path in applyData keeps the scroll position only for a LinearLayoutManager;
     * other managers get a plain insert notification.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new HeaderSafeLayoutManager(this, getContext());
    }

    // required setting implementations
    public abstract PageDataSource<?, MODEL> createDataSource();

    public abstract PresenterAdapter<MODEL> createListAdapter();

    // optional setting implementations
    public LayoutManagerProvider createPageStatus() {
        return new TipsPresenter(this);
    }

    public RecyclerView.OnScrollListener createScrollListener(PageDataSource dataSource) {
        return new LoadMoreScrollListener(this, getDataSource());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.kMg);
        mRecyclerView.addOnScrollListener(new ScrollStateListener(this));
        // The inherited recyclerView field is assigned only for an AutoLogRecyclerView and left
        // untouched otherwise.
        if (mRecyclerView instanceof AutoLogRecyclerView) {
            recyclerView = (AutoLogRecyclerView) mRecyclerView;
        }
        return mRootView;
    }

    public int getLayoutResId() {
        return R.layout.TUg;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the data source is attached, because setList below and
        // every load callback use it.
        setupRecyclerView();
        setupRefreshLayout();

        // create data source
        dataSource = createDataSource();
        pageStatus = createPageStatus();

        // Registers this fragment for the source's load callbacks, the onDataLoaded,
        // onStatusChanged and onLoadError overrides below.
        dataSource.addObserver(this);

        listAdapter.setFragment(this);
        // Shows any items the source already holds before a new load starts.
        listAdapter.setList(dataSource.getItems());
        listAdapter.notifyDataSetChanged();

        scrollListener = createScrollListener(dataSource);
        mRecyclerView.addOnScrollListener(scrollListener);

        // With auto-load off, no load is requested here.
        if (isAutoLoadEnabled()) {
            setRefreshing(false);
        }

        // show loading more if it's not finished
        if (pageStatus != null && dataSource != null && dataSource.hasMore()) {
            pageStatus.showLoadMore();
        }
    }

    private void setupRecyclerView() {
        mRecyclerView.setItemAnimator(createItemAnimator());
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);

        listAdapter = createListAdapter();
        wrapperAdapter = new HeaderAdapter(listAdapter, getHeaderViews(), getFooterViews());
        mRecyclerView.setAdapter(wrapperAdapter);
    }

    /**
     * Does nothing when no refresh layout is found; otherwise it enables the layout and attaches
     * refreshCallback only when isRefreshEnabled is true.
     */
    private void setupRefreshLayout() {
        refreshLayout = findRefreshLayout();
        if (refreshLayout == null) {
            return;
        }
        if (isRefreshEnabled()) {
            refreshLayout.setEnabled(true);
            // View.setNestedScrollingEnabled exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                refreshLayout.setNestedScrollingEnabled(true);
            }
            refreshLayout.setOnRefreshListener(refreshCallback);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Same steps as setupRefreshLayout, driven by the argument instead of isRefreshEnabled; it
     * does nothing while refreshLayout is null.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout == null) {
            return;
        }
        if (enabled) {
            refreshLayout.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                refreshLayout.setNestedScrollingEnabled(true);
            }
            refreshLayout.setOnRefreshListener(refreshCallback);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Search order: the refresh-layout id inside the root, then the fragment's own view, then,
     * unless isNoRefreshLayout is true, each ancestor up the parent chain; returns null when none
     * matches.
     */
    private RefreshLayout2 findRefreshLayout() {
        RefreshLayout2 refreshLayout = (RefreshLayout2) mRootView.findViewById(R.id.mMg);
        if (refreshLayout == null) {
            if (getView() instanceof RefreshLayout2) {
                return (RefreshLayout2) getView();
            } else {
                if (isNoRefreshLayout()) {
                    // doesn't have a refresh layout
                    return null;
                } else {
                    // The loop ends at the first parent that is not a View, so a view with no
                    // parent has no ancestors to search.
                    for (ViewParent parent = getView().getParent(); parent instanceof View; parent = parent.getParent()) {
                        if (parent instanceof RefreshLayout2) {
                            // Found it!
                            return (RefreshLayout2) parent;
                        }
                    }
                }
            }
        }
        return refreshLayout;
    }

    @Override
    public void onDataLoaded(boolean fromCache, boolean isEmpty) {
        // Ignored once the activity is gone or finishing, so adapter and tip views are not touched
        // during teardown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The adapter count is read now, before the new items are applied, and becomes the append
        // start for non-cache loads.
        applyDataSafely(fromCache, listAdapter.getItemCount());
        updateStatus(fromCache, isEmpty);
        if (mRecyclerView instanceof AutoLogRecyclerView) {
            ((AutoLogRecyclerView) mRecyclerView).scheduleAutoLog();
        }
    }

    private void applyDataSafely(boolean fromCache, int target) {
        // Notifying an adapter during a layout pass throws, so the update is posted to the next
        // frame. The retry passes the same fromCache value.
        if (mRecyclerView.isComputingLayout()) {
            // target was captured before posting, so the retry still appends from the count seen
            // when the load finished.
            mRecyclerView.post(() -> applyDataSafely(fromCache, target));
        } else {
            applyData(fromCache, target);
        }
    }

    /**
     * Cache-marked loads on a non-reloadable PagedDataSource are treated as items prepended at the
     * top; other cache-marked loads replace the list, diffed when enabled; other loads append the
     * tail past target or fall back to a full replace.
     */
    private void applyData(boolean fromCache, int target) {
        if (fromCache) {
            if (dataSource instanceof PagedDataSource && !((PagedDataSource) dataSource).isReloadable()) {
                int preItemCount = listAdapter.getList().size();
                listAdapter.setList(dataSource.getItems());
                // An empty list has no scroll position to keep, so a full refresh is enough.
                if (preItemCount == 0) {
                    listAdapter.notifyDataSetChanged();
                } else {
                    // Example: 10 items before and 13 now gives 3 new items, taken to sit at the
                    // top.
                    int newItemCount = dataSource.getItems().size() - preItemCount;
                    if (newItemCount > 0) {
                        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            // The first visible position and its top offset are saved before the
                            // insert, so the same row can be restored after it. Example: first
                            // visible 4 at top -20 with 3 new items scrolls to position 7 at
                            // offset -20.
                            int firstVisibleItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            View firstView = mRecyclerView.getLayoutManager().findViewByPosition(firstVisibleItem);
                            int scrollOffset = firstView == null ? 0 : firstView.getTop();

                            getPresenterAdapter().setList(dataSource.getItems());

                            if (newItemCount > 0) {
                                getPresenterAdapter().notifyItemRangeInserted(0, newItemCount);
                                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(firstVisibleItem + newItemCount, scrollOffset);
                            }
                        } else {
                            listAdapter.notifyItemRangeInserted(0, newItemCount);
                        }
                    } else {
                        // The size stayed the same or shrank, so there is no insert range and the
                        // whole list is rebound.
                        listAdapter.notifyDataSetChanged();
                    }
                }
            } else if (isDiffUpdate()) {
                // calculateDiff returns null by default, which leads to the full refresh below.
                DiffUtil.Callback diff = calculateDiff(listAdapter.getList(), dataSource.getItems());
                if (diff != null) {
                    // The diff is computed against the adapter's old list, and the new list is set
                    // before dispatching so the adapter's count matches the notifications;
                    // detectMoves is true, so reordered items are reported as moves.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diff, true);
                    listAdapter.setList(dataSource.getItems());
                    diffResult.dispatchUpdatesTo(listAdapter);
                } else {
                    listAdapter.setList(dataSource.getItems());
                    listAdapter.notifyDataSetChanged();
                }
            } else {
                listAdapter.setList(dataSource.getItems());
                listAdapter.notifyDataSetChanged();
            }
        } else if (isAppendable() && target <= dataSource.getItems().size()) {
            listAdapter.addAll(dataSource.getItems().subList(target, dataSource.getItems().size()));
        } else {
            listAdapter.setList(dataSource.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty adapter shows the empty tips; otherwise the empty tips are hidden and the load-more
     * tip is shown or hidden by dataSource.hasMore().
     */
    public void updateStatus(boolean fromCache, boolean isEmpty) {
        if (pageStatus != null) {
            pageStatus.onRefresh(fromCache, isEmpty);
        }
        if (!listAdapter.isEmpty() && pageStatus != null) {
            pageStatus.hideEmptyTips();
        }
        if (listAdapter.isEmpty()) {
            if (pageStatus != null) {
                pageStatus.showEmptyTips();
            }
        } else if (!dataSource.hasMore()) {
            if (pageStatus != null) {
                pageStatus.hideLoadMore();
            }
        } else {
            if (pageStatus != null) {
                pageStatus.showLoadMore();
            }
        }
    }

    @Override
    public void onStatusChanged(boolean fromCache, boolean isEmpty) {
        // Same finishing-activity guard as onDataLoaded.
        if (getActivity() != null && !getActivity().isFinishing()) {
            updateLoadingStatus(fromCache, isEmpty);
        }
    }

    public void updateLoadingStatus(boolean fromCache, boolean isEmpty) {
        if (pageStatus != null) {
            pageStatus.onLoadFinished(fromCache, isEmpty);
        }
    }

    @Override
    public void onPageShown() {
        // Loads on becoming visible only when nothing is shown yet, so returning to a filled page
        // does not reload it.
        if (isListEmpty() && isAutoLoadOnVisible()) {
            setRefreshing(false);
        }
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onLoadError(boolean fromCache, Throwable throwable) {
        // The tips' refresh state is reset first; the spinner is stopped only for cache-marked
        // errors, and the failure tip is shown only when a throwable is given.
        if (pageStatus != null) {
            pageStatus.onRefresh(fromCache, false);
        }
        if (fromCache && isRefreshEnabled() && refreshLayout != null) {
            // 刷新时&支持刷新时
            refreshLayout.setRefreshing(false);
        }
        if (throwable != null && pageStatus != null) {
            pageStatus.onLoadFailed(fromCache, throwable);
        }
    }

    public void cancel() {
        if (dataSource != null) {
            dataSource.cancel();
        }
    }

    /**
     * Either field may still be null when this runs before onViewCreated.
     */
    public void clear() {
        if (dataSource != null) {
            dataSource.clear();
        }
        if (listAdapter != null) {
            listAdapter.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mRecyclerView) {
            // A null adapter makes the RecyclerView unregister from the wrapper adapter and
            // recycle its views.
            mRecyclerView.setAdapter(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops observing the source, so a load that finishes after the view is gone does not
        // reach the removed views.
        super.onDestroyView();
        if (null != mRecyclerView) {
            mRecyclerView.removeOnScrollListener(scrollListener);
            mRecyclerView.clearOnChildAttachStateChangeListeners();
        }
        if (dataSource != null) {
            dataSource.removeObserver(this);
        }
    }

    @Override
    public void hideLoading() {
        dataSource.load();
    }

    public void reloadData() {
        // Goes straight to refresh without touching the spinner or the scroll position, unlike
        // setRefreshingAnimated.
        dataSource.refresh();
    }

    public void setMaxRecycledViews(int viewType, int max) {
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(viewType, max);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        RefreshStateHelper.notifyState(this, isRefreshing);
    }

    @Override
    public void setRefreshingAnimated(boolean isRefreshing, boolean animated) {
        // The spinner is shown unless the source is an empty PagedDataSource with async loading,
        // and only when refresh is enabled and the layout exists and is enabled.
        if (canRefresh() && dataSource != null) {
            if (!dataSource.isEmpty() || !(dataSource instanceof PagedDataSource) || !((PagedDataSource) dataSource).isAsyncLoad()) {
                if (isRefreshEnabled() && refreshLayout != null && refreshLayout.isEnabled()) {
                    refreshLayout.setRefreshing(true);
                }
            }

            if (isRefreshing) {
                // Scrolls to the top so the refreshed first page is in view.
                mRecyclerView.scrollToPosition(0);
            }

            if (dataSource instanceof RefreshStateListener) {
                ((RefreshStateListener) dataSource).onStateChanged(animated);
            }

            // Refresh runs whether or not the spinner was shown; nothing at all happens when
            // canRefresh is false or there is no source.
            dataSource.refresh();
        }
    }

    @Override
    public void setRefreshLayoutRefreshing(boolean isRefreshing) {
        if (isRefreshEnabled() && refreshLayout != null) {
            refreshLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public PageDataSource<?, MODEL> getDataSource() {
        return dataSource;
    }

    @Override
    public PresenterAdapter<MODEL> getPresenterAdapter() {
        return listAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public HeaderAdapter getAdapter() {
        return wrapperAdapter;
    }

    public LayoutManagerProvider getPageStatus() {
        return pageStatus;
    }

    public RefreshLayout2 getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Empty means this adapter has no items and every visible child BaseListFragment2 is empty
     * too, checked recursively; a null adapter counts as not empty.
     */
    public boolean isListEmpty() {
        boolean isEmpty = getPresenterAdapter() != null && getPresenterAdapter().getItemCount() == 0;
        if (!isEmpty) {
            return false;
        }

        if (getChildFragmentManager().getFragments() != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment.isVisible() && fragment instanceof BaseListFragment2) {
                    if (!((BaseListFragment2) fragment).isListEmpty()) {
                        return false;
                    }
                }
            }
        }

        return true;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                // Only added children that are not being removed receive the result.
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isAdded() && !fragment.isRemoving()) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            // Forwards to every non-null child, without the added and removing checks used in
            // onActivityResult.
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * Hook for isDiffUpdate: return a DiffUtil callback comparing the two lists, or null for a
     * full refresh.
     */
    public DiffUtil.Callback calculateDiff(List<MODEL> oldItems, List<MODEL> newItems) {
        return null;
    }

    @Override
    public View getExtraTipsView() {
        return null;
    }
}
