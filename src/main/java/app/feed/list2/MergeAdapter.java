/*
 * Shows several child adapters as one list. ranges holds each child's inclusive span of merged
 * positions, in child order, and totalCount their sum; a position is mapped back by binary search
 * and made local by subtracting the span's start. View types encode the child's hashCode shifted
 * left four bits plus the child's own type, so creation and recycling can decode the owner. One
 * shared observer watches every child, and any child change rebuilds all ranges and notifies the
 * whole list.
 */
package app.feed.list2;

import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.functional.ValueCallback2;

import java.util.ArrayList;
import java.util.List;

/**
 * 多Adapter合并。
 * <p></p>MergeAdapter通过对内部Adapter列表的逐个索引来实现整体数据的排布：
 * <ol><li>通过数字索引，得到index在哪个子Adapter的范围</li><li>在数据绑定(bind阶段)，将位置映射到子Adapter内部，
 * 即减去子Adapter的起始偏移</li><li>创建(createViewHolder阶段)会通过ViewType区分当前创建的类型来自于哪个子Adapter</li>
 * <li>在回收(recycle阶段)，先找到其子Adapter，由子Adapter决定真正的回收动作</li></ol>
 */
public class MergeAdapter extends RecyclerView.Adapter<MergeAdapter.WrappedViewHolder> {

    /**
     * Shares the child holder's itemView, so the child's view is what appears on screen, while the
     * child keeps binding and recycling its own innerHolder.
     */
    public static class WrappedViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView.ViewHolder innerHolder;

