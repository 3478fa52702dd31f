/*
 * Fallback renderer stored as FeedItemRenderer.DEFAULT. The adapter returns it for any item or
 * view type that has no registered renderer; it shows its own layout with no presenters.
 */
package app.feed.render;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.feed.FeedViewType;

import app.feed.list2.PlainListPage;
import app.helper.StringUtils2;

public final class UnsupportedFeedRenderer extends FeedItemRenderer {

    @Override
    public View createView(ViewGroup parent) {
        return StringUtils2.inflateView(parent, R.layout.HVg, parent, false);
    }

    @Override
    public PlainListPage createPresenters() {
        // An empty group means the view is inflated but no presenter binds data to it.
        return new PlainListPage();
    }

    @Override
    public int getViewType() {
        return FeedViewType.TYPE_KEY_UNSUPPORTED.ordinal();
    }
}
