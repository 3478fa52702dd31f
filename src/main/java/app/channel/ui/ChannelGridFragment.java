/*
 * Shows the channel list as a four-column grid. The base list fragment drives loading through the
 * data source, page-status presenter and adapter built by the factory methods here. Once the view
 * exists, this fragment sets a grid layout manager and attaches a ChannelCardClickListener so that
 * shown cards are reported.
 */
package app.channel.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kuaishou.athena.R;

import androidx.annotation.Nullable;

import app.channel.model.ChannelModel;
import app.channel.presenter.ChannelItemAdapter;
import app.channel.request.ChannelListPageList;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;
import app.datasource.api.PageDataSource;
import app.helper.StringUtils2;
import app.tips.LayoutManagerProvider;

public class ChannelGridFragment extends BaseListFragment2<ChannelModel> {
    @Override
    public PageDataSource<?, ChannelModel> createDataSource() {
        return new ChannelListPageList();
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        TipsPresenter tipsPresenter = new TipsPresenter(this);
        // Load-more is turned off on the tips presenter for this list.
        tipsPresenter.setLoadMoreEnabled(false);
        return tipsPresenter;
    }

    @Override
    public PresenterAdapter<ChannelModel> createListAdapter() {
        return new ChannelItemAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated. The grid has 4 spans, so 10 channels fill two rows
        // of four and a last row of two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        StringUtils2.bindAutoLogAdapter(recyclerView, new ChannelCardClickListener(this));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_channel_grid;
    }
}
