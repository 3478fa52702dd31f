/*
 * Renders single-episode feed items. It builds a four-presenter group around one layout, and the
 * constructor's type value flows only to the episode presenter.
 */
package app.feed.render;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.recommend.feed.FeedViewType;
import com.kuaishou.athena.business.recommend.presenter.FeedSingleEpisodePresenter;
import com.kuaishou.athena.business.recommend.presenter.NoInterestPresenter;
import com.kuaishou.athena.business.recommend.presenter.PlayButtonAnimPresenter;

import app.feed.list2.PlainListPage;
import app.helper.StringUtils2;

public class SingleEpisodeRenderer extends FeedItemRenderer {

    /**
     * Passed unchanged to FeedSingleEpisodePresenter. It does not alter getViewType.
     */
    public int type;

    public SingleEpisodeRenderer(int type) {
        this.type=type;
    }

    @Override
    public View createView(ViewGroup parent) {
        return StringUtils2.inflateView(parent, R.layout.FVg, parent, false);
    }


    @Override
    public PlainListPage createPresenters() {
        PlainListPage presenters = new PlainListPage();
        // The presenters are added in this order: episode, audio, play-button animation, then the
        // existing not-interested one.
        presenters.add(new FeedSingleEpisodePresenter(type));
        presenters.add(new AudioPresenter(1));
        presenters.add(new PlayButtonAnimPresenter());
        //不感兴趣
        presenters.add(new NoInterestPresenter());
        return presenters;
    }

    @Override
    public int getViewType() {
        // Every instance reports the same view type whatever its type field is. If two instances
        // are registered, the adapter's key map keeps only one.
        return FeedViewType.TYPE_KEY_SINGLE_EPISODE.ordinal();
    }
}
