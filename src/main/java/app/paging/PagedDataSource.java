/*
 * Keeps a growing list of items loaded page by page from an RxJava Observable that subclasses
 * supply through createDataSource(), and tells registered Refreshable observers about state
 * changes, loaded data and errors. load() and loadPrevious() decide whether a load may start, then
 * either subscribe to the source directly or, for the first async load, submit work to a shared
 * executor. Results come back through the consumers built with this instance and through
 * requestPage(), onLoadComplete() and the completion object. The flags requesting, loading,
 * loadingPrevious and hasMore decide which loads may start, and cancel(), onError() and
 * removeObserver() reset them. workerHandler posts run on the main looper.
 */
package app.paging;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.datasource.api.PageDataSource;
import app.datasource.api.Refreshable;
import app.thread.AppSchedulers;
import app.thread.ThreadPool;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unused")
public abstract class PagedDataSource<PAGE, MODEL> implements PageDataSource<PAGE, MODEL> {
    /**
     * One executor is shared by every instance and is used only for the background first load
     * started from loadInBackground().
     */
    public static final ExecutorService fetchExecutor = ThreadPool.create("retrofit-page-list");//默认线程池
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<Refreshable> mObservers;
    public final List<MODEL> mItems;
    public boolean hasMore = true;
    public boolean hasPrevious = false;
    public PAGE currentPage;
    public boolean requesting;
    public boolean loading;
    public boolean initialLoad;
    /** True while the page before the first one held loads (see loadPrevious()). */
    public boolean loadingPrevious;
    public Observable<PAGE> dataSource;
    public Future future;
    public Disposable disposable;
    /**
     * Built on the main looper, so pages posted by postPageToMain() are handled on the main
     * thread, and cancel() can drop pending posts by clearing this handler.
     */
    public final Handler workerHandler = new Handler(mainHandler.getLooper());
    /**
     * Both consumers are created once, each holding a reference to this instance, and are reused
     * for every subscription made in subscribeToSource().
     */
    public final Consumer<PAGE> onNextAction = new PageConsumer(this);
    public final Consumer<? super Throwable> onErrorAction = new ErrorConsumer(this);

    public PagedDataSource() {
        mItems = new ArrayList<>();
        mObservers = new ArrayList<>();
    }

    public PagedDataSource(List<MODEL> items, PAGE page, boolean hasMore, boolean hasPre) {
        this.hasMore = hasMore;
        this.hasPrevious = hasPre;
        mItems = items;
        currentPage = page;
        mObservers = new ArrayList<>();
    }

    public boolean isReloadable() {
        return true;
    }

    //true:异步去加载，false:同步加载
    public boolean isAsyncLoad() {
        return false;
    }

    /**
     * Default false; when a subclass returns true, a null page from the server makes requestPage()
     * subscribe to the source again.
     */
    public boolean shouldRetryOnEmpty() {
        return false;
    }

    @Override
    public void addAll(List<MODEL> items) {
        mItems.addAll(items);
    }

    @Override
    public void addAllAt(int position, List<MODEL> items) {
        mItems.addAll(position, items);
    }

    public final boolean isLoading() {
        return loading;
    }

    @Override
    public final boolean isEmpty() {
        return mItems.isEmpty();
    }

    public final boolean isInitialState() {
        // True before any page is set, and again after invalidate() sets loading, so a refresh is
        // reported to observers as an initial load.
        return currentPage == null || loading;
    }

    @Override
    public final boolean hasMore() {
        return hasMore;
    }

