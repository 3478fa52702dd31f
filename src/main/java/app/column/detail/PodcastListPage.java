/*
 * Podcast list tab for ColumnDetailFragment, loading PodcastChannel items through
 * ColumnPodcastAdapter and ColumnPodcastDataSource. Its argument handling, data source choice and
 * view cache follow ColumnDetailPage. onViewCreated attaches PodcastCardLogHandler for exposure
 * logs and keeps the default background.
 */
package app.column.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.column.episode.adapter.ColumnPodcastAdapter;
import app.column.episode.data.ColumnPodcastDataSource;
import app.feed.page.PodcastChannel;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;

import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;

import java.util.HashMap;

/**
 * 播客列表。
 */
public final class PodcastListPage extends BaseListFragment2<PodcastChannel> {

    public String columnId;

    public String channelName;

    @Override
    @NonNull
    public PresenterAdapter<PodcastChannel> createListAdapter() {
        return new ColumnPodcastAdapter();
    }

    @NonNull
    @Override
    public PageDataSource<?, PodcastChannel> createDataSource() {
        // A non-empty column id is queried with mode 1. Otherwise the channel name goes with mode
        // 2, and it is not checked for emptiness.
        if (!TextUtils.isEmpty(columnId)) {
            return new ColumnPodcastDataSource(columnId, 1);
        }
        return new ColumnPodcastDataSource(channelName, 2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, so the data source receives a null channel
        // name.
        if (getArguments() != null) {
            columnId = getArguments().getString("PARAM_COLUMN_ID");
            channelName = getArguments().getString("PARAM_CHANNEL_NAME");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds podcast card exposure logging to the list.
        StringUtils2.bindAutoLog(recyclerView, new PodcastCardLogHandler());
    }

    /**
     * Raw map from view id to View, allocated on the first getCachedView call.
     */
    public HashMap viewCache;

    public View getCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A lookup that returns null is cached as a null value, which reads back as a miss and
        // triggers another search.
        View view = (View)viewCache.get(resId);
        if (view == null) {
            View rootView = this.getView();
            // With no root view there is no lookup and no cache entry.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views so they are not reused after this view hierarchy is destroyed.
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
