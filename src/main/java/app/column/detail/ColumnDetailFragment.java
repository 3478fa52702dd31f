/*
 * Column detail screen built as a two-tab pager holding an episode list page and a podcast list
 * page. Both pages get the same column id and channel name, which onCreate reads from the fragment
 * arguments. The type value decides the tab order and labels, and PageSwitchListener reads it
 * back, with the column id, through the static getters to log tab switches. onViewCreated wires up
 * the title bar, the back button and the page listener, and binds a title presenter that
 * onDestroyView releases.
 */
package app.column.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.column.presenter.ColumnDetailTitlePresenter;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;
import com.kuaishou.athena.widget.TitleBar;

import app.feed.presenter.TrackedPresenter;
import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;
import app.StatusBarUtils;
import app.util2.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ColumnDetailFragment extends BaseTabFragment {

    public String columnId;

    public String channelName;

    public String title;

    public TrackedPresenter titlePresenter;
    public TitleBar titleBar;

    /**
     * The default of 1 only survives when there are no arguments at all, because onCreate
     * overwrites it otherwise.
     */
    public int type = 1;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_column_detail;
    }


    /**
     * Reads columnId, channelName and type, so the tabs only reflect the arguments if onCreate has
     * already run.
     */
    @Override
    public List<TabSpec> createDelegates() {
        List<TabSpec> delegates = new ArrayList<>();

        // Each page gets its own Bundle with identical contents, so the two pages never share one
        // Bundle instance.
        Bundle programArgs = new Bundle();
        programArgs.putString("PARAM_COLUMN_ID", columnId);
        programArgs.putString("PARAM_CHANNEL_NAME", channelName);

        Bundle podcastArgs = new Bundle();
        podcastArgs.putString("PARAM_COLUMN_ID", columnId);
        podcastArgs.putString("PARAM_CHANNEL_NAME", channelName);

        // Type 0 puts 节目 first and selected, and any other value puts 故事专辑 (a PodcastListPage)
        // first. Position 0 therefore means a different page for each type, and PageSwitchListener
        // follows the same order when it names the tab.
        if (type == 0) {
            delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab("节目", PagerSlidingTabStrip.createTabView(getContext(), "节目", true)), ColumnDetailPage.class, programArgs));
            delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab("播客", PagerSlidingTabStrip.createTabView(getContext(), "播客", false)), PodcastListPage.class, podcastArgs));
        } else {
            delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab("故事专辑", PagerSlidingTabStrip.createTabView(getContext(),
                    "故事专辑", true)), PodcastListPage.class, podcastArgs));
            delegates.add(new TabSpec(new PagerSlidingTabStrip.Tab("节目", PagerSlidingTabStrip.createTabView(getContext(), "节目", false)), ColumnDetailPage.class, programArgs));
        }
        return delegates;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnId = getArguments().getString("PARAM_COLUMN_ID");
            channelName = getArguments().getString("PARAM_CHANNEL_NAME");
            title = getArguments().getString("PARAM_TITLE");
            // Bundle.getInt yields 0 when PARAM_TYPE is absent, so a missing key selects the
            // type-0 tab order rather than the field default of 1.
            type = getArguments().getInt("PARAM_TYPE");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null if no view was ever created, since it is only built in
        // onViewCreated.
        if (titlePresenter != null) {
            titlePresenter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleBar = view.findViewById(R.id.title_bar);

        // 标题栏下移一个状态栏的高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        // The cast assumes the title bar sits in a RelativeLayout, and any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        // Moves the title bar down by the status bar height by editing its existing layout params
        // in place.
        titleBarParams.topMargin = statusBarHeight;

        ViewClickUtils.setOnClickListener(view.findViewById(R.id.back), new BackClickListener(this));
        ((ViewPager) view.findViewById(R.id.wTg)).addOnPageChangeListener(new PageSwitchListener(this));

        // A new presenter is made each time the view is created, and onDestroyView destroys it.
        titlePresenter = new ColumnDetailTitlePresenter();
        titlePresenter.create(view);
        ColumnDetailTitlePresenter.HeaderParams presenterParams = new ColumnDetailTitlePresenter.HeaderParams();
        presenterParams.title = title;
        presenterParams.channelName = channelName;
        presenterParams.columnId = columnId;
        titlePresenter.bind(presenterParams);
    }

    /**
     * Static accessors that PageSwitchListener uses to read the tab type and the column id.
     */
    public static int getTabType(ColumnDetailFragment fragment) {
        return fragment.type;
    }

    public static String getColumnId(ColumnDetailFragment fragment) {
        return fragment.columnId;
    }
}
