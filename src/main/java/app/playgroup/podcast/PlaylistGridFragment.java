/*
 * Screen listing play groups in a three-column grid; PlayGroupListPager pages the items and
 * PlayGroupItemAdapter renders them. Its tips presenter has load-more turned off. After the base
 * class sets up the view, the title bar's title is set, the fragment is marked visible to the
 * user, the RecyclerView gets a grid layout manager, and shown cards are logged through
 * PlaylistItemLogListener.
 */
package app.playgroup.podcast;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.TitleBar;

import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;
import app.tips.LayoutManagerProvider;

import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;
import app.playgroup.adapter.PlayGroupItemAdapter;
import app.playgroup.model.PlayGroup;
import app.playgroup.paging.PlayGroupListPager;

public class PlaylistGridFragment extends BaseListFragment2<PlayGroup> {

    @Override
    public PageDataSource<?, PlayGroup> createDataSource() {
        return new PlayGroupListPager();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lWg;
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        TipsPresenter v = new TipsPresenter(this);
        // With load-more off, the tips presenter offers no load-more for further pages.
        v.setLoadMoreEnabled(false);
        return v;
    }

    @Override
    public PresenterAdapter<PlayGroup> createListAdapter() {
        return new PlayGroupItemAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TitleBar) view.findViewById(R.id.title_bar)).setTitle("精选播单");
        setUserVisibleHint(true);
        // Three columns: items 0, 1 and 2 fill the first row and item 3 starts the second.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // Hooks the listener into the list's automatic show logging, so each card that comes into
        // view is reported.
        StringUtils2.bindAutoLog(recyclerView,new PlaylistItemLogListener(this));
    }
}
