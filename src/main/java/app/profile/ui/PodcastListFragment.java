/*
 * Lists the podcasts of one user, whose id comes from the fragment arguments. onCreate stores the
 * id, and both the data source and the adapter are built with it. A shared footer supplies the
 * loading and empty views that createPageStatus gives to a tips presenter. Once the view exists,
 * card exposures are logged through PodcastCardLogListener, which reads userId back from this
 * fragment.
 */
package app.profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;
import i.t.e.c.F.pager.PodcastListPresenter;
import app.comment.detail.CommentTipsPresenter;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;
import app.tips.LayoutManagerProvider;
import subscribe.data.SubscribeItem;
import user.detail.adapter.HostPodcastAdapter;

import java.util.ArrayList;
import java.util.List;

public class PodcastListFragment extends BaseListFragment2<SubscribeItem> {

    public View footerLoadingView;
    public View emptyView;
    public TipsPresenter presenter;
    public String userId;


    @Override
    public List<View> getFooterViews() {
        List<View> footerViews = new ArrayList<>();
        // The footer is inflated against the list for layout params but left unattached; it holds
        // both the loading indicator and the empty view.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.IXg, mRecyclerView, false);
        footerLoadingView = footerView.findViewById(R.id.gOg);
        emptyView = footerView.findViewById(R.id.hOg);
        footerViews.add(footerView);
        return footerViews;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives an empty id; with no arguments at all, userId stays null.
            userId = args.getString("userId", "");
        }
    }

    @Override
    public PageDataSource<?, SubscribeItem> createDataSource() {
        // Relies on onCreate having set userId, like the adapter below.
        return new PodcastListPresenter(userId);
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        // Reads the views stored by getFooterViews, so that method must have run first or null
        // views are passed in.
        presenter = new CommentTipsPresenter(this, footerLoadingView, emptyView);
        return presenter;
    }

    @Override
    public PresenterAdapter<SubscribeItem> createListAdapter() {
        return new HostPodcastAdapter(userId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the layout to use AutoLogRecyclerView for the list.
        StringUtils2.bindAutoLog((AutoLogRecyclerView) mRecyclerView, new PodcastCardLogListener(this));
    }
}
