/*
 * Base RecyclerView adapter that gives each view holder its own presenter and binds items through
 * it. onCreateViewHolder builds the view and a presenter, adds any factory-made tracked
 * presenters, and records the presenter in disposables. onBindViewHolder fills the holder's
 * params, then either binds directly or, when the ChangeTracker holds an old item for this one,
 * plays an out and in animation around the rebind. The attached flag is set and cleared by the
 * RecyclerView attach callbacks and gates every bind; detaching destroys all recorded presenters.
 */
package app.feed.list2;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.paging.list.ListLoadable;
import app.log2.SpaceShipLog;
import app.base.BaseFragment;
import app.feed.presenter.TrackedPresenter;

public abstract class PresenterAdapter<T> extends BaseListAdapter<T, PresenterViewHolder> {
    /**
     * Every presenter this adapter created, in creation order. disposeAll destroys them in that
     * order, and onViewRecycled checks this set so it unbinds only presenters the adapter owns.
     */
    public final Set<PresenterV2> disposables = new LinkedHashSet<>();
    public BaseFragment fragment;
    public boolean attached;
    public ChangeTracker<T> changes = new ChangeTracker<>();
    public ListLoadable pageList;
    public PresenterFactory mFactory;
    /**
     * One map handed by reference to every holder's params, so later puts are visible to holders
     * already bound. putExtraAt stores under the index's decimal string; for example, index 3
     * becomes key "3".
     */
    public final Map<String, Object> mExtras = new HashMap<>();

    /**
     * Static accessor so PendingAnimationListener can check the flag.
     */
    public static boolean isAttached(PresenterAdapter adapter) {
        return adapter.attached;
    }

    public void disposeAll() {
        for (PresenterV2 disposable : disposables) {
            if (disposable != null) {
                disposable.destroy();
            }
        }
        // Clearing after destroying means a second disposeAll does not destroy the same presenters
        // again.
        disposables.clear();
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void putExtraAt(int index, Object data) {
        mExtras.put(String.valueOf(index), data);
    }

    public void putExtra(String key, Object data) {
        mExtras.put(key, data);
    }

    /**
     * Stored under cur; the next bind of an item equal to cur animates from prev, but only if an
     * ItemAnimation has been set.
     */
    public void registerChange(T prev, T cur) {
        changes.addChange(prev, cur);
    }

    @Override
    public final PresenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createView(parent, viewType);
        PlainListPage presenter = createPresenter(viewType);
        if (mFactory != null) {
            TrackedPresenter[] trackedPresenters = mFactory.createPresenters(viewType);
            for (TrackedPresenter trackedPresenter : trackedPresenters) {
                presenter.add(trackedPresenter);
            }
        }
        // Recorded so that a detach can destroy it and recycling can unbind it.
        disposables.add(presenter);
        return new PresenterViewHolder(view, presenter);
    }

    public abstract View createView(ViewGroup parent, int viewType);

    public abstract PlainListPage createPresenter(int viewType);

    public static void applyBinding(PresenterAdapter adapter, Object item, Object payload, PresenterViewHolder holder) {
        adapter.bindItem(item, payload, holder);
    }

    @Override
    public final void onBindViewHolder(PresenterViewHolder holder, int position) {
        // Stores the item and its position under two view tags so they can be read back from the
        // item view.
        holder.itemView.setTag(R.id.JHg, getItem(position));
        holder.itemView.setTag(R.id.KHg, position);
        holder.setFragment(fragment);
        holder.setDetailPageList(pageList);
        holder.setAdapterPosition(position);
        holder.setExtras(mExtras);
        // Passes the view type as the second argument. The default createPayload returns null, so
        // bindItem then uses the bind overloads without a payload.
        Object payload = createPayload(holder.params, holder.getItemViewType());
        T item = getItem(position);
        //获取通知变化抛动画
        if (changes.isActive()) {
            // Removing the entry consumes it, so a later bind of the same item binds normally
            // without animating.
            T prev = changes.removeChange(item);
            if (prev != null) {
                animateChange(prev, item, payload, holder);
                return;
            }
        }
        bindItem(item, payload, holder);
    }

    /**
     * Binds the item to the holder's presenter; the payload is passed along only when it is
     * neither null nor the holder's own params. Does nothing while detached.
     */
    private void bindItem(T item, Object payload, PresenterViewHolder holder) {
        if (!attached) {
            return;
        }
        try {
            if (payload == null || payload == holder.params) {
                if (item == null) {
                    holder.presenter.bind(holder.params);
                } else {
                    holder.presenter.bind(item, holder.params);
                }
            } else {
                if (item == null) {
                    holder.presenter.bind(holder.params, payload);
                } else {
                    holder.presenter.bind(item, holder.params, payload);
                }
            }
        } catch (Exception e) {
            // Exceptions from presenter binding are logged and swallowed, so one failing row does
            // not abort onBindViewHolder.
            SpaceShipLog.e("gcc", Log.getStackTraceString(e));
        }
    }

    public final void setPresenterFactory(PresenterFactory factory) {
        mFactory = factory;
    }

    /**
     * Hook for subclasses. A null result, or the holder's own params, makes bindItem use the
     * overloads without a payload.
     */
    public Object createPayload(PresenterViewHolder.PresenterParams params, int position) {
        return null;
    }

    /**
     * Cancels any tracked animation on the holder, shows the old item and animates it out.
     * PendingAnimationListener then binds cur and animates it in. Needs a non-null ItemAnimation,
     * which the isActive check in onBindViewHolder ensures.
     */
    private void animateChange(T prev, T cur, Object payload, PresenterViewHolder holder) {
        ItemAnimation itemAnimator = changes.getItemAnimator();
        changes.cancelAnimation(holder);
        // Binding prev first keeps the old content on screen while it animates out, even if the
        // holder was last used for another row.
        bindItem(prev, payload, holder);
        ViewPropertyAnimator animator = itemAnimator.animateOut(holder);
        animator.setListener(new PendingAnimationListener(this, animator, cur, payload, holder, itemAnimator));
        animator.start();
    }

    @Override
    public void onViewRecycled(PresenterViewHolder holder) {
        // Unbinds only presenters created here and not yet disposed, because disposeAll empties
        // the set.
        if (holder != null && disposables.contains(holder.presenter)) {
            holder.presenter.unbind();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        attached = true;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        attached = false;
        // Destroys every presenter. With attached now false, pending animation callbacks also skip
        // binding.
        disposeAll();
    }

    public void setPageList(ListLoadable listLoadable) {
        pageList = listLoadable;
    }

    public void setItemAnimator(ItemAnimation itemAnimator) {
        changes.setItemAnimator(itemAnimator);
    }

    /**
     * Supplies extra tracked presenters for each view type, added to the base presenter in
     * onCreateViewHolder; when set, it must return a non-null array.
     */
    public interface PresenterFactory {
        TrackedPresenter[] createPresenters(int viewType);
    }
}
