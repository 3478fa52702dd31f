/*
 * Renders a single play-list entry in the feed. The adapter inflates this layout, attaches one
 * play-list item presenter, and finds this renderer by the ordinal below.
 */
package app.feed.render;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.feed.FeedViewType;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListItemPresenter;

import app.feed.list2.PlainListPage;
import app.helper.StringUtils2;

public class PlayListItemRenderer extends FeedItemRenderer {

    @Override
    public View createView(ViewGroup parent) {
        return StringUtils2.inflateView(parent, R.layout.DVg, parent, false);
    }

    @Override
    public PlainListPage createPresenters() {
        PlainListPage presenters = new PlainListPage();
        presenters.add(new FeedPlayListItemPresenter());
        return presenters;
    }

    @Override
    public int getViewType() {
        // This ordinal is the view type for recycling. Holders are reused only among items that
        // share it, so it must be unique among registered renderers.
        return FeedViewType.TYPE_KEY_PLAY_LIST_ITEM.ordinal();
    }
}
