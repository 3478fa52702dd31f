/*
 * Remembers, for each new item, the old item it replaced, so a rebind can animate from old to new.
 * Also keeps a list of holders whose view animations can be cancelled. Change lookup only takes
 * effect once an ItemAnimation is set.
 */
package app.feed.list2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeTracker<T> {
    /**
     * Keyed by the new item and holding the old one, so the lookup at bind time uses the item
     * being bound; keys depend on the items' equals and hashCode.
     */
    public Map<T, T> changeMap = new HashMap<>();
    public ItemAnimation itemAnimator;

    public List<RecyclerView.ViewHolder> pendingHolders = new ArrayList<>();

    public void addChange(T prev, T cur) {
        changeMap.put(cur, prev);
    }

    public T removeChange(T cur) {
        return changeMap.remove(cur);
    }

    /**
     * Cancels only holders that were earlier passed to trackHolder; any other holder is left
     * untouched.
     */
    public void cancelAnimation(RecyclerView.ViewHolder holder) {
        int index = pendingHolders.indexOf(holder);
        if (index != -1) {
            pendingHolders.remove(index);
            holder.itemView.animate().cancel();
        }
    }

    public void trackHolder(RecyclerView.ViewHolder holder) {
        pendingHolders.add(holder);
    }

    public ItemAnimation getItemAnimator() {
        return itemAnimator;
    }

    public void setItemAnimator(ItemAnimation itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    public boolean isActive() {
        return itemAnimator != null;
    }
}
