/*
 * Backs the follow/fans list: every row's view is inflated from one layout, and every row gets a
 * page holding a single FollowFansItemPresenter, whatever the view type.
 */
package i.t.e.c.p.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;
import com.kuaishou.athena.model.FollowFansInfo;

import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.ViewInflater;

public class FollowFansAdapter extends PresenterAdapter<FollowFansInfo> {

    public boolean followFans;

    public FollowFansAdapter(boolean followFans) {
        this.followFans = followFans;
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        // Each call builds a new page and presenter, so no presenter instance is shared between
        // calls.
        PlainListPage plainListPage = new PlainListPage();
        plainListPage.add(new FollowFansItemPresenter());
        return plainListPage;
    }

    @Override
    public View createView(ViewGroup viewGroup, int viewType) {
        return ViewInflater.inflate(viewGroup, R.layout._Wg);
    }
}
