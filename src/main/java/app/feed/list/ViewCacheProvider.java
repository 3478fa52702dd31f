/*
 * Supplies a ViewCache to callers through a single getter.
 */
package app.feed.list;

public interface ViewCacheProvider {
    ViewCache getViewCache();
}
