/*
 * Shows a podcast's playlists as a three-column grid, paged through PlayGroupRequest for the id
 * taken from the "itemId" argument. The id is read in onCreate so it is ready when the data source
 * is created. The layout's title bar is hidden, the tips presenter has load-more turned off, and
 * each shown item is reported through PlaylistItemClickListener.
 */
package app.podcast.sayhi.listener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.TitleBar;

import app.playgroup.adapter.PlayGroupItemAdapter;
import app.playgroup.model.PlayGroup;
import app.podcast.request.PlayGroupRequest;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;
import app.tips.LayoutManagerProvider;
import app.datasource.api.PageDataSource;
import app.helper.StringUtils2;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

public class PlaylistFragment extends BaseListFragment2<PlayGroup> {

    public String itemId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            itemId = getArguments().getString("itemId");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setVisibility(View.GONE);

        // Three playlists per row; for example, seven playlists fill two full rows and put one
        // item on a third row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // The cast requires the list to be an AutoLogRecyclerView.
        StringUtils2.setAutoLogAdapter((AutoLogRecyclerView) mRecyclerView, new PlaylistItemClickListener(this));
    }

    @Override
    public PageDataSource<?, PlayGroup> createDataSource() {
        return new PlayGroupRequest(itemId);
    }

    @Override
    public PresenterAdapter<PlayGroup> createListAdapter() {
        return new PlayGroupItemAdapter();
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        TipsPresenter tipsProvider = new TipsPresenter(this);
        tipsProvider.setLoadMoreEnabled(false);
        return tipsProvider;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lWg;
    }
}
