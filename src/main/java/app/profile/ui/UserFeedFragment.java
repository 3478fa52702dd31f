/*
 * Shows one user's recommendation feed as a paged list. The user id from the arguments is passed
 * to UserRecommendPresenter as the data source, and RecommendAdapter builds the rows. A footer
 * holds the loading and empty views that CommentTipsPresenter is given. Once the view exists, row
 * visibility is logged through ItemLogListener.
 */
package app.profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;
import app.comment.detail.CommentTipsPresenter;

import app.datasource.api.PageDataSource;
import app.helper.StringUtils2;
import user.detail.adapter.RecommendAdapter;
import i.t.e.c.F.model.BaseItem;
import i.t.e.c.F.pager.UserRecommendPresenter;
import app.tips.LayoutManagerProvider;

import java.util.ArrayList;
import java.util.List;

public class UserFeedFragment extends BaseListFragment2<BaseItem> {

    public String userId;
    public View footerLoadingView;
    public View emptyView;

    public TipsPresenter tabPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives an empty id; with no arguments at all, userId stays null and is
            // passed on as null.
            userId = args.getString("userId", "");
        }
    }

    @Override
    public PageDataSource<?, BaseItem> createDataSource() {
        return new UserRecommendPresenter(userId);
    }

    @Override
    public PresenterAdapter<BaseItem> createListAdapter() {
        return new RecommendAdapter();
    }

    @Override
    public LayoutManagerProvider createPageStatus() {
        // Uses the footer views assigned in getFooterViews; if this runs before that method, both
        // are still null here.
        tabPresenter = new CommentTipsPresenter(this, footerLoadingView, emptyView);
        return tabPresenter;
    }

    @Override
    public List<View> getFooterViews() {
        List<View> list = new ArrayList<>();
        // Inflated against the list without attaching to it. The list returned here hands the
        // footer to the base class.
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_user_recommend, mRecyclerView, false);
        footerLoadingView = footView.findViewById(R.id.loading_view);
        emptyView = footView.findViewById(R.id.empty_view);
        list.add(footView);
        return list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the list view to be an AutoLogRecyclerView.
        StringUtils2.bindAutoLog((AutoLogRecyclerView) mRecyclerView, new ItemLogListener(this));
    }

}
