/*
 * Fills one row of the my-downloads list from an AudioDownloadEntity: thumbnail, title, file size
 * when known, duration and a delete button. Unlike the batch-download row it keeps no subscription
 * and no selection state, so it has no onDestroy cleanup. The host fragment is injected by name
 * alongside the item, and the delete listener is built with this presenter.
 */
package com.kuaishou.athena.business.download.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.db.migration.entity.AudioDownloadEntity;
import app.download.presenter.DeleteClickListener;
import app.download.presenter.MyDownloadPresenterInjector;
import app.download.presenter.MyDownloadViewBinder;
import app.feed.presenter.TrackedPresenter;
import app.util2.DateUtils;
import app.util2.FileUtil;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

public class MyDownloadPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.thumb)
    public KwaiImageView thumb;
    @BindView(R.id.eSg)
    public TextView tvTitle;
    @BindView(R.id.UPg)
    public TextView sizeView;
    @BindView(R.id.jPg)
    public TextView tvDesc;
    @BindView(R.id.aFg)
    public ImageView deleteView;

    /**
     * Named-tag injection; the provider must register the fragment under exactly FRAGMENT.
     */
    @TagName("FRAGMENT")
    public Fragment fragment;

    /**
     * The row's entity; every value shown in onBind is read from it.
     */
    @TagName
    public AudioDownloadEntity item;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MyDownloadPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(MyDownloadPresenter.class, new MyDownloadPresenterInjector());
        } else {
            map.put(MyDownloadPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        thumb.bindUrl(item.icon);
        tvTitle.setText(item.title);
        // A size of zero or less hides the view with GONE rather than showing a zero size.
        if (item.fileSize > 0) {
            sizeView.setVisibility(android.view.View.VISIBLE);
            sizeView.setText(FileUtil.formatFileSize(item.fileSize));
        } else {
            sizeView.setVisibility(android.view.View.GONE);
        }
        tvDesc.setText(DateUtils.formatDurationMinutes(item.duration));
        // Each bind installs a new listener built with this presenter on the delete button.
        ViewClickUtils.bindClick(deleteView, new DeleteClickListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // The cast throws ClassCastException if target is not this presenter type.
        return new MyDownloadViewBinder((MyDownloadPresenter) target, view);
    }
}
