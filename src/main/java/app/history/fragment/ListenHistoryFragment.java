package app.history.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.history.adapter.PlayHistoryAdapter;
import app.player.playlist.SwipeDeleteCallback;
import app.podcast.model.FeedItem;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import e.b.H;

import paging.PageDataSource;

import support.StringUtils2;

/**
 * Lists either finished items (TYPE_LISTENED) or all history (TYPE_ALL), chosen by the "type"
 * argument.
 */
public class ListenHistoryFragment extends BaseListFragment2<FeedItem> {
    public static final int TYPE_LISTENED = 1;
    public static final int TYPE_ALL = 2;
    public static final String TYPE = "type";

    public int type = TYPE_LISTENED;
    public PlayHistoryAdapter historyAdapter;

    @Override
    public PresenterAdapter<FeedItem> createListAdapter() {
        return historyAdapter;
    }

    @Override
    public PageDataSource<?, FeedItem> createDataSource() {
        return new ListenHistoryDataSource(type);
    }

    @Override
    public void onCreate(@H Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // When arguments exist but lack the key, getInt returns 0, which matches neither type;
            // the data source then takes the all-history branch.
            type = getArguments().getInt(TYPE);
        }
    }

    @H
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created before super.onCreateView, because the base class may call
        // createListAdapter during that call, and that method returns this field.
        historyAdapter = new PlayHistoryAdapter();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @H Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run after super.onViewCreated so that getPageStatus and mRecyclerView are ready.
        historyAdapter.setEmptyListener(getPageStatus());

        e.y.a.L touchHelper = new e.y.a.L(
                new SwipeDeleteCallback(false)
        );

        touchHelper.g(mRecyclerView);

        // The cast assumes the layout's list view is an AutoLogRecyclerView.
        StringUtils2.setAutoLogAdapter((AutoLogRecyclerView) mRecyclerView, new PlayButtonLogger(ListenHistoryFragment.this));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.CWg;
    }
}
