/*
 * Builds list rows for tag feed items: every row inflates the same layout and is driven by a
 * composite of a tag presenter and an audio presenter.
 */
package app.tag.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.tag.presenter.TagPresenter;

import app.ViewInflater;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.podcast.model.FeedItem;

public class TagItemAdapter extends PresenterAdapter<FeedItem> {
    public int type;

    public TagItemAdapter(int type) {
        this.type = type;
    }

    @Override
    public View createView(ViewGroup parent, int type) {
        return ViewInflater.inflate(parent, R.layout.GVg);
    }

    @Override
    public PlainListPage createPresenter(int type) {
        PlainListPage presenter = new PlainListPage();
        // The type parameter is ignored; the tag presenter gets the type passed to the
        // constructor, so every row of one adapter shares it.
        presenter.add(new TagPresenter(this.type));
        presenter.add(new AudioPresenter());
        return presenter;
    }
}
