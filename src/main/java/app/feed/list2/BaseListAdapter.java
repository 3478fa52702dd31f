/*
 * Generic RecyclerView adapter backed by one ArrayList. The add, remove, set and clear helpers
 * change the list and then send the matching fine-grained notification, while getItemCount,
 * getItem and indexOf read the same list. A set of keys implements AutoLogRecorder by remembering
 * which log keys were recorded; clearing or replacing the list empties that set too.
 */
package app.feed.list2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.autolog.AutoLogRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements AutoLogRecorder {
    public final List<T> mList = new ArrayList<>();

    public HashSet<String> recordedKeys = new HashSet<>();

    @Override
    public void recordKey(String key) {
        recordedKeys.add(key);
    }

    @Override
    public boolean isRecorded(String key) {
        // The literal key NO_NEED_RECORD counts as recorded without being stored.
        return recordedKeys.contains(key) || "NO_NEED_RECORD".equals(key);
    }

    public BaseListAdapter<T, VH> add(@NonNull T item) {
        mList.add(item);
        if (mList.size() > 0) {
            notifyItemInserted(mList.size() - 1);
        }
        return this;
    }

    public BaseListAdapter<T, VH> addAll(int pos, @NonNull Collection<T> items) {
        mList.addAll(pos, items);
        notifyItemRangeInserted(pos, items.size());
        return this;
    }

    public BaseListAdapter<T, VH> addAll(@NonNull Collection<T> items) {
        // pos is the size before appending, so a three-item list receiving two items notifies an
        // insert at 3 with count 2.
        int pos = mList.size() > 0 ? mList.size() : 0;
        mList.addAll(items);
        if (pos >= 0) {
            notifyItemRangeInserted(pos, items.size());
        }
        return this;
    }

    public BaseListAdapter<T, VH> addAll(@NonNull T[] items) {
        int pos = mList.size() > 0 ? mList.size() : 0;
        mList.addAll(Arrays.asList(items));
        if (pos >= 0) {
            notifyItemRangeInserted(pos, items.length);
        }
        return this;
    }

    public BaseListAdapter<T, VH> remove(T item) {
        // The index is read before removal so the notification uses the item's old position. An
        // item absent from the list gives -1, and nothing is notified.
        int pos = mList.indexOf(item);
        mList.remove(item);
        if (pos != -1) {
            notifyItemRemoved(pos);
        }
        return this;
    }

    public BaseListAdapter<T, VH> remove(int pos) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException from the list.
        mList.remove(pos);
        notifyItemRemoved(pos);
        return this;
    }

    public BaseListAdapter<T, VH> clear() {
        // The old size is captured first because the removal notice must cover every row that
        // existed.
        int prevSize = mList.size();
        mList.clear();
        recordedKeys.clear();
        notifyItemRangeRemoved(0, prevSize);
        return this;
    }

    public BaseListAdapter<T, VH> set(int pos, @NonNull T item) {
        mList.set(pos, item);
        notifyItemChanged(pos);
        return this;
    }

    public BaseListAdapter<T, VH> add(int pos, @NonNull T item) {
        mList.add(pos, item);
        notifyItemInserted(pos);
        return this;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItemOrNull(int pos) {
        return getItem(pos);
    }

    @Nullable
    public T getItem(int pos) {
        // Out-of-range positions, negative ones included, yield null instead of throwing.
        return (pos >= 0 && pos < mList.size()) ? mList.get(pos) : null;
    }

    public int indexOf(T item) {
        return mList.indexOf(item);
    }

    public List<T> getList() {
        // Returns the live backing list; changes made through it bypass the adapter notifications.
        return mList;
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }



    /**
     * Replaces the contents and resets recorded keys but sends no change notification. The display
     * updates only once the caller notifies the adapter.
     */
    public void setList(List<T> list) {
        if (list == null) {
            throw new IllegalArgumentException("can not set null list");
        }
        this.mList.clear();
        recordedKeys.clear();
        this.mList.addAll(list);
    }
}
