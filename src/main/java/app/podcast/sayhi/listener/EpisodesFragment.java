/*
 * Lists a podcast's episodes in a paged list whose single footer holds a sort button, a sort icon
 * and an episode-count label. The podcast id and the series-order flag come from arguments.
 * createDataSource picks the starting sort and writes the footer label, so it relies on
 * getFooterViews having assigned those views first. Sort choices arrive as SortKey events that
 * reconfigure the request and reload the list, and the episode count arrives as a sticky event. A
 * popup menu reports choices through SortOptionListener, which uses the static accessors at the
 * bottom.
 */
package app.podcast.sayhi.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.podcast.episodes.EpisodesAdapter;
import app.podcast.host.SortKey;
import app.podcast.request.EpisodesRequest;
import app.player.detail.ActionPopupWindow;
import app.podcast.model.EpisodeInfo;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.datasource.api.PageDataSource;
import app.helper.StringUtils2;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EpisodesFragment extends BaseListFragment2<EpisodeInfo> {

    /**
     * Argument keys: the first holds the podcast id given to EpisodesRequest, and the second holds
     * whether the series (smart ascending) order is offered.
     */
    public static final String EPISODES_ITEM_KEY = "EPISODES_ITEM_KEY";
    public static final String HAS_SERIES_ORDER = "HAS_SERIES_ORDER";

    public String itemId;
    public TextView sortButton;
    public ImageView sortIcon;
    public TextView countView;
    /**
     * Read through isSmartOrder; createDataSource overwrites this default in both branches.
     */
    public boolean smartOrder = true;
    public int sortType = 1;// 默认时间倒序  2-智能正序

    public boolean hasSeriesOrder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView, so itemId and hasSeriesOrder are already set if the base
        // class builds the data source while creating the view.
        if ((getArguments() != null)) {
            itemId = getArguments().getString(EPISODES_ITEM_KEY);
            hasSeriesOrder = getArguments().getBoolean(HAS_SERIES_ORDER, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SortKey cmd) {
        //点击选择排序方式
        if (cmd == null) return;
        // Only an EpisodesRequest source is reconfigured. SortKey.type is stored through
        // setPageSize and order through setSortOrder. The list is cleared and refreshed only when
        // either value differs from the request's current one, so picking the current option again
        // does nothing.
        if (getDataSource() instanceof EpisodesRequest) {
            if ((cmd.type != ((EpisodesRequest) getDataSource()).getPageSize()) || (cmd.order != ((EpisodesRequest) getDataSource()).getSortOrder())) {
                ((EpisodesRequest) getDataSource()).setSortOrder(cmd.order);
                ((EpisodesRequest) getDataSource()).setPageSize(cmd.type);
                clear();
                setRefreshing(true);
            }
        }
    }


    /**
     * Sticky, so a count posted before this fragment registered is still shown; for example, count
     * 12 gives the label 共12期节目. countView is assigned in getFooterViews.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPodCasterCntEvent(EpisodeDetailEvent.EpisodeCountEvent event) {
        if (event == null) return;

        countView.setVisibility(View.VISIBLE);
        countView.setText(String.format("共%d期节目", event.count));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires mRecyclerView to be an AutoLogRecyclerView, or a ClassCastException is
        // thrown.
        EventBusUtils.register(this);

        StringUtils2.setAutoLogAdapter((AutoLogRecyclerView) mRecyclerView, new EpisodeItemClickListener(this));
    }

    @Override
    public PageDataSource<?, EpisodeInfo> createDataSource() {
        EpisodesRequest request = new EpisodesRequest(itemId);
        // With a series order, the request starts with type 2 and order 1 and the footer shows the
        // smart ascending label. Otherwise it uses type 1, order 1 and the time-descending label.
        // SortKey events later carry the same type values.
        if (hasSeriesOrder) {
            // 有智能正序排序
            request.setPageSize(2);
            request.setSortOrder(1);

            smartOrder = true;
            sortType = 2;
            sortButton.setText("智能正序");
            sortIcon.setImageResource(R.drawable.Stg);
        } else {
            request.setPageSize(1);
            request.setSortOrder(1);

            smartOrder = false;
            sortType = 1;
            sortButton.setText("时间倒序");
            sortIcon.setImageResource(R.drawable.Utg);
        }

        return request;
    }

    @Override
    public PresenterAdapter<EpisodeInfo> createListAdapter() {
        return new EpisodesAdapter();
    }

    @Override
    public List<View> getFooterViews() {
        // Builds the only footer and keeps its button, icon and count label in fields that
        // createDataSource, the count event and the popup use; both the button and the icon open
        // the same menu.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.eZg, mRecyclerView, false);
        sortButton = footerView.findViewById(R.id.HRg);
        sortIcon = footerView.findViewById(R.id.qGg);
        countView = footerView.findViewById(R.id.MPg);

        // 排序
        ViewClickUtils.setOnClickListener(sortButton, view -> {
            showSortMenu();
        });

        ViewClickUtils.setOnClickListener(sortIcon, view -> {
            showSortMenu();
        });

        return Collections.singletonList(footerView);
    }

    public boolean isSmartOrder() {
        return smartOrder;
    }

    public int getSortType() {
        return sortType;
    }

    // 显示不同排序方式
    private void showSortMenu() {
        // The menu is told whether the series order exists, is anchored under the sort button, and
        // sends choices to a SortOptionListener that holds this fragment.
        ActionPopupWindow popupWindow = new ActionPopupWindow(getContext(), hasSeriesOrder, null);
        popupWindow.setClickListener(new SortOptionListener(this));
        popupWindow.showAsDropDown(sortButton);
    }

    // 供排序菜单回调访问
    public static boolean setSmartOrder(EpisodesFragment fragment, boolean smartOrder) {
        fragment.smartOrder = smartOrder;
        return smartOrder;
    }

    public static ImageView getSortIcon(EpisodesFragment fragment) {
        return fragment.sortIcon;
    }

    public static int setSortType(EpisodesFragment fragment, int sortType) {
        fragment.sortType = sortType;
        return sortType;
    }

    public static TextView getSortButton(EpisodesFragment fragment) {
        return fragment.sortButton;
    }
}
