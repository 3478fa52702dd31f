/*
 * Shows the loaded interest items in a three-column grid where title-type items span a full row,
 * and wires the grid into the next-step presenter. The base list fragment calls the create* hooks
 * to get the layout manager, data source, tips presenter and adapter. The adapter and the
 * next-step presenter share selectSubject, so selections made in the grid reach that presenter,
 * which also receives the data source. Pull-to-refresh and load-more are both off.
 * ScrollShadowListener keeps the top and bottom shadows in step with the scroll position.
 */
package app.guidance.choose;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.guidance.presenter.ChooseInterestNextPresenter;

import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;

import app.guidance.choose.adapter.InterestAdapter;

import i.t.e.c.i.model.InterestItem;
import i.t.e.c.i.model.InterestResponse;

import i.t.e.c.i.page.InterestPageList;

import app.datasource.api.PageDataSource;

import app.tips.LayoutManagerProvider;

import androidx.annotation.Nullable;

import io.reactivex.subjects.PublishSubject;

public class ChooseInterestFragment extends BaseListFragment2<InterestItem> {

    /**
     * Static accessor used by ScrollShadowListener; it and getRecyclerForUp return the same list
     * view, one for the downward check and one for the upward check.
     */
    public static RecyclerView getRecyclerForDown(ChooseInterestFragment fragment) {
        return fragment.mRecyclerView;
    }

    public static RecyclerView getRecyclerForUp(ChooseInterestFragment fragment) {
        return fragment.mRecyclerView;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Three columns; ChooseSpanSizeLookup returns spans of 3 and 1 against this count, so
        // changing it means changing those values too.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new ChooseSpanSizeLookup(this));
        return layoutManager;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }


    @Override
    public PageDataSource<InterestResponse, InterestItem> createDataSource() {
        return new InterestPageList();
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        TipsPresenter tipsPresenter = new TipsPresenter(this);
        tipsPresenter.setLoadMoreEnabled(false);
        return tipsPresenter;
    }

    @Override
    public PresenterAdapter<InterestItem> createListAdapter() {
        // The subject passed here is the one handed to nextPresenter in onViewCreated, which is
        // how taps in the grid reach the next-step presenter.
        return new InterestAdapter(selectSubject);
    }

    public PublishSubject<InterestItem> selectSubject = PublishSubject.create();

    public ChooseInterestNextPresenter nextPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.KVg;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nextPresenter != null) {
            nextPresenter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextPresenter = new ChooseInterestNextPresenter();
        nextPresenter.create(view);
        // Creates the next-step presenter on the inflated view, then feeds it the grid's
        // selections and the same data source that the grid displays.
        nextPresenter.bind(selectSubject, getDataSource());
        View topShadow = view.findViewById(R.id.nFg);
        View bottomShadow = view.findViewById(R.id.mFg);
        // The listener's constructor takes the bottom shadow before the top one, so the arguments
        // here follow that order.
        getRecyclerView().addOnScrollListener(new ScrollShadowListener(this, bottomShadow, topShadow));
    }
}
