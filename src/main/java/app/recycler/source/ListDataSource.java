/*
 * ArrayList-backed DataSource that notifies its ListenerManager after each bulk change. It passes
 * true when setAll replaces the contents and false when addAll appends to them.
 */
package app.recycler.source;

import androidx.annotation.NonNull;

import app.recycler.item.ListItem;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListDataSource<E extends ListItem> implements DataSource<E> {
    public final List<E> mList = new ArrayList<>();
    public final app.recycler.source.ListenerManager mManager = new ListenerManager();

    public void addAll(@NonNull Collection<? extends E> collection) {
        mList.addAll(collection);
        mManager.onChanged(false);
    }

    public void setAll(@NonNull Collection<? extends E> collection) {
        mList.clear();
        mList.addAll(collection);
        mManager.onChanged(true);
    }

    @Override
    public void removeListener(DataObserver listener) {
        mManager.removeListener(listener);
    }

    @Override
    public void addListener(DataObserver listener) {
        mManager.addListener(listener);
    }

    @Override
    public E get(int index) {
        // Only the upper bound is checked, and it throws IllegalArgumentException; a negative
        // index fails in ArrayList.get instead.
        Preconditions.checkArgument(index < getSize(), "index 大小错误");
        return mList.get(index);
    }

    @Override
    public List<E> getList() {
        // This is the live backing list, so changes made through it send no notification.
        return mList;
    }

    @Override
    public int getSize() {
        return mList.size();
    }
}
