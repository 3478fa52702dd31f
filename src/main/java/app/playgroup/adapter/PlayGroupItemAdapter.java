/*
 * List adapter for play-group cards: each card is inflated from one layout and bound by a single
 * PlayGroupItemPresenter, which gets its PlayGroup through PlayGroupItemInjector.
 */
package app.playgroup.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupItemPresenter;

import app.playgroup.model.PlayGroup;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.helper.StringUtils2;

public class PlayGroupItemAdapter extends PresenterAdapter<PlayGroup> {

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return StringUtils2.inflate(parent, R.layout.eXg, parent, false);
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        // Each call builds a new presenter instance rather than reusing one.
        PlainListPage presenters = new PlainListPage();
        presenters.add(new PlayGroupItemPresenter());
        return presenters;
    }
}
