package app.datasource.api;

import java.util.List;

/**
 * A list of items loaded page by page; observers hear when a page starts loading, arrives or
 * fails.
 */
public interface PageDataSource<PAGE, MODEL> {
    void load();

    void refresh();

    /** Marks the list for a reload from its first page on the next load(). */
    void invalidate();

    void cancel();

    boolean hasMore();

    boolean hasPrevious();

    boolean isEmpty();

    List<MODEL> getItems();

    PAGE getCurrentPage();

    void setCurrentPage(PAGE page);

    void add(MODEL item);

    void add(int position, MODEL item);

    void addAll(List<MODEL> items);

    void addAllAt(int position, List<MODEL> items);

    void set(int position, MODEL item);

    boolean remove(MODEL item);

    void clear();

    void addObserver(Refreshable observer);

    void removeObserver(Refreshable observer);
}
