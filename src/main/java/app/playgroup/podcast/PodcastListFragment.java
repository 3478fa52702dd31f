/*
 * Episode list for one play group, shown as the only tab of PlayGroupDetailFragment, which passes
 * the itemId and the episode count as arguments. Items come from a PlayGroupDetailPager that is
 * built once and kept in listSource, and PlayGroupDetailAdapter renders them. A footer shows the
 * episode total and a sort toggle. SortClickListener flips reverseOrder, passes it to listSource
 * through setSubscribedOnly, updates the toggle text and starts a refresh. Shown items are logged
 * through PodcastItemLogListener.
 */
package app.playgroup.podcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;

import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;

import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.playgroup.adapter.PlayGroupDetailAdapter;
import app.playgroup.paging.PlayGroupDetailPager;
import app.podcast.model.EpisodeInfo;
import app.util2.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

public class PodcastListFragment extends BaseListFragment2<EpisodeInfo> {

    public String itemId;
    public View orderContainer;
    public TextView orderTextView;
    /**
     * Starts false; it goes to the pager's setSubscribedOnly when a source is requested and on
     * every toggle.
     */
    public boolean reverseOrder = false;
    public TextView countView;
    /**
     * Built lazily by createDataSource; SortClickListener reads it, so it must exist before the
     * sort toggle is clicked.
     */
    public PlayGroupDetailPager listSource;
    /**
     * Stays 0 when the argument is missing, and the footer then shows a total of zero.
     */
    public int count;

    void updateOrderText() {
        // Picks one of two labels from reverseOrder; call it after every toggle so the text
        // matches the flag.
        orderTextView.setText(reverseOrder ? "正序" : "倒序");
    }

    @Override
    public List<View> getFooterViews() {
        List<View> list = new ArrayList<>();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.RXg, null, false);
        orderContainer = view.findViewById(R.id.tJg);
        ViewClickUtils.setOnClickListener(orderContainer,new SortClickListener(this));
        orderTextView = (TextView) view.findViewById(R.id.GQg);
        countView = (TextView) view.findViewById(R.id.FQg);
        // The text is built around count, so a count of 12 gives 共12期节目; it is set only when the
        // footer is built.
        countView.setText(StringUtils2.builderOf("共").append(count).append("期节目").toString());
        // The label starts out matching the current reverseOrder each time the footer is built.
        updateOrderText();
        list.add(view);
        return list;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kWg;
    }

    @Override
    public PageDataSource<?, EpisodeInfo> createDataSource() {
        // Only the first call builds the pager with itemId; later calls reuse it, so the sort
        // listener and the list share one instance.
        if (listSource == null) {
            listSource = new PlayGroupDetailPager(itemId);
        }
        // The current order is applied again each time the base class asks for a source.
        listSource.setSubscribedOnly(reverseOrder);
        return listSource;
    }

    public boolean isReverseOrder() {
        return reverseOrder;
    }

    @Override
    public PresenterAdapter<EpisodeInfo> createListAdapter() {
        return new PlayGroupDetailAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, itemId stays null and count stays 0.
        if (getArguments() != null) {
            itemId = getArguments().getString("itemId");
            count = getArguments().getInt("count");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StringUtils2.bindAutoLog(recyclerView,new PodcastItemLogListener(this));
    }
}
