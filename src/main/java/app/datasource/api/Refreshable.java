package app.datasource.api;

/**
 * Follows the loading of a PageDataSource. isInitial is true for the first page or a reload.
 */
public interface Refreshable {
    /** A load began; fromCache is true when the first page is first read from the cache. */
    default void onStatusChanged(boolean isInitial, boolean fromCache) {
    }

    /** A page arrived; hasMore says whether another page can be loaded. */
    default void onDataLoaded(boolean isInitial, boolean hasMore) {
    }

    /** The load failed, or was cancelled (error null). */
    default void onLoadError(boolean isInitial, Throwable error) {
    }
}
