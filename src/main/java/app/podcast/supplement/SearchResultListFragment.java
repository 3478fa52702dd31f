/*
 * One search result tab, configured by a type code and search text read from its arguments. The
 * type picks the page loader in createDataSource. The all tab (type 1) also gets automatic paging,
 * an empty-result tip that opens the podcast suggestion panel, and a ShowFlag event after each
 * load. Pull to refresh and load-on-visible are off; instead setUserVisibleHint starts one load
 * the first time the tab is shown with no data. The suggestion panel is stored here so it is
 * created once and reused across empty-result clicks.
 */
package app.podcast.supplement;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import androidx.annotation.Nullable;

import search.flag.ShowFlag;
import app.search.history.SearchEmptyResultPresenter;
import search.item.BaseItem;
import search.load.AllSearchLoader;
import search.load.EpisodeSearchLoader;
import search.load.PodcastSearchLoader;
import search.load.UserSearchLoader;
import search.suggest.SearchResultAdapter;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;
import app.tips.LayoutManagerProvider;
import app.datasource.api.PageDataSource;
import app.helper.StringUtils2;

import org.greenrobot.eventbus.EventBus;

public class SearchResultListFragment extends BaseListFragment2<BaseItem> {
    /**
     * These codes match the PARAM_TYPE values SearchTabsFragment puts in each tab's arguments.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_PODCAST = 2;
    public static final int TYPE_PROGRAM = 3;
    public static final int TYPE_USER = 4;
    public String text;
    public int type;

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isAutoLoadEnabled() {
        // Only the all tab loads further pages automatically.
        return type == TYPE_ALL;
    }

    @Override
    public boolean isAutoLoadOnVisible() {
        return false;
    }

    @Override
    public PageDataSource<?, BaseItem> createDataSource() {
        switch (type) {
            case TYPE_PODCAST:
                return new PodcastSearchLoader(text);
            case TYPE_PROGRAM:
                return new EpisodeSearchLoader(text);
            case TYPE_USER:
                return new UserSearchLoader(text);
            case TYPE_ALL:
            // Unknown codes fall through to the all-tab loader.
            default:
                return new AllSearchLoader(text);
        }
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        // The "all" tab lets the user suggest a missing podcast when nothing is found
        if (type == TYPE_ALL) {
            TipsPresenter tipsPresenter = new SearchEmptyResultPresenter(this);
            tipsPresenter.setEmptyClickListener(new NoResultClickListener(this));
            tipsPresenter.setLoadMoreEnabled(false);
            return tipsPresenter;
        }
        return new TipsPresenter(this);
    }

    @Override
    public void onDataLoaded(boolean firstTime, boolean hasMore) {
        super.onDataLoaded(firstTime, hasMore);
        if (type == TYPE_ALL) {
            // Posts whether the list is empty after every load of the all tab; e.g. an empty
            // result posts ShowFlag(true).
            EventBus.getDefault().post(new ShowFlag(getDataSource().isEmpty()));
        }
    }

    @Override
    public PresenterAdapter<BaseItem> createListAdapter() {
        return new SearchResultAdapter();
    }

    public static final String PARAM_TEXT_KEY = "PARAM_TEXT";
    public static final String PARAM_TYPE = "PARAM_TYPE";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.text = args.getString(PARAM_TEXT_KEY, "");
            // Without arguments, text stays null and type stays 0; type 0 gets the all loader
            // through the default branch but none of the all-tab extras, which compare against
            // TYPE_ALL.
            this.type = args.getInt(PARAM_TYPE, 1);
        }
    }

    /**
     * Guards setUserVisibleHint so the visible-tab load starts at most once per fragment instance.
     */
    public boolean autoLoaded = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list view is cast to AutoLogRecyclerView so ItemAutoLogger can report impressions
        // for this tab.
        StringUtils2.setAutoLogAdapter((AutoLogRecyclerView) mRecyclerView,
                new ItemAutoLogger(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Load only once, the first time the tab becomes visible with no data
        if (isVisibleToUser && getDataSource() != null
                && getDataSource().isEmpty() && !autoLoaded) {
            // If getDataSource is still null when the hint arrives, no load starts and autoLoaded
            // stays false, so a later visible hint can still start it.
            setRefreshing(true);
            autoLoaded = true;
        }
    }

    /**
     * Null until the first empty-result click; set and read by NoResultClickListener.
     */
    public PodcastSupplementFragment supplementPanel;

    public String getSearchText() {
        return this.text;
    }

    public void setSupplementPanel(PodcastSupplementFragment fragment) {
        this.supplementPanel = fragment;
    }

    public PodcastSupplementFragment getSupplementPanel() {
        return this.supplementPanel;
    }
}
