/*
 * Indexed read access to ListItem rows, plus listener registration for changes.
 */
package app.recycler.source;

import app.recycler.item.ListItem;

import java.util.List;

public interface DataSource<E extends ListItem> extends DataObserver.ListenerRegistry {
    E get(int index);

    List<E> getList();

    int getSize();
}
