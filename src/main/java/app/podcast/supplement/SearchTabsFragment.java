/*
 * Search screen that builds four result tabs for the text in its search box, each a
 * SearchResultListFragment with its own type code. When the view is created it binds views,
 * attaches SearchMainPresenter with this fragment under the name FRAGMENT, and loads the search
 * history. The presenter is destroyed together with the view.
 */
package app.podcast.supplement;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;

import app.feed.presenter.TrackedPresenter;
import app.search.history.SearchHistoryManager;
import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;
import app.bridge.NamedValue;

import java.util.ArrayList;
import java.util.List;

public class SearchTabsFragment extends BaseTabFragment {

    @Override
    public List<TabSpec> createDelegates() {
        // The query is trimmed once and shared by all tabs, e.g. "  news " becomes "news"; this
        // needs editText to be assigned already.
        String text = editText.getText().toString().trim();
        List<TabSpec> tabSpecs = new ArrayList<>();

        // Tab order is all, podcast, program, user, with codes 1 to 4; only the first tab view is
        // created in the selected state.
        Bundle specAll = new Bundle();
        specAll.putInt(SearchResultListFragment.PARAM_TYPE, 1);
        specAll.putString(SearchResultListFragment.PARAM_TEXT_KEY, text);
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("全部",
                PagerSlidingTabStrip.createTabView(getContext(), "全部", true)),
                SearchResultListFragment.class, specAll));

        Bundle specPodcast = new Bundle();
        specPodcast.putInt(SearchResultListFragment.PARAM_TYPE, 2);
        specPodcast.putString(SearchResultListFragment.PARAM_TEXT_KEY, text);
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("播客",
                PagerSlidingTabStrip.createTabView(getContext(), "播客", false)),
                SearchResultListFragment.class, specPodcast));

        Bundle specProgram = new Bundle();
        specProgram.putInt(SearchResultListFragment.PARAM_TYPE, 3);
        specProgram.putString(SearchResultListFragment.PARAM_TEXT_KEY, text);
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("节目",
                PagerSlidingTabStrip.createTabView(getContext(), "节目", false)),
                SearchResultListFragment.class, specProgram));

        Bundle specUser = new Bundle();
        specUser.putInt(SearchResultListFragment.PARAM_TYPE, 4);
        specUser.putString(SearchResultListFragment.PARAM_TEXT_KEY, text);
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("用户",
                PagerSlidingTabStrip.createTabView(getContext(), "用户", false)),
                SearchResultListFragment.class, specUser));
        return tabSpecs;
    }

    public EditText editText;

    /**
     * Created in onViewCreated and destroyed in onDestroyView, so it lives as long as the view.
     */
    public TrackedPresenter presenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // editText is looked up before ButterKnife and the super call, so it is set before
        // anything the superclass runs can call createDelegates.
        editText = view.findViewById(R.id.JDg);

        butterknife.ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);

        presenter = new SearchMainPresenter();
        presenter.create(view);
        // The presenter receives this fragment under the FRAGMENT name after create has attached
        // it to the view.
        presenter.bind(new NamedValue("FRAGMENT", this));

        SearchHistoryManager.getInstance().loadHistory();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tWg;
    }
}
