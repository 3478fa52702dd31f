/*
 * Builds the rows of a list of PodcastChannel entries. createView inflates the podcast row layout
 * and createPresenter returns a page holding one ColumnDetailPodcastPresenter. Both methods ignore
 * viewType, so all rows share one layout and one presenter.
 */
package app.column.episode.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.column.presenter.ColumnDetailPodcastPresenter;

import app.feed.page.PodcastChannel;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColumnPodcastAdapter extends PresenterAdapter<PodcastChannel> {
    @Override
    @NotNull
    public View createView(@Nullable ViewGroup viewGroup, int viewType) {
        // With attachToRoot set to false, inflate returns the row itself and uses viewGroup only
        // for its context and layout params.
        return LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null)
                .inflate(R.layout.view_column_page_podcast, viewGroup, false);
    }

    @Override
    @NotNull
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenters = new PlainListPage();
        presenters.add(new ColumnDetailPodcastPresenter());
        return presenters;
    }
}
