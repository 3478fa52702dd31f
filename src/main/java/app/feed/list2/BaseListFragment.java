/*
 * Drives a RecyclerView list page that is not itself a Fragment; it is hosted inside a Fragment's
 * view or any ViewGroup. Attaching inflates the layout once, then builds the layout manager, the
 * HeaderAdapter wrapping the presenter adapter, the refresh layout, the data source and the tips
 * callback, and registers this page as the data source's observer. Load callbacks from the data
 * source feed updateItems, which replaces the adapter list, keeps the scroll position when items
 * are prepended, or appends the new tail. Host lifecycle events from an rx lifecycle stream of the
 * Fragment or Activity move lifecycleState and drive onStart, onResume, onPause, onStop and
 * onDestroy. Visibility follows both the resumed state and the user-visible hint.
 */
package app.feed.list2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.widget.refresh.RefreshLayout;
import com.kuaishou.athena.widget.refresh.RefreshLayout2;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import app.NetworkUtil;
import com.trello.rxlifecycle3.components.support.RxFragment;
import app.datasource.api.PageDataSource;
import app.datasource.api.Refreshable;
import app.paging.PagedDataSource;
import app.tips.LayoutManagerProvider;
import app.util2.RxUtils;
import app.widget.refresh.anim.RefreshStateHelper;
import app.widget.refresh.anim.RefreshStateListener;
import app.widget.refresh.anim.RefreshStateTarget;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseListFragment<MODEL> implements Refreshable, ListPageView<MODEL>, RefreshStateTarget {
    /**
     * Lifecycle states. The event handlers compare them as numbers, so the order INIT < CREATED <
     * READY < STOPPED < STARTED < RESUMED matters; STOPPED sits below STARTED so that stop and
     * start move the state down and up.
     */
    public static final int CREATED = 1;
    public static final int INIT = 0;
    public static final int READY = 2;
    public static final int RESUMED = 5;
    public static final int STARTED = 4;
    public static final int STOPPED = 3;
    public Activity activity;
    public Bundle arguments;
    public Context context;
    public PageDataSource<?, MODEL> dataSource;
    public Fragment fragment;
    public HeaderAdapter headerAdapter;
    /**
     * Whether the page currently counts as shown; changed only through setVisible and
     * setInvisible, which subclasses may extend.
     */
    public boolean isVisible;
    /**
     * One of the state constants above. It starts at INIT, becomes CREATED on the first inflate
     * and READY after attach, and onDestroy drops it back to CREATED.
     */
    public int lifecycleState;
    /**
     * Subscription to the host's lifecycle stream. It is disposed before each new attach and in
     * onDestroy, so only one stream drives lifecycleState.
     */
    public Disposable lifecycleSubscription;
    public PresenterAdapter<MODEL> listAdapter;
    public RecyclerView mRecyclerView;
    public View mRootView;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Last value given to setUserVisibleHint; the page is made visible only while this is true.
     */
    public boolean userVisible;
    public final RefreshHandler refreshHandler = new RefreshHandler();
    public LayoutManagerProvider pageCallback;
    public RefreshLayout2 refreshLayout;

    /**
     * Handles a pull gesture. When canRefresh refuses, the spinner stops at once; with no network
     * a toast is shown and the spinner stops. Otherwise a RefreshStateListener source is notified
     * with false, matching the second flag of setRefreshingAnimated, before the reload, and
     * onLoadResult stops the spinner when the result arrives.
     */
    private class RefreshHandler implements RefreshLayout.OnRefreshListener {
        public RefreshHandler() {
        }

        @Override
        public void onRefresh() {
            if (!BaseListFragment.this.canRefresh()) {
                BaseListFragment.this.refreshLayout.setRefreshing(false);
            } else if (!NetworkUtil.isNetworkConnected(KwaiApp.theApp)) {
                ToastUtil.showToast(R.string.network_unavailable);
                BaseListFragment.this.refreshLayout.setRefreshing(false);
            } else {
                PageDataSource<?, MODEL> pageDataSource = BaseListFragment.this.dataSource;
                if (pageDataSource instanceof RefreshStateListener) {
                    ((RefreshStateListener) pageDataSource).onStateChanged(false);
                }
                BaseListFragment.this.refreshList();
            }
        }
    }

    /**
     * Public entry to the private updateItems for code outside this class.
     */
    public static void updateItemsFrom(BaseListFragment baseListFragment, boolean z, int i) {
        baseListFragment.updateItems(z, i);
    }

    /**
     * Binds to a Fragment host: takes its context and activity and, when it is an RxFragment,
     * follows its lifecycle. The previous subscription is disposed first so that reattaching never
     * leaves two streams updating the state.
     */
    private void attachFragment(Fragment fragment) {
        this.context = fragment.getContext();
        this.activity = findActivity();
        this.fragment = fragment;
        RxUtils.dispose(this.lifecycleSubscription);
        if (fragment instanceof RxFragment) {
            this.lifecycleSubscription = ((RxFragment) fragment).lifecycle().subscribe((FragmentEvent event) -> {
                // ordinals of FragmentEvent: 3 START, 4 RESUME, 5 PAUSE, 6 STOP, 8 DESTROY
                int ordinal = event.ordinal();
                // Each event moves the state only toward its own target, so repeated events do
                // nothing. START lifts a state below STARTED, RESUME lifts to RESUMED, PAUSE
                // lowers RESUMED to STARTED, STOP lowers to STOPPED, and DESTROY runs onDestroy
                // only above CREATED. Example from READY (2): START gives 4 and onStart, RESUME
                // gives 5 and onResume, PAUSE gives 4, STOP gives 3, and START again gives 4.
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                if (ordinal == 8 && this.lifecycleState > 1) {
                                    onDestroy();
                                }
                            } else if (this.lifecycleState > 3) {
                                this.lifecycleState = 3;
                                onStop();
                            }
                        } else if (this.lifecycleState > 4) {
                            this.lifecycleState = 4;
                            onPause();
                        }
                    } else if (this.lifecycleState < 5) {
                        this.lifecycleState = 5;
                        onResume();
                    }
                } else if (this.lifecycleState < 4) {
                    this.lifecycleState = 4;
                    onStart();
                }
            });
        }
    }

    /**
     * The same binding for a plain view host. Here the lifecycle comes from the Activity found
     * behind the context, and only when that Activity is an RxFragmentActivity; otherwise no
     * lifecycle callbacks arrive.
     */
    private void attachContext(Context context2) {
        this.context = context2;
        this.activity = findActivity();
        RxUtils.dispose(this.lifecycleSubscription);
        Activity activity2 = this.activity;
        if (activity2 instanceof RxFragmentActivity) {
            this.lifecycleSubscription = ((RxFragmentActivity) activity2).lifecycle().subscribe((ActivityEvent event) -> {
                // ordinals of ActivityEvent: 1 START, 2 RESUME, 3 PAUSE, 4 STOP, 5 DESTROY
                int ordinal = event.ordinal();
                // Same transitions as the fragment handler, keyed by the ActivityEvent ordinals.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal == 5 && this.lifecycleState > 1) {
                                    onDestroy();
                                }
                            } else if (this.lifecycleState > 3) {
                                this.lifecycleState = 3;
                                onStop();
                            }
                        } else if (this.lifecycleState > 4) {
                            this.lifecycleState = 4;
                            onPause();
                        }
                    } else if (this.lifecycleState < 5) {
                        this.lifecycleState = 5;
                        onResume();
                    }
                } else if (this.lifecycleState < 4) {
                    this.lifecycleState = 4;
                    onStart();
                }
            });
        }
    }

    public BaseListFragment() {
        this.lifecycleState = 0;
    }

    @Override
    public PresenterAdapter<MODEL> getPresenterAdapter() {
        return this.listAdapter;
    }

    /**
     * False before an adapter exists, so a page that is not yet attached never reports itself
     * empty.
     */
    public boolean isListEmpty() {
        return getPresenterAdapter() != null && getPresenterAdapter().getItemCount() == 0;
    }

    /**
     * onDestroy keeps mRootView and resets the state to CREATED, so this stays true after a
     * teardown.
     */
    public boolean isViewCreated() {
        return this.lifecycleState >= 1 && this.mRootView != null;
    }

    @Override
    public HeaderAdapter getAdapter() {
        return this.headerAdapter;
    }

    @Override
    public PageDataSource<?, MODEL> getDataSource() {
        return this.dataSource;
    }

    public LayoutManagerProvider getPageCallback() {
        return this.pageCallback;
    }

    public RefreshLayout2 getRefreshLayout() {
        return this.refreshLayout;
    }

    /**
     * Used by pull-to-refresh; unlike setRefreshingAnimated it leaves the spinner and the scroll
     * position alone.
     */
    public void refreshList() {
        this.dataSource.refresh();
    }

    /**
     * Mounts the page into the ViewGroup with the given id inside the fragment's view. It throws
     * IllegalArgumentException when the fragment has no view yet or the id does not name a
     * ViewGroup; the message asks Resources for the id's name.
     */
    public void attachToContainer(Fragment fragment, int i) {
        attachFragment(fragment);
        View view;
        if (fragment.getView() == null) {
            view = null;
        } else {
            view = fragment.getView().findViewById(i);
        }
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("no container found with id " + this.context.getResources().getResourceName(i));
        }
        attachView((ViewGroup) view);
    }

    /**
     * Starts a refresh only when canRefresh allows it and a data source exists. z scrolls the list
     * to the top first, and z2 is passed to a RefreshStateListener source. The spinner is shown
     * unless refresh is disabled, or the source is empty, is a PagedDataSource and
     * showsLoadingTipsWhenEmpty is true; the reload happens either way.
     */
    @Override
    public void setRefreshingAnimated(boolean z, boolean z2) {
        if (canRefresh()) {
            PageDataSource<?, MODEL> pageDataSource = this.dataSource;
            if (pageDataSource != null) {
                PageDataSource pageDataSource1;
                if ((!pageDataSource.isEmpty() || !((pageDataSource1 = this.dataSource) instanceof PagedDataSource)
                        || !((PagedDataSource) pageDataSource1).showsLoadingTipsWhenEmpty()) && isRefreshEnabled()) {
                    RefreshLayout2 refreshLayout2 = this.refreshLayout;
                    if (refreshLayout2 != null) {
                        refreshLayout2.setRefreshing(true);
                    }
                }
                if (z) {
                    this.mRecyclerView.scrollToPosition(0);
                }
                PageDataSource<?, MODEL> pageDataSource2 = this.dataSource;
                if (pageDataSource2 instanceof RefreshStateListener) {
                    ((RefreshStateListener) pageDataSource2).onStateChanged(z2);
                }
                this.dataSource.refresh();
            }
        }
    }

    /**
     * Touches the spinner only when refresh is enabled, so a page with refresh off never shows it.
     */
    @Override
    public void setRefreshLayoutRefreshing(boolean z) {
        if (isRefreshEnabled() && this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(z);
        }
    }

    /**
     * Removes the root view from its parent and tears down. mRootView is kept, so a later attach
     * re-adds it and runs initData again, which creates a new adapter and data source.
     */
    public void detach() {
        View rootView = this.mRootView;
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) this.mRootView.getParent()).removeView(this.mRootView);
        }
        onDestroy();
    }

    /**
     * The view must be a ViewGroup or the cast fails; the lifecycle then follows the Activity
     * instead of a Fragment.
     */
    public void attachToView(@NonNull View view) {
        attachContext(view.getContext());
        attachView((ViewGroup) view);
    }

    public Activity getActivity() {
        return this.activity;
    }

    public Bundle getArguments() {
        return this.arguments;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    public View getView() {
        return this.mRootView;
    }

    /**
     * Starts a load on the data source rather than changing any view.
     */
    @Override
    public void hideLoading() {
        this.dataSource.load();
    }

    /**
     * Hook run at the end of every attach, including re-attaches of an already inflated view.
     */
    public void onReady() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Order matters. setupRecyclerView creates listAdapter before setPresenterFactory and setList
     * use it, and setupRefresh needs the inflated root. The observer is registered before the
     * initial list is shown, so later loads reach onLoadComplete. The first refresh request goes
     * through RefreshStateHelper only when shouldLoadOnAttach is true, and the load-more footer is
     * shown while the source is not fully loaded.
     */
    public void initData(View view) {
        setupRecyclerView();
        setupRefresh();
        this.dataSource = createDataSource();
        this.pageCallback = createPageCallback();
        this.dataSource.registerObserver(this);
        this.listAdapter.setPresenterFactory(this);
        this.listAdapter.setList(this.dataSource.getItems());
        this.listAdapter.notifyDataSetChanged();
        this.scrollListener = createScrollListener(this.dataSource);
        this.mRecyclerView.addOnScrollListener(this.scrollListener);
        if (shouldLoadOnAttach()) {
            setRefreshing(false);
        }
        if (this.pageCallback != null && this.dataSource != null && !getDataSource().isAllLoaded()) {
            this.pageCallback.showLoadMore();
        }
    }

    /**
     * The RecyclerView sees the HeaderAdapter, not listAdapter, so view positions count header
     * rows as well.
     */
    private void setupRecyclerView() {
        this.mRecyclerView.setItemAnimator(createItemAnimator());
        this.mRecyclerView.setLayoutManager(createLayoutManager());
        this.listAdapter = createListAdapter();
        this.headerAdapter = new HeaderAdapter(this.listAdapter, getHeaders(), getFooters());
        this.mRecyclerView.setAdapter(this.headerAdapter);
    }

    /**
     * Without a refresh layout the page has no pull-to-refresh. With refresh disabled the layout
     * is disabled and no listener is installed.
     */
    private void setupRefresh() {
        this.refreshLayout = findRefreshLayout();
        if (this.refreshLayout == null) {
            return;
        }
        if (isRefreshEnabled()) {
            int sdkVersion = Build.VERSION.SDK_INT; // value not used
            this.refreshLayout.setNestedScrollingEnabled(true);
            this.refreshLayout.setOnRefreshListener(this.refreshHandler);
        } else {
            this.refreshLayout.setEnabled(false);
        }
    }

    /**
     * Inflates only on the first call (INIT to CREATED). It adds the view and runs initData only
     * when the root has no parent, so attaching twice while mounted rebuilds nothing. CREATED then
     * becomes READY, while a later state such as RESUMED is left as it is; onReady runs on every
     * call.
     */
    private void attachView(ViewGroup viewGroup) {
        if (this.mRootView == null) {
            this.mRootView = inflateView(LayoutInflater.from(this.context), viewGroup);
            if (this.lifecycleState == 0) {
                this.lifecycleState = 1;
            }
        }
        if (this.mRootView.getParent() == null) {
            viewGroup.addView(this.mRootView);
            initData(this.mRootView);
        }
        if (this.lifecycleState == 1) {
            this.lifecycleState = 2;
        }
        onReady();
    }

    /**
     * The layout must contain a RecyclerView with id recycler_view, or the call that follows
     * fails.
     */
    public View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View mainView = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
        this.mRecyclerView = (RecyclerView) mainView.findViewById(R.id.recycler_view);
        this.mRecyclerView.addOnScrollListener(new TouchInterceptListener(this));
        return mainView;
    }

    /**
     * Called with the outcome of a load. The tips callback is told of it, the spinner stops only
     * when z is true, and any error is forwarded to onLoadFailed with the same flag.
     */
    @Override
    public void onLoadResult(boolean z, Throwable th) {
        LayoutManagerProvider layoutManagerProvider = this.pageCallback;
        if (layoutManagerProvider != null) {
            layoutManagerProvider.onRefresh(z, false);
        }
        if (z && isRefreshEnabled()) {
            RefreshLayout2 refreshLayout2 = this.refreshLayout;
            if (refreshLayout2 != null) {
                refreshLayout2.setRefreshing(false);
            }
        }
        if (th != null) {
            LayoutManagerProvider layoutManagerProvider2 = this.pageCallback;
            if (layoutManagerProvider2 != null) {
                layoutManagerProvider2.onLoadFailed(z, th);
            }
        }
    }

    /**
     * Ignored once the activity is gone or finishing. The current adapter count is passed as the
     * start index for appends: with 20 items shown and 30 in the source after a load-more, items
     * 20 to 29 are added. Empty tips are then shown for an empty adapter and hidden otherwise, and
     * the load-more footer follows isAllLoaded.
     */
    @Override
    public void onLoadComplete(boolean z, boolean z2) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            updateItemsSafely(z, this.listAdapter.getItemCount());
            LayoutManagerProvider layoutManagerProvider = this.pageCallback;
            if (layoutManagerProvider != null) {
                layoutManagerProvider.onRefresh(z, z2);
            }
            if (!this.listAdapter.isEmpty() && this.pageCallback != null) {
                this.pageCallback.hideEmptyTips();
            }
            if (this.listAdapter.isEmpty()) {
                if (this.pageCallback != null) {
                    this.pageCallback.showEmptyTips();
                }
            } else if (this.dataSource.isAllLoaded()) {
                if (this.pageCallback != null) {
                    this.pageCallback.hideLoadMore();
                }
            } else {
                if (this.pageCallback != null) {
                    this.pageCallback.showLoadMore();
                }
            }
        }
    }

    /**
     * Forwards the loading state to the tips callback only while the activity is alive.
     */
    @Override
    public void onLoadingState(boolean z, boolean z2) {
        if (getActivity() != null && !getActivity().isFinishing() && this.pageCallback != null) {
            this.pageCallback.onLoadFinished(z, z2);
        }
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Overridable; initData installs the result on the RecyclerView and onDestroy removes it.
     */
    public RecyclerView.OnScrollListener createScrollListener(PageDataSource pageDataSource) {
        return new LoadMoreScrollListener(this, getDataSource());
    }

    @Override
    public void setRefreshing(boolean z) {
        RefreshStateHelper.notifyState(this, z);
    }

    /**
     * True only while the root view sits in a parent; detach makes it false.
     */
    public boolean hasAttachedView() {
        View view = this.mRootView;
        return view != null && view.getParent() != null;
    }

    /**
     * Overridable gate. With false, pull-to-refresh stops at once and setRefreshingAnimated does
     * nothing.
     */
    public boolean canRefresh() {
        return true;
    }

    public List<View> getFooters() {
        return null;
    }

    public List<View> getHeaders() {
        return null;
    }

    /**
     * Default vertical list. updateItems restores the scroll position on prepends only for
     * LinearLayoutManager types such as this one.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new VerticalLayoutManager(this, this.context);
    }

    @Override
    public View getExtraTipsView() {
        return TipsViewFactory.createView(this);
    }

    /**
     * Undoes the wiring from initData: unregistering stops load callbacks from reaching this page,
     * and clearing the adapter releases the item views. The state falls back to CREATED, so a
     * later DESTROY event is ignored, and mRootView stays for reuse.
     */
    public void onDestroy() {
        RecyclerView recyclerView = this.mRecyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this.scrollListener);
            this.mRecyclerView.clearOnChildAttachStateChangeListeners();
        }
        PageDataSource<?, MODEL> pageDataSource = this.dataSource;
        if (pageDataSource != null) {
            pageDataSource.unregisterObserver(this);
        }
        RecyclerView recyclerView2 = this.mRecyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(null);
        }
        RxUtils.dispose(this.lifecycleSubscription);
        this.lifecycleState = 1;
    }

    /**
     * Hides only a page that is user-visible and shown; it passes true, while setUserVisibleHint
     * passes false.
     */
    public void onPause() {
        if (isViewCreated() && this.userVisible && this.isVisible) {
            setInvisible(true);
        }
    }

    /**
     * Shows the page on resume only when the user-visible hint is set.
     */
    public void onResume() {
        if (isViewCreated() && this.userVisible && !this.isVisible) {
            setVisible(true);
        }
    }

    public LayoutManagerProvider createPageCallback() {
        return new TipsPresenter(this);
    }

    public void setArguments(Bundle bundle) {
        this.arguments = bundle;
    }

    /**
     * Overridable; the base versions only flip isVisible and ignore the flag.
     */
    public void setInvisible(boolean animated) {
        this.isVisible = false;
    }

    public void setVisible(boolean animated) {
        this.isVisible = true;
    }

    /**
     * The hint takes effect at once only while RESUMED with a view; otherwise it is stored for
     * onResume and onPause to act on.
     */
    public void setUserVisibleHint(boolean z) {
        this.userVisible = z;
        if (isViewCreated() && this.lifecycleState == 5) {
            if (this.userVisible && !this.isVisible) {
                setVisible(false);
            } else if (!this.userVisible && this.isVisible) {
                setInvisible(false);
            }
        }
    }

    /**
     * The given view must be a ViewGroup; the lifecycle follows the fragment.
     */
    public void attachFragmentView(Fragment fragment, View view) {
        attachFragment(fragment);
        attachView((ViewGroup) view);
    }

    /**
     * Search order: a refresh_layout inside the root, then the root itself, then the nearest
     * ancestor unless the layout is optional; returns null when none matches.
     */
    private RefreshLayout2 findRefreshLayout() {
        RefreshLayout2 refreshLayout2 = (RefreshLayout2) this.mRootView.findViewById(R.id.refresh_layout);
        if (refreshLayout2 == null) {
            if (getView() instanceof RefreshLayout2) {
                return (RefreshLayout2) getView();
            }
            if (isRefreshLayoutOptional()) {
                return null;
            }
            for (ViewParent parent = getView().getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof RefreshLayout2) {
                    return (RefreshLayout2) parent;
                }
            }
        }
        return refreshLayout2;
    }

    private void updateItems(boolean refresh, int position) {
        if (refresh) {
            PageDataSource<?, MODEL> pageDataSource = this.dataSource;
            // Full replacement, unless the source is a PagedDataSource that does not replace on
            // refresh.
            if (!(pageDataSource instanceof PagedDataSource) || ((PagedDataSource) pageDataSource).replacesOnRefresh()) {
                this.listAdapter.setList(this.dataSource.getItems());
                if (isDiffEnabled()) {
                    DiffUtil.Callback diffItems = diffItems(this.listAdapter.getList(), this.dataSource.getItems());
                    if (diffItems != null) {
                        DiffUtil.calculateDiff(diffItems, true).dispatchUpdatesTo(this.listAdapter);
                    } else {
                        this.listAdapter.notifyDataSetChanged();
                    }
                }
                this.listAdapter.notifyDataSetChanged();
                return;
            }
            // items were prepended: keep the first visible item in place
            int size = this.dataSource.getItems().size() - this.listAdapter.getList().size();
            // Growth in count is treated as items added at the front; only a positive difference
            // triggers an insert notification.
            this.listAdapter.setList(this.dataSource.getItems());
            if (size > 0) {
                if (this.mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    // Example: 20 items shown and 25 after the refresh gives 5 new. With first
                    // visible item 3 at top -12 and one header, the list scrolls to 3 + 1 + 5 = 9
                    // at offset -12, so the same item stays in place.
                    int dK = ((LinearLayoutManager) this.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    View findViewByPosition = this.mRecyclerView.getLayoutManager().findViewByPosition(dK);
                    int top = findViewByPosition != null ? findViewByPosition.getTop() : 0;
                    getPresenterAdapter().setList(this.dataSource.getItems());
                    if (size > 0) {
                        getPresenterAdapter().notifyItemsInserted(0, size);
                        ((LinearLayoutManager) this.mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(dK + getAdapter().getHeaderCount() + size, top);
                        return;
                    }
                    return;
                }
                // Without a LinearLayoutManager the insert is notified but the scroll position is
                // not restored.
                this.listAdapter.notifyItemsInserted(0, size);
            }
        } else if (!isAppendMode() || position > this.dataSource.getItems().size()) {
            // A non-refresh load appends from position. When append mode is off or position is
            // past the source size, the whole list is replaced instead; position equal to the size
            // appends nothing.
            this.listAdapter.setList(this.dataSource.getItems());
            this.listAdapter.notifyDataSetChanged();
        } else {
            this.listAdapter.addAll(this.dataSource.getItems().subList(position, this.dataSource.getItems().size()));
        }
    }

    /**
     * RecyclerView does not accept adapter changes while it computes a layout, so the update is
     * posted as a DeferredScrollTask carrying the position.
     */
    private void updateItemsSafely(boolean z, int i) {
        if (this.mRecyclerView.isComputingLayout()) {
            this.mRecyclerView.post(new DeferredScrollTask(this, i));
        } else {
            updateItems(z, i);
        }
    }

    /**
     * Walks the ContextWrapper chain to the first Activity; returns null for a context that has
     * none, such as the application context.
     */
    private Activity findActivity() {
        Context context2 = this.context;
        while (context2 instanceof ContextWrapper) {
            if (context2 instanceof Activity) {
                return (Activity) context2;
            }
            context2 = ((ContextWrapper) context2).getBaseContext();
        }
        if (context2 instanceof Activity) {
            return (Activity) context2;
        }
        return null;
    }

    /**
     * Overridable hooks with their defaults: refresh on, refresh layout required, load on attach,
     * no diffing, append mode on.
     */
    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isRefreshLayoutOptional() {
        return false;
    }

    public boolean shouldLoadOnAttach() {
        return true;
    }

    public boolean isDiffEnabled() {
        return false;
    }

    public DiffUtil.Callback diffItems(List<MODEL> list, List<MODEL> list2) {
        return null;
    }

    public boolean isAppendMode() {
        return true;
    }

    /**
     * An override must still contain a recycler_view.
     */
    public int getLayoutResId() {
        return R.layout.list_layout;
    }

    public RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    /**
     * Subclasses supply the adapter and the data source; initData calls createListAdapter first.
     */
    public abstract PresenterAdapter<MODEL> createListAdapter();

    public abstract PageDataSource<?, MODEL> createDataSource();
}