        public WrappedViewHolder(RecyclerView.ViewHolder holder) {
            super(holder.itemView);
            innerHolder = holder;
        }
    }

    /**
     * Every child notification, however fine-grained, becomes a full range rebuild plus
     * notifyDataSetChanged. The payload variant rebuilds twice, once through the two-argument
     * overload.
     */
    private class MergeDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            MergeAdapter.refreshFromObserver(MergeAdapter.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            MergeAdapter.refreshFromObserver(MergeAdapter.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            MergeAdapter.refreshFromObserver(MergeAdapter.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
            MergeAdapter.refreshFromObserver(MergeAdapter.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            MergeAdapter.refreshFromObserver(MergeAdapter.this);
        }

        @Override
        public void onChanged() {
            MergeAdapter.refreshFromObserver(MergeAdapter.this);
        }
    }

    public List<RecyclerView.Adapter> adapters = new ArrayList<>();
    public List<Pair<Integer, Integer>> ranges = new ArrayList<>();
    public int totalCount;
    /**
     * Keyed by typeKeyOf(child); the same key indexes both callback arrays below.
     */
    public SparseArray<RecyclerView.Adapter> adaptersByKey = new SparseArray<>();
    public SparseArray<ValueCallback2<? extends RecyclerView.Adapter>> destroyCallbacks = new SparseArray<>();
    public SparseArray<ValueCallback2<? extends RecyclerView.ViewHolder>> attachCallbacks = new SparseArray<>();

    public RecyclerView.AdapterDataObserver dataObserver = new MergeDataObserver();

    private static void refreshFromObserver(MergeAdapter mergeAdapter) {
        mergeAdapter.rebuildRanges();
    }

    private void rebuildRanges() {
        ranges.clear();
        int preCount = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            int curCount = preCount + adapter.getItemCount();
            // With child counts 3, 0 and 5, the pairs are (0,2), (3,2) and (3,7), and totalCount
            // is 8. An empty child gets last = first - 1, a pair no position can fall inside.
            ranges.add(new Pair<>(preCount, curCount - 1));// 左闭右闭区间
            preCount = curCount;
        }
        totalCount = preCount;
        notifyDataSetChanged();
    }

    /**
     * Binary search works because starts never decrease along ranges. For position 3 in the
     * example above, the middle pair (3,2) ends before 3, so the search moves right and returns
     * index 2. Positions outside every pair give -1.
     */
    private int findAdapterIndex(int pos) {
        int iStart = 0;
        int iEnd = ranges.size() - 1;
        int iMid = 0;
        while (iStart <= iEnd) {
            iMid = (iStart + iEnd) / 2;
            Pair<Integer, Integer> range = ranges.get(iMid);
            if (range.first > pos) {// 在<range.start的一侧
                iEnd = iMid - 1;
                continue;
            }
            if (range.second < pos) {// 在>range.end的一侧
                iStart = iMid + 1;
                continue;
            }
            return iMid;
        }
        return -1;
    }

    /**
     * 计算子Adapter的ViewType映射的起始值
     * @param adapter 子Adapter
     * @return 子Adapter的ViewType映射的起始KEY
     */
    private int typeKeyOf(RecyclerView.Adapter adapter) {
        // A hashCode of 0x1234 gives the key 0x12340, and child type 3 encodes as 0x12343; & 15
        // recovers 3 and the key. This round-trips only when each child's view types lie in 0..15.
        return adapter.hashCode() << 4;
    }

    public <VH extends RecyclerView.ViewHolder,T extends RecyclerView.Adapter<VH>> void addAdapter(@NonNull T adapter, ValueCallback2<T> destroyCallback , ValueCallback2<VH> attachCallback) {
        // Duplicates are found by equals through indexOf and rejected before any map is touched.
        if (adapters.indexOf(adapter) != -1) {
            throw new IllegalStateException("duplicate adapter!");
        }
        adapters.add(adapter);
        adaptersByKey.put(typeKeyOf(adapter), adapter);
        if (destroyCallback != null)
            destroyCallbacks.put(typeKeyOf(adapter), destroyCallback);
        if (attachCallback != null)
            attachCallbacks.put(typeKeyOf(adapter), attachCallback);
        try {
            //noinspection unchecked
            adapter.registerAdapterDataObserver(dataObserver);
        } catch (Exception e) {
            // ignore:
            // when the observer is already registered,
            // exception will be thrown here
        }
        rebuildRanges();
    }

    public void removeAdapter(RecyclerView.Adapter adapter) {
        // Later children shift down once ranges are rebuilt; a failing unregister is ignored.
        adapters.remove(adapter);
        adaptersByKey.remove(typeKeyOf(adapter));
        destroyCallbacks.remove(typeKeyOf(adapter));
        try {
            adapter.unregisterAdapterDataObserver(dataObserver);
        } catch (Exception ignore) {
        }
        rebuildRanges();
    }

    /**
     * 解除所有子Adapter之间的绑定关系
     */
    public void destroy() {
        if (adapters == null) {
            return;
        }
        // Runs each child's destroy callback with that child and swallows any error. Children stay
        // in the list and stay observed.
        for (RecyclerView.Adapter adapter : adapters) {
            final ValueCallback2 callback = destroyCallbacks.get(typeKeyOf(adapter));
            if (callback != null) {
                //noinspection unchecked
                try {
                    callback.accept(adapter);
                } catch (Throwable ignore) {
                    // may be the adapter not valid
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Before the children hear of the attach, every wrapped holder already on screen goes to
        // its owning child's attach callback. The owner is found by decoding the key from the
        // holder's view type.
        final int visibleChildCount = recyclerView.getChildCount();
        for (int i = 0; i < visibleChildCount; i++) {
            final View visibleItemView = recyclerView.getChildAt(i);
            final RecyclerView.ViewHolder visibleViewHolder = recyclerView.getChildViewHolder(visibleItemView);
            if (visibleViewHolder instanceof WrappedViewHolder) {
                final int visibleItemViewType = visibleViewHolder.getItemViewType();
                final int visibleTypeHeadKey = visibleItemViewType - (visibleItemViewType & 15);
                final ValueCallback2 attachCall = attachCallbacks.get(visibleTypeHeadKey);
                if (attachCall != null) {
                    //noinspection unchecked
                    try {
                        attachCall.accept(((WrappedViewHolder) visibleViewHolder).innerHolder);
                    } catch (Throwable ignore) {
                        // may the adapter not valid
                    }
                }
            }
        }
        if (adapters == null) {
            return;
        }
        for (RecyclerView.Adapter adapter: adapters) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    /**
     * 返回值 = 子Adapter的起始KEY + 子Adapter自身的ViewType(占低4位)
     */
    @Override
    public int getItemViewType(int position) {
        // With ranges (0,2) and (3,7), position 5 falls in child 1 at local position 5 - 3 = 2.
        // The result is that child's key plus its type at 2; a position outside every range yields
        // -1.
        int adapterIdx = findAdapterIndex(position);
        if (adapterIdx == -1) {
            return -1;
        }
        RecyclerView.Adapter adapter = adapters.get(adapterIdx);
        int typeKeyHead = typeKeyOf(adapter);
        int itemViewType = adapter.getItemViewType(position - ranges.get(adapterIdx).first);
        return typeKeyHead + itemViewType;
    }

    @Override
    public WrappedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Splits the type into the child's raw type in the low 4 bits and the key in the rest.
        // Without a child under the key, the result is null.
        final int rawItemViewType = viewType & 15;
        final int typeKeyHead = viewType - rawItemViewType;
        final RecyclerView.Adapter<?> targetAdapter = adaptersByKey.get(typeKeyHead);

        final RecyclerView.ViewHolder innerHolder = targetAdapter == null
                ? null
                : targetAdapter.createViewHolder(parent, rawItemViewType);
        return innerHolder != null ? new WrappedViewHolder(innerHolder) : null;
    }

    @Override
    public void onBindViewHolder(WrappedViewHolder holder, int position) {
        if (holder == null) return;

        int adapterIdx = findAdapterIndex(position);
        if (adapterIdx == -1) {
            return;
        }
        Pair<Integer, Integer> range = ranges.get(adapterIdx);
        RecyclerView.Adapter adapter = adapters.get(adapterIdx);
        // The child binds its inner holder at the child-local position; null holders and unmapped
        // positions are skipped.
        adapter.bindViewHolder(holder.innerHolder, position - range.first);
    }

    @Override
    public void onViewRecycled(WrappedViewHolder holder) {
        if (adapters == null) {
            return;
        }
        // The owning child is found from the view type alone, and errors it throws are swallowed.
        final int visibleItemViewType = holder.getItemViewType();
        final int visibleTypeHeadKey = visibleItemViewType - (visibleItemViewType & 15);
        final RecyclerView.Adapter adapter = adaptersByKey.get(visibleTypeHeadKey);
        if (adapter != null) {
            //noinspection unchecked
            try {
                adapter.onViewRecycled(holder.innerHolder);
            } catch (Throwable ignore) {
                // may be the adapter not valid
            }
        }
    }
}