    @Override
    public final boolean hasPrevious() {
        return hasPrevious;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

    @Override
    public final void add(MODEL item) {
        mItems.add(item);
    }

    @Override
    public final void add(int position, MODEL item) {
        mItems.add(position, item);
    }

    @Override
    public void set(int position, MODEL item) {
        mItems.set(position, item);
    }

    @Override
    public void cancel() {
        // While a request is in flight, or when the list is at its end and not invalidated,
        // observers first get onLoadError with a null throwable, and only then is the state reset.
        if (requesting || (!hasMore() && !isLoading())) {
            onError(null);
        }
        if (future != null) {
            future.cancel(true);
            future = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Removes page posts that would otherwise still be delivered after cancellation.
        workerHandler.removeCallbacksAndMessages(null);
        requesting = false;
        loading = false;
        dataSource = null;
    }

    @Override
    public void clear() {
        mItems.clear();
    }

    public final int getCount() {
        return mItems.size();
    }

    @Override
    public final List<MODEL> getItems() {
        return mItems;
    }

    @Override
    public final void invalidate() {
        // Only marks the list for reload. The flag lets load() pass its guard even when hasMore is
        // false.
        loading = true;
    }

    public PAGE computeKey() throws Exception {
        return null;
    }

    @Override
    public final void load() {
        // Skips the call while a request runs, and once the end is reached unless invalidate() set
        // loading. Example: with hasMore false and loading false it returns at once; after
        // refresh(), loading is true and the load goes on.
        if (requesting || (!hasMore && !loading)) {
            return;
        }
        dataSource = createDataSource();
        // A null source marks the list as complete without notifying observers.
        if (dataSource == null) {
            hasMore = false;
            return;
        }
        requesting = true;
        // Only the first load of a fresh or invalidated list may go to the executor; every later
        // page subscribes directly.
        if (isInitialState() && isAsyncLoad()) {
            initialLoad = true;
            loadInBackground();
        } else {
            initialLoad = false;
            subscribeToSource();
        }
    }

    /**
     * Loads the page before the first one held, when there is one. createDataSource() and
     * onPageResult() tell it from a next page by isLoadingPrevious().
     */
    public final void loadPrevious() {
        if (requesting || !hasPrevious) {
            return;
        }
        // Set before createDataSource() so the subclass can tell from isLoadingPrevious() which
        // direction is wanted.
        loadingPrevious = true;
        dataSource = createDataSource();
        if (dataSource == null) {
            loadingPrevious = false;
            hasPrevious = false;
            return;
        }
        requesting = true;
        initialLoad = false;
        subscribeToSource();
    }

    public final boolean isLoadingPrevious() {
        return loadingPrevious;
    }

    public abstract Observable<PAGE> createDataSource();

    public void onError(Throwable e) {
        // Read before loading is cleared, because clearing it can change what isInitialState()
        // returns.
        boolean isInitial = isInitialState();
        requesting = false;
        loading = false;
        loadingPrevious = false;
        dataSource = null;
        for (Refreshable observer : mObservers) {
            observer.onLoadError(isInitial, e);
        }
    }

    @Override
    public void refresh() {
        invalidate();
        load();
    }

    public void onReleased() {
    }

    public abstract void onReset();

    @Override
    public final boolean remove(MODEL item) {
        return mItems.remove(item);
    }

    @Override
    public PAGE getCurrentPage() {
        return currentPage;
    }

    @Override
    public final void setCurrentPage(PAGE page) {
        currentPage = page;
    }

    @Override
    public final void addObserver(Refreshable observer) {
        mObservers.add(observer);
    }

    @Override
    public final void removeObserver(Refreshable observer) {
        mObservers.remove(observer);
        if (mObservers.isEmpty()) {
            if (dataSource != null) {
                dataSource = dataSource.unsubscribeOn(AppSchedulers.MAIN);
            }
            // With no observers left, a live subscription is dropped and the request flags are
            // cleared so that a later load() can start again.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                requesting = false;
                loadingPrevious = false;
            }
        }
    }

    private void loadInBackground() {
        notifyStateChanged(isInitialState(), true);
        // Observers are told a load has started before the work is submitted; the Future is kept
        // so cancel() can interrupt it.
        future = fetchExecutor.submit(new Announcement(this));
    }

    void subscribeToSource() {
        notifyStateChanged(isInitialState(), false);
        if (dataSource != null) {
            // The Disposable is kept so that cancel() and removeObserver() can end the
            // subscription.
            disposable = dataSource.subscribe(onNextAction, onErrorAction);
        } else {
            // With no source, the load completes at once with a null page that is not marked as
            // coming from the server.
            requestPage(null, false);
        }
    }

    void requestPage(final PAGE page, final boolean fromServer) {
        boolean complete = true;
        // An empty (null) server page subscribes again when shouldRetryOnEmpty() is true, and
        // marks the completion as not complete.
        if (fromServer && shouldRetryOnEmpty() && page == null) {
            subscribeToSource();
            complete = false;
        }
        onLoadComplete(page, new LoadCompletion(this, page, fromServer, complete));
    }

    public abstract void onPageResult(PAGE page, List<MODEL> datas, boolean fromServer);

    public abstract boolean isValidPage(PAGE page);

    /**
     * The default runs the completion immediately; an override can run it later or not at all,
     * which changes when page results reach the list.
     */
    public void onLoadComplete(final PAGE page, Completion completion) {
        if (completion != null) {
            completion.onComplete();
        }
    }

    public abstract boolean hasMoreAfter(PAGE page);

    private void notifyStateChanged(boolean isInitial, boolean isLoading) {
        for (Refreshable o : mObservers) {
            o.onStatusChanged(isInitial, isLoading);
        }
    }

    void notifyLoadingChanged(boolean isLoading, boolean hasMore) {
        for (Refreshable o : mObservers) {
            o.onDataLoaded(isLoading, hasMore);
        }
    }

    void postPageToMain(final PAGE page) {
        workerHandler.post(new PrimaryPayload(this, page));
    }

    public interface Completion {
        void onComplete();
    }
}
