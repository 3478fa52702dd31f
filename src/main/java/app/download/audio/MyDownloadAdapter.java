/*
 * Adapter for downloaded-audio rows. Every view type inflates R.layout.dXg and is driven by the
 * same three presenters, added in this order: MyDownloadPresenter, DownloadPresenter, and an
 * AudioPresenter built with 7.
 */
package app.download.audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.download.presenter.MyDownloadPresenter;
import com.kuaishou.athena.business.play.presenter.DownloadPresenter;

import app.db.migration.entity.AudioDownloadEntity;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;

import org.jetbrains.annotations.NotNull;

public final class MyDownloadAdapter extends PresenterAdapter<AudioDownloadEntity> {

    @NotNull
    @Override
    public View createView(@NotNull ViewGroup parent, int viewType) {
        // With false the row is not attached to parent, but the parent's LayoutParams are still
        // applied to it.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.dXg, parent, false);
    }

    @NotNull
    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenters = new PlainListPage();
        presenters.add(new MyDownloadPresenter());
        presenters.add(new DownloadPresenter());
        presenters.add(new AudioPresenter(7));
        return presenters;
    }
}
