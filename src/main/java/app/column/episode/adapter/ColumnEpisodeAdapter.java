/*
 * Builds the rows of a list of FeedItem episodes. createView inflates the episode row layout and
 * createPresenter supplies the presenters that bind a FeedItem onto that row. Neither method reads
 * viewType, so every row gets the same layout and the same presenter set.
 */
package app.column.episode.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.recommend.presenter.FeedSingleEpisodePresenter;

import app.podcast.model.FeedItem;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColumnEpisodeAdapter extends PresenterAdapter<FeedItem> {
    @Override
    @NotNull
    public View createView(@Nullable ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null)
                .inflate(R.layout.view_column_page_episode, viewGroup, false);
    }

    @Override
    @NotNull
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenters = new PlainListPage();
        // Both presenters get the same int argument, 11, and the episode presenter is added before
        // the audio presenter.
        presenters.add(new FeedSingleEpisodePresenter(11));
        presenters.add(new AudioPresenter(11));
        return presenters;
    }
}
