/*
 * Presenter that fills an episode search row from the injected TagItem: cover, title, publish
 * date, duration in minutes and an optional summary. It then asks PlayEntityRepository for a value
 * keyed by the item id. The result arrives on the main thread in SearchEpisodeProgressCallback,
 * which holds this presenter. processText is hidden on every bind, so anything it later shows
 * depends on that callback.
 */
package com.kuaishou.athena.business.search.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.audio.player.PlayEntityRepository;
import app.feed.presenter.TrackedPresenter;
import app.search.presenter.SearchEpisodeItemClickListener;
import app.search.presenter.SearchEpisodePresenterBinder;
import app.search.presenter.SearchEpisodeProgressCallback;
import app.search.presenter.SearchEpisodeUnbinder;
import app.thread.AppSchedulers;
import app.util2.DateUtils;
import app.util2.ViewClickUtils;
import search.item.TagItem;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class SearchEpisodePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.thumb) public KwaiImageView thumb;
    @BindView(R.id.eSg) public TextView title;
    @BindView(R.id.OIg) public View contentContainer;
    @BindView(R.id.rPg) public TextView contentView;
    @BindView(R.id.hPg) public TextView dateText;
    @BindView(R.id.pPg) public TextView durationText;
    @BindView(R.id.jRg) public TextView processText;

    /**
     * Injected before onBind; tagInfo and tagInfo.audioInfo are dereferenced without null checks,
     * so both must be present.
     */
    @TagName
    public TagItem episodeItem;

    @Override
    public void onBind() {
        thumb.bindImage(episodeItem.tagInfo.cover);
        title.setText(episodeItem.tagInfo.title);
        // The whole row is clickable; the listener gets this presenter so it can reach its fields.
        ViewClickUtils.setOnClick(getRootView(), new SearchEpisodeItemClickListener(this));
        dateText.setText(DateUtils.formatDateSameYear(episodeItem.tagInfo.publishTime));
        durationText.setText(DateUtils.getMinutesText(KwaiApp.theApp, episodeItem.tagInfo.audioInfo.duration));
        // Hidden first on every bind, so a reused row starts without the previous item's text
        // before the asynchronous lookup below completes.
        processText.setVisibility(View.GONE);
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the whole container
        // instead of showing an empty summary.
        if (!TextUtils.isEmpty(episodeItem.tagInfo.summary)) {
            contentContainer.setVisibility(View.VISIBLE);
            contentView.setText(episodeItem.tagInfo.summary);
        } else {
            contentContainer.setVisibility(View.GONE);
        }

        // observeOn(MAIN) delivers the result on the main thread, where view changes must be made.
        PlayEntityRepository.getDurationByItemId(episodeItem.tagInfo.itemId)
                .observeOn(AppSchedulers.MAIN)
                .subscribe(new SearchEpisodeProgressCallback(this));
    }

    @Override
    public Object getObjectByTag(String tag) {
        // The tag must be non-null; any tag other than "injector" returns null.
        if (tag.equals("injector")) {
            return new SearchEpisodePresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has one entry keyed by this class, with a null value for any tag other
        // than "injector".
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(SearchEpisodePresenter.class, new SearchEpisodePresenterBinder());
        } else
            map.put(SearchEpisodePresenter.class, null);
        return map;
    }

    @Override
    public Unbinder getBinder(Object source, View view) {
        return new SearchEpisodeUnbinder((SearchEpisodePresenter) source, view);
    }
}
