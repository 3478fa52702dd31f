/*
 * Binds one episode row in a list: the cover, the title, and a click on the whole row handled by
 * EpisodeItemClickListener, which receives this presenter. The episode and its adapter position
 * are injected through tagged fields, and the tag methods supply an EpisodesItemPresenterInjector
 * for the "injector" tag.
 */
package com.kuaishou.athena.business.podcast.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.bridge.tag.ClassIds;
import app.podcast.detail.EpisodeItemClickListener;
import app.podcast.detail.EpisodesItemPresenterInjector;
import app.podcast.detail.EpisodesItemPresenter_ViewBinding;
import app.util2.ViewClickUtils;
import app.podcast.model.EpisodeInfo;
import app.feed.presenter.TrackedPresenter;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class EpisodesItemPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    /**
     * Filled from the value tagged ADAPTER_POSITION; it is not read in this class and is left for
     * the click listener to use.
     */
    @TagName("ADAPTER_POSITION")
    public int position;

    @TagName
    public EpisodeInfo episode;

    @BindView(R.id.thumb)
    public KwaiImageView thumb;
    @BindView(R.id.eSg)
    public TextView title;


    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EpisodesItemPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            // The map always holds one entry keyed by this class, whose value is null for tags
            // other than "injector".
            map.put(EpisodesItemPresenter.class, new EpisodesItemPresenterInjector());
        } else {
            map.put(EpisodesItemPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        // Requires the episode's cover to be non-null; all of its URLs are handed to the image
        // view.
        thumb.bindUrls(episode.cover.urls);
        title.setText(episode.title);

        // The listener is attached to the row's root view, so a tap anywhere on the row triggers
        // it.
        ViewClickUtils.setClickListener(getRootView(), new EpisodeItemClickListener(EpisodesItemPresenter.this));
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new EpisodesItemPresenter_ViewBinding((EpisodesItemPresenter) target, view);
    }
}
