/*
 * Renders one row of the batch-download list for a single AudioDownloadEntity: thumbnail, title,
 * optional file size, duration and a selection icon. The icon has three states: one for ignored
 * items, one for items found in the shared selection list, and one for the rest. onBind fills the
 * views, makes the whole row clickable and subscribes once to the shared refresh subject so the
 * icon can be redrawn later; onDestroy disposes the subscription.
 */
package com.kuaishou.athena.business.download.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.db.migration.entity.AudioDownloadEntity;
import app.download.presenter.DownloadItemClickListener;
import app.download.presenter.DownloadPresenterBinder;
import app.download.presenter.DownloadPresenterUnbinder;
import app.download.presenter.DownloadSelectionConsumer;
import app.feed.presenter.TrackedPresenter;
import app.im.dispatch.NoopConsumer;
import app.util2.DateUtils;
import app.util2.FileUtil;
import app.util2.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ClassIds
public class DoDownloadPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.thumb)
    public KwaiImageView thumb;
    @BindView(R.id.eSg)
    public TextView tvTitle;
    @BindView(R.id.UPg)
    public TextView sizeView;
    @BindView(R.id.jPg)
    public TextView tvDesc;
    @BindView(R.id.cHg)
    public ImageView selectView;

    /**
     * The row's entity; every value shown in onBind is read from it.
     */
    @TagName
    public AudioDownloadEntity item;

    /**
     * Named-tag injection; the provider must register under exactly this name, and membership is
     * tested with contains, so AudioDownloadEntity equality decides a match.
     */
    @TagName("DO_DOWNLOAD_LIST")
    public ArrayList<AudioDownloadEntity> list;

    /**
     * Named-tag refresh signal shared with the other batch-download presenters; each emission goes
     * to a DownloadSelectionConsumer built with this presenter.
     */
    @TagName("DO_DOWNLOAD_PUBLISH_SUBJECT")
    public PublishSubject<Boolean> refreshSubject;

    public Disposable disposable;

    public static void refreshSelectState(DoDownloadPresenter presenter) {
        presenter.updateSelectIcon();
    }

    private void updateSelectIcon() {
        // Ignored takes priority: such an item gets its own icon even if it is in the list, and
        // the list is not checked.
        if (item.ignored) {
            selectView.setImageResource(R.drawable.Zrg);
            return;
        }
        // contains is a linear scan, so each refresh costs time in proportion to the selection
        // size.
        if (list.contains(item)) {
            selectView.setImageResource(R.drawable.Yrg);
        } else {
            selectView.setImageResource(R.drawable._rg);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new DownloadPresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(DoDownloadPresenter.class, new DownloadPresenterBinder());
        } else {
            map.put(DoDownloadPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onDestroy() {
        RxUtils.dispose(disposable);
    }

    @Override
    public void onBind() {
        thumb.bindUrl(item.icon);
        tvTitle.setText(item.title);
        // A size of zero or less hides the view with GONE, so it takes no layout space instead of
        // showing a zero size.
        if (item.fileSize > 0) {
            sizeView.setVisibility(android.view.View.VISIBLE);
            sizeView.setText(FileUtil.formatFileSize(item.fileSize));
        } else {
            sizeView.setVisibility(android.view.View.GONE);
        }
        tvDesc.setText(DateUtils.formatDurationMinutes(item.duration));

        // The root view is the click target, so a tap anywhere on the row is handled, not only on
        // the icon.
        getRootView().setOnClickListener(new DownloadItemClickListener(this));

        // Recomputed on every bind so the icon matches the current item and list.
        updateSelectIcon();

        // Subscribed only on the first bind; later binds keep the existing subscription.
        if (disposable == null) {
            disposable = refreshSubject.subscribe(new DownloadSelectionConsumer(this), new NoopConsumer());
        }
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new DownloadPresenterUnbinder((DoDownloadPresenter) target, view);
    }
}
