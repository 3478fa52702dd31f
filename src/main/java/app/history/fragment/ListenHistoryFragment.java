/*
 * One history list tab showing FeedItems loaded through ListenHistoryDataSource for its type,
 * which is read from the arguments in onCreate and defaults to TYPE_LISTENED. The adapter is
 * created in onCreateView before the superclass builds the list, so createListAdapter can hand it
 * over. onViewCreated then wires the page status as the empty listener, attaches swipe-to-delete
 * and registers show logging for the items.
 */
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

import androidx.annotation.Nullable;

import app.datasource.api.PageDataSource;

import app.helper.StringUtils2;

public class ListenHistoryFragment extends BaseListFragment2<FeedItem> {
    public static final int TYPE_LISTENED = 1;
    public static final int TYPE_ALL = 2;
    public static final String TYPE = "type";

    public int type = TYPE_LISTENED;
    public PlayHistoryAdapter historyAdapter;

    @Override
    public PresenterAdapter<FeedItem> createListAdapter() {
        // Returns null if called before onCreateView has created the adapter.
        return historyAdapter;
    }

    @Override
    public PageDataSource<?, FeedItem> createDataSource() {
        return new ListenHistoryDataSource(type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which matches neither TYPE constant and so
            // selects the play-list endpoint in the data source.
            type = getArguments().getInt(TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        historyAdapter = new PlayHistoryAdapter();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        historyAdapter.setEmptyListener(getPageStatus());

        // The swipe callback drives PlayHistoryAdapter.onItemDismiss, which deletes the record on
        // the server and removes the row.
        androidx.recyclerview.widget.ItemTouchHelper touchHelper = new androidx.recyclerview.widget.ItemTouchHelper(
                new SwipeDeleteCallback(false)
        );

        touchHelper.attachToRecyclerView(mRecyclerView);

        StringUtils2.setAutoLogAdapter((AutoLogRecyclerView) mRecyclerView, new PlayButtonLogger(ListenHistoryFragment.this));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.CWg;
    }
}
