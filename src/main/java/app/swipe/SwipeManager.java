/*
 * Keeps one manager per activity that hides and restores a list item's views around a down-swipe.
 * A SwipeTargetBuilder event carrying the activity's identity sets the target and registers an
 * adapter observer; each adapter change then adds a one-shot layout listener that picks the target
 * child. SwipeState events for DOWN swipes either hide the root and blocking views or restore
 * them, and state 1 may also scroll the list to the target. A lifecycle callback restores views on
 * resume and removes the instance on destroy.
 */
package app.swipe;

import android.animation.ObjectAnimator;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.athena.widget.R;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.widget.swipe.SwipeDownMovement;
import com.kuaishou.athena.widget.swipe.SwipeType;

import app.ViewUtils;
import app.base.BaseFragment;
import app.feed.list2.BaseListFragment2;
import app.util2.EventBusUtils;
import i.t.e.k.model.SwipeState;
import i.t.e.k.model.SwipeState.SwipeTargetBuilder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwipeManager {
    public static final int ANIMATION_DURATION = 100;
    // 按 Activity 的 hashCode 缓存实例
    public static SparseArray<SwipeManager> instances;
    /**
     * Screen y below which a target counts as being at the top: the status bar height plus a
     * dimension resource, computed once when the class loads.
     */
    public static int topThreshold;
    /**
     * Set from a matching SwipeTargetBuilder event and cleared by restoreViews(true).
     */
    public SwipeTargetBuilder targetBuilder;
    /**
     * Guards registerAdapterObserver so that one manager adds at most one observer.
     */
    public boolean listening = false;
    public SwipeDownMovement.PositionProvider positionProvider = new SwipeDownPositionProvider(this);
    public BaseFragment fragment;
    public BaseActivity mActivity;

    static {
        topThreshold = ViewUtils.getStatusBarHeight(KwaiApp.theApp) + KwaiApp.theApp.getResources().getDimensionPixelSize(R.dimen._rd);
        instances = new SparseArray<>();
    }

    /**
     * Registration happens in the constructor, so each instance listens from creation until its
     * activity is destroyed.
     */
    public SwipeManager(BaseActivity activity) {
        this.mActivity = activity;
        KwaiApp.theApp.registerActivityLifecycleCallbacks(new SwipeActivityCallback(this));
        EventBusUtils.register(this);
    }

    /**
     * Takes a getLocationOnScreen pair, and any array without exactly 2 elements gives false. For
     * example, with topThreshold 150, a y of 120 is in the top area and a y of 150 is not.
     */
    public static boolean isTopArea(int[] loc) {
        return loc != null && loc.length == 2 && loc[1] < topThreshold;
    }

    public static SwipeManager get(int key) {
        return instances.get(key);
    }

    /**
     * Returns the cached manager for this activity, or creates and caches a new one; a null
     * activity gives null.
     */
    public static SwipeManager obtain(BaseActivity activity) {
        if (activity == null) {
            return null;
        }
        SwipeManager existing = get(activity.hashCode());
        if (existing != null) {
            return existing;
        }
        // Caching under the activity's hashCode is what lets onDestroy find this entry and remove
        // it.
        SwipeManager created = new SwipeManager(activity);
        instances.put(activity.hashCode(), created);
        return created;
    }

    /**
     * The static accessors below let the package's listener classes reach private state and
     * methods.
     */
    public static SwipeTargetBuilder getTargetBuilder(SwipeManager manager) {
        return manager.targetBuilder;
    }

    public static BaseActivity getActivity(SwipeManager manager) {
        return manager.mActivity;
    }

    public static void destroy(SwipeManager manager) {
        manager.onDestroy();
    }

    public static BaseFragment getFragment(SwipeManager manager) {
        return manager.fragment;
    }

    public static void restoreViewsOf(SwipeManager manager, boolean shouldCleanup) {
        manager.restoreViews(shouldCleanup);
    }

    public static void attachScrollListenerOf(SwipeManager manager, RecyclerView rv) {
        manager.attachScrollListener(rv);
    }

    /**
     * listening turns true before the adapter is checked, so if the fragment is not a list
     * fragment or has no adapter yet, no later call adds an observer.
     */
    private void registerAdapterObserver() {
        if (!this.listening) {
            this.listening = true;
            if (this.fragment instanceof BaseListFragment2 && ((BaseListFragment2) this.fragment).getPresenterAdapter() != null) {
                ((BaseListFragment2) this.fragment).getPresenterAdapter().registerAdapterDataObserver(new SwipeAdapterObserver(this));
            }
        }
    }

    private void onDestroy() {
        if (this.mActivity != null) {
            instances.remove(this.mActivity.hashCode());
        }
        EventBusUtils.unregister(this);
    }

    private void attachScrollListener(RecyclerView rv) {
        // Registers only when targetIndex names an existing child; for example, targetIndex 3
        // needs at least 4 children. The child itself is read after the next layout.
        if (this.targetBuilder != null && rv != null && this.targetBuilder.targetIndex >= 0 && rv.getChildCount() > this.targetBuilder.targetIndex) {
            rv.getViewTreeObserver().addOnGlobalLayoutListener(new ChildLayoutListener(this, rv));
        }
    }

    private void restoreViews(boolean shouldCleanup) {
        if (this.targetBuilder != null) {
            if (this.targetBuilder.rootView != null) {
                // The root view shows at once, while blocking views fade in instead.
                this.targetBuilder.rootView.setVisibility(View.VISIBLE);
            }
            if (this.targetBuilder.blockingViews != null) {
                for (View v : this.targetBuilder.blockingViews) {
                    // Null views and views already visible are skipped, so only hidden or gone
                    // views are animated.
                    if (!(v == null || v.getVisibility() == View.VISIBLE)) {
                        fadeInView(v);
                    }
                }
            }
            // Passing true drops the target, so later SwipeState events are ignored until a new
            // builder arrives.
            if (shouldCleanup) {
                this.targetBuilder = null;
            }
        }
    }

    private void fadeInView(View v) {
        // Fades alpha from 0 to 1 over 100 ms after a 50 ms delay, with a linear curve.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration(100);
        animator.setStartDelay(50);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new ShowViewListener(this, v));
        animator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwipeTargetBuilder event) {
        // Only builders whose identity equals this activity's hashCode are taken, and a later one
        // replaces the earlier.
        if (this.mActivity != null && event.mIdentity == this.mActivity.hashCode()) {
            this.targetBuilder = event;
            registerAdapterObserver();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwipeState evt) {
        // Ignored unless the swipe is DOWN, matches this activity, and a target with a root view
        // is set.
        if (evt.mType == SwipeType.DOWN && this.mActivity != null && evt.mIdentity == this.mActivity.hashCode() && this.targetBuilder != null && this.targetBuilder.rootView != null) {
            // State 1 also falls through to the hiding branch below, because it is neither 2 nor
            // 3.
            if (evt.mState == 1) {
                this.targetBuilder.computeBlockingViews();
                int[] loc = new int[2];
                this.targetBuilder.rootView.getLocationOnScreen(loc);
                // Scrolls the list to the builder's offset only when the root view's top lies
                // above topThreshold.
                if (isTopArea(loc) && (this.fragment instanceof BaseListFragment2)) {
                    ((BaseListFragment2) this.fragment).getRecyclerView().scrollToPosition(this.targetBuilder.offset);
                }
            }
            // State 2 restores the views and forgets the target; state 3 restores them but keeps
            // the target; every other state hides them.
            if (evt.mState == 2) {
                restoreViews(true);
            } else if (evt.mState == 3) {
                restoreViews(false);
            } else {
                // View.INVISIBLE keeps the views' space in the layout while they are hidden.
                this.targetBuilder.rootView.setVisibility(View.INVISIBLE);
                if (this.targetBuilder.blockingViews != null) {
                    for (View v : this.targetBuilder.blockingViews) {
                        // Null entries in blockingViews are skipped.
                        if (v != null) {
                            v.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    public SwipeDownMovement.PositionProvider getPositionProvider() {
        return this.positionProvider;
    }

    /**
     * Returns this for chaining. The fragment is read when the observer is registered, on each
     * adapter change, and on state-1 events.
     */
    public SwipeManager setFragment(BaseFragment fragment) {
        this.fragment = fragment;
        return this;
    }
}
