/*
 * Shows the recommended feed as a paged list, with RecommendFeedPresenter supplying pages and
 * RecommendAdapter rendering them through the base list fragment. Between view creation and view
 * destruction it listens for account changes on the event bus, and on each one starts a refresh
 * and expands the app bar again. Item exposures are logged by HomeItemLogListener, which is
 * attached once the view exists.
 */
package app.profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;
import i.t.e.c.F.model.BaseItem;
import i.t.e.c.F.pager.RecommendFeedPresenter;
import app.core.main.event.model.AccountChangedEvent;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import user.detail.adapter.RecommendAdapter;
import app.util2.EventBusUtils;
import app.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseListFragment2<BaseItem> {

    public AppBarLayout appBarLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // subscription and events stop once the view is gone.
        EventBusUtils.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Pushes this view down by the status bar height; the cast assumes its parent is a
        // FrameLayout.
        View statusBarHeight = v.findViewById(R.id._Jg);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) statusBarHeight.getLayoutParams();
        lp.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
        statusBarHeight.setLayoutParams(lp);

        // Stored for onAccountChangeEvent and scrollToTop, which both expand the app bar, so
        // neither can work before this assignment.
        appBarLayout = v.findViewById(R.id.GBg);
        // The list is cast to AutoLogRecyclerView, so the layout must use that widget.
        StringUtils2.bindAutoLog((AutoLogRecyclerView) mRecyclerView, new HomeItemLogListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.UVg;
    }

    @Override
    public PageDataSource<?, BaseItem> createDataSource() {
        return new RecommendFeedPresenter();
    }

    @Override
    public PresenterAdapter<BaseItem> createListAdapter() {
        return new RecommendAdapter();
    }

    /**
     * After an account change the feed refreshes and the header is expanded, so the reloaded list
     * starts fully visible.
     */
    @Subscribe
    public void onAccountChangeEvent(AccountChangedEvent event) {
        setRefreshing(true);
        appBarLayout.setExpanded(true);
    }

    /**
     * Both steps are needed to show the real top: scrolling alone would leave a collapsed app bar
     * collapsed.
     */
    public void scrollToTop() {
        appBarLayout.setExpanded(true);
        getRecyclerView().scrollToPosition(0);
    }
}
