/*
 * Base fragment that merges lifecycle callbacks with the user-visible hint into one stream of
 * visibility events. setUserVisibleHint records the hint, while onViewCreated, onResume and
 * onPause decide whether to emit VISIBLE, RESUME_VISIBLE, INVISIBLE or PAUSE_INVISIBLE. The flags
 * keep emissions paired: an event is dispatched only when the state differs from
 * dispatchedVisible. Subscribers read the events through visibilityEvents. Separately, onStart and
 * onStop add up the time between them in totalVisibleTime.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.FragmentVisibility;
import com.trello.rxlifecycle3.android.FragmentEvent;

import app.comment.detail.FragmentTipsController;
import app.ui.pager.PageVisibilityListener;
import app.util.marker.TypeMarker;
import app.util2.EventBusUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import io.reactivex.Observable;

public class BaseFragment extends com.trello.rxlifecycle3.components.support.RxFragment implements PageVisibilityListener, BackPressHandler {
    public boolean viewCreated = false;
    /**
     * Mirrors the last hint given to setUserVisibleHint and starts false, so nothing is dispatched
     * as visible until the hint is set to true.
     */
    public boolean isVisible = false;
    public boolean firstResume = true;
    /**
     * Set when the hint flips and cleared by each dispatch, so the next lifecycle event knows
     * whether the hint or a pause/resume caused the change.
     */
    public boolean visibilityChanged = false;
    public boolean dispatchedVisible = false;
    public long visibleStartTime = 0;
    public long totalVisibleTime = 0;

    public PublishSubject<FragmentVisibility> visibilitySubject = PublishSubject.create();

    public FragmentTipsController visibilityHelper;
    public View loadingView;
    public View contentView;

    /**
     * Fragment 创建 View 之前，调用 {@link #setUserVisibleHint(boolean)} 无效
     * @param invisibleWithPause 是否调用 onPause 导致的不可见，true 表示调用 onPause，false 表示调用 setUserVisibleHint，不同状态下的切换应有所区分
     */
    @CallSuper
    public void dispatchInvisible(boolean invisibleWithPause) {
        dispatchedVisible = false;
        visibilityChanged = false;
        visibilitySubject.onNext((invisibleWithPause ? FragmentVisibility.PAUSE_INVISIBLE : FragmentVisibility.INVISIBLE));
    }

    /**
     * Fragment 创建 View 之前，调用 {@link #setUserVisibleHint(boolean)} 无效
     * @param visibleWithResume 是否调用 onResume 导致的可见，true 表示调用 onResume，false 表示调用 setUserVisibleHint，不同状态下的切换应有所区分
     */
    @CallSuper
    public void dispatchVisible(boolean visibleWithResume) {
        dispatchedVisible = true;
        visibilityChanged = false;
        visibilitySubject.onNext((visibleWithResume ? FragmentVisibility.RESUME_VISIBLE : FragmentVisibility.VISIBLE));
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public boolean isFragmentVisible() {
        return dispatchedVisible;
    }

    public long getTotalVisibleTime() {
        return totalVisibleTime;
    }

    public boolean isUserVisible() {
        return isVisible;
    }

    /**
     * Called from onStart; accumulateVisibleTime, called from onStop, adds the gap. For example, a
     * start at 1000 ms and a stop at 4000 ms add 3000 ms to the total.
     */
    public void recordVisibleStart() {
        visibleStartTime = SystemClock.elapsedRealtime();
    }

    public void accumulateVisibleTime() {
        // A zero start marks no open interval, so a second stop without a matching start adds
        // nothing.
        if (visibleStartTime != 0) {
            totalVisibleTime += SystemClock.elapsedRealtime() - visibleStartTime;
            visibleStartTime = 0;
        }
    }

    @Override
    public void onPageShown() {
        // no-op
    }

    @Override
    public void onPageHidden() {
        // no-op
    }

    public String getTitle() {
        return "undefine";
    }

    /**
     * 若 Fragment 中有处理返回事件的逻辑需重写此方法
     */
    @Override
    public boolean onBackPressed() {
        // Child fragments are asked in list order and the first to return true ends the search. An
        // exception while reading them counts as not handled.
        try {
            List<Fragment> childFragments = getChildFragmentManager().getFragments();
            for (Fragment childFragment : childFragments) {
                if (childFragment instanceof BackPressHandler && ((BackPressHandler)childFragment).onBackPressed()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        isVisible = false;
        EventBusUtils.unregister(this);
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        // Only a fragment whose visible event was dispatched gets an invisible one. A pending hint
        // change turns the event into INVISIBLE rather than PAUSE_INVISIBLE.
        if (viewCreated && isVisible && dispatchedVisible) {
            if (visibilityChanged) {
                dispatchInvisible(false);
            } else {
                dispatchInvisible(true);
            }
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();

        if (viewCreated && isVisible && !dispatchedVisible) {
            // RESUME_VISIBLE is kept for a real return from pause; the first resume, or a resume
            // after a hint change, emits plain VISIBLE.
            if (!firstResume && !visibilityChanged) {
                dispatchVisible(true);
            } else {
                dispatchVisible(false);
            }
        } else if (viewCreated && !isVisible && visibilityChanged) {
            dispatchInvisible(false);
        }

        firstResume = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // On API 29 the bundle gets this fragment's class loader so that its own Parcelable types
        // can be read back.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            outState.setClassLoader(getClass().getClassLoader());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        recordVisibleStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        accumulateVisibleTime();
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The superclass emits the CREATE_VIEW lifecycle event.
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Covers a hint set before the view existed: once the view is created while resumed, the
        // pending visible event is emitted.
        if (isVisible && isResumed() && !dispatchedVisible) {
            dispatchVisible(false);
        }
        // Only classes annotated with TypeMarker are registered with the event bus, while
        // onDestroyView unregisters every instance.
        if (this.getClass().isAnnotationPresent(TypeMarker.class)) {
            EventBusUtils.register(this);
        }
        loadingView = view.findViewById(R.id.TKg);
        contentView = view.findViewById(R.id.UKg);
        visibilityHelper = new FragmentTipsController(this, loadingView, contentView);
    }

    public final Observable<FragmentVisibility> visibilityEvents() {
        // hide() stops subscribers from casting back to the subject and pushing events, and the
        // stream completes when the fragment is destroyed.
        return visibilitySubject.hide().compose(bindUntilEvent(FragmentEvent.DESTROY));
    }

    @Override
    @CallSuper
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible != isVisibleToUser) {
            isVisible = isVisibleToUser;
            visibilityChanged = true;
        }
        // Before the view exists, or while not resumed, only the flags change; onViewCreated or
        // onResume sends the event later.
        if (viewCreated && isResumed()) {
            if (isVisible && !dispatchedVisible) {
                dispatchVisible(false);
            } else if (!isVisible && dispatchedVisible) {
                dispatchInvisible(false);
            }
        }
    }
}
