/*
 * Data source that lays out header items, then the main list, then footer items as one index
 * space, with each ListItem wrapped in a WrappedItem. get stamps each returned item with its
 * main-list index (NO_INDEX for headers and footers) and its overall index. Every mutation
 * notifies listeners through mManager, passing true only when setAll2 replaces the main list.
 */
package app.recycler.section;

import androidx.annotation.NonNull;

import app.recycler.item.ListItem;
import app.recycler.source.ListDataSource;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeaderFooterAdapter extends ListDataSource<WrappedItem> {
    public static final int NO_INDEX = -1;
    public final List<WrappedItem> mFooter = new ArrayList();
    public final List<WrappedItem> mHeader = new ArrayList();

    /**
     * An item that is already a WrappedItem is added as the same instance, not copied.
     */
    public void addAll2(@NonNull Collection<? extends ListItem> collection) {
        for (ListItem item : collection) {
            ((List) this.mList).add(WrappedItem.wrap(item));
        }
        this.mManager.onChanged(false);
    }

    public void setAll2(@NonNull Collection<? extends ListItem> collection) {
        ((List) this.mList).clear();
        for (ListItem item : collection) {
            ((List) this.mList).add(WrappedItem.wrap(item));
        }
        this.mManager.onChanged(true);
    }

    public final void addFooter(ListItem item) {
        this.mFooter.add(WrappedItem.wrap(item));
        this.mManager.onChanged(false);
    }

    public final void addHeader(ListItem item) {
        this.mHeader.add(WrappedItem.wrap(item));
        this.mManager.onChanged(false);
    }

    public final void removeFooter(ListItem item) {
        // Removal matches by WrappedItem.equals, which also compares both indexes. If nothing
        // matches, the list stays unchanged but listeners are still notified.
        this.mFooter.remove(WrappedItem.wrap(item));
        this.mManager.onChanged(false);
    }

    public final void removeHeader(ListItem item) {
        this.mHeader.remove(WrappedItem.wrap(item));
        this.mManager.onChanged(false);
    }

    @Override
    public int getSize() {
        return this.mFooter.size() + ((super.getSize() + this.mHeader.size()));
    }

    // Index layout: headers, then list items, then footers.
    @Override
    public WrappedItem get(int index) {
        // Example with 2 headers, 3 list items and 1 footer: index 1 gives header 1 stamped (-1,
        // 1), index 4 gives list item 2 stamped (2, 4), and index 5 gives footer 0 stamped (-1,
        // 5). Only the upper bound is checked here, so a negative index fails later in List.get
        // with IndexOutOfBoundsException.
        Preconditions.checkArgument(index < getSize(), "index 大小错误");
        if (index < this.mHeader.size()) {
            return this.mHeader.get(index).setIndexes(NO_INDEX, index);
        }
        int i = index - this.mHeader.size();
        if (i < this.mList.size()) {
            return this.mList.get(i).setIndexes(i, index);
        }
        i -= this.mList.size();
        if (i >= this.mFooter.size()) {
            throw new IllegalStateException("index 不在范围中");
        }
        return this.mFooter.get(i).setIndexes(NO_INDEX, index);
    }

    public HeaderFooterAdapter(List<WrappedItem> items, List<WrappedItem> headers, List<WrappedItem> footers) {
        super();
        this.mList.addAll(items);
        this.mHeader.addAll(headers);
        this.mFooter.addAll(footers);
    }

    public HeaderFooterAdapter() {

    }
}
