/*
 * Shows an episode's timeline outline in a vertical list and reports the list's scroll position to
 * the enclosing drag layout. `onCreateView` reads the timeline from `TempDataCache`, using the
 * cache key found in the arguments under `timelineKey`, and works on a copy. When the timeline is
 * non-empty it creates a highlight presenter, and `onViewCreated` then sets up the adapter, layout
 * manager and scroll listener. `onViewCreated` also installs a drag interceptor on the activity's
 * `VerticalDragLinearLayout`. `updateDragState`, reached through `refreshDragState`, derives a
 * state of 1, 2 or 3 from the first and last visible rows and passes it to that layout.
 */
package com.kuaishou.athena.business.play;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.PlayerDetailHighLightPresenter;
import com.kuaishou.athena.model.TimeLineInfo;
import com.kuaishou.athena.widget.VerticalDragLinearLayout;

import app.base.BaseFragment;
import app.cache.TempDataCache;
import app.player.detail.OutlineDragInterceptor;
import core.app.main.feature.player.OutlineFragmentBinder;
import app.player.detail.PlayerOutlineScrollListener;
import app.player.detail.TimeLineAdapter;
import app.CollectionUtils;
import app.bridge.NamedValue;

import java.util.ArrayList;
import java.util.List;

public class PlayerDetailOutlineFragment extends BaseFragment implements ViewBindingProvider {
    @BindView(R.id.lMg)
    public RecyclerView recyclerView;
    /**
     * Argument name whose value is the `TempDataCache` key of the timeline list.
     */
    public static final String timelineKey = "TIMELINE_KEY";
    public List<TimeLineInfo> timeLines;
    public TimeLineAdapter    adapter;
    public VerticalDragLinearLayout mDragLinearLayout;
    public RecyclerView.OnScrollListener scrollListener;

    public PlayerDetailHighLightPresenter highLightPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            String key = getArguments().getString(timelineKey);
            // Only used if the cached data is a `List`. The data is copied into a new `ArrayList`,
            // so later changes to the cached list do not reach the adapter.
            if (TempDataCache.get(key) != null && TempDataCache.get(key).getData() instanceof List) {
                List<TimeLineInfo> timeList = (List<TimeLineInfo>) TempDataCache.get(key).getData();
                timeLines = new ArrayList<>(timeList);
            }
        }
        View view = inflater.inflate(R.layout.iWg, container, false);
        ButterKnife.bind(this, view);
        // The presenter exists only for a non-empty timeline, which is why `onDestroy` checks it
        // for null.
        if (!CollectionUtils.isEmpty(timeLines)) {
            highLightPresenter = new PlayerDetailHighLightPresenter();
            highLightPresenter.create(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (highLightPresenter != null) {
            highLightPresenter.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Adapter resources are released with the view, while the presenter lives until
            // `onDestroy`.
            adapter.disposeAll();
        }
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // The drag layout belongs to the activity, not to this fragment's view. If it is
            // absent, drag state is never reported.
            mDragLinearLayout = getActivity().findViewById(R.id.tDg);
        }
        if (mDragLinearLayout != null) {
            mDragLinearLayout.setTouchListener(new OutlineDragInterceptor(this));
        }

        // With an empty or missing timeline, the list gets no adapter, layout manager or scroll
        // listener.
        if (!CollectionUtils.isEmpty(timeLines)) {
            adapter = new TimeLineAdapter();
            adapter.setList(timeLines);
            if (highLightPresenter != null) {
                // The presenter receives the same list instance and adapter that the list
                // displays.
                highLightPresenter.bind(new NamedValue("timeline", timeLines),
                        new NamedValue("adapter", adapter));
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(adapter);

            scrollListener = new PlayerOutlineScrollListener(this);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private void updateDragState() {
        if (mDragLinearLayout == null) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // With no laid-out rows, the previous state is kept.
        if (lm != null && lm.getChildCount() > 0) {
            View lastChild = lm.getChildAt(lm.getChildCount() - 1);
            if (lastChild == null) {
                return;
            }
            View firstChild = lm.getChildAt(0);
            if (firstChild == null) {
                return;
            }
            // State 1 means the first row's top is at 0. State 2 means the list is scrolled away
            // from that and the last row's bottom equals the layout manager's height. State 3
            // covers everything else. For example, a first-row top of −120 with the last row's
            // bottom at the height gives 2.
            int state = 1;
            if (firstChild.getTop() != 0) {
                if (lastChild.getBottom() == lm.getHeight()) {
                    state = 2;
                } else {
                    state = 3;
                }
            }
            mDragLinearLayout.setRvState(state);
        }
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new OutlineFragmentBinder((PlayerDetailOutlineFragment) target, source);
    }

    /**
     * Static entry point for code outside the class, which cannot reach the private
     * `updateDragState`.
     */
    public static void refreshDragState(PlayerDetailOutlineFragment fragment) {
        fragment.updateDragState();
    }
}
