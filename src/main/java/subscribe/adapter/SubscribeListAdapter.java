/*
 * Adapter for a user's subscription list: every row inflates the same layout and gets one
 * presenter built with the self flag. Changing the field later affects only presenters created
 * after that.
 */
package subscribe.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeListItemPresenter;

import app.ViewInflater;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import subscribe.data.SubscribeItem;

public class SubscribeListAdapter extends PresenterAdapter<SubscribeItem> {
    public boolean self;

    public SubscribeListAdapter(boolean self) {
        this.self = self;
    }

    @Override
    public View createView(ViewGroup container, int viewType) {
        return ViewInflater.inflate(container, R.layout.subscribe_list_item);
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage page = new PlainListPage();
        page.add(new SubscribeListItemPresenter(self));
        return page;
    }
}
