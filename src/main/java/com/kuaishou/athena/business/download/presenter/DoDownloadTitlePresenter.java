/*
 * Keeps the batch-download title bar in step with the selection: the title shows a fixed label
 * while nothing is selected and a count of selected programs otherwise. onBind sets the title,
 * wires the close and select-all buttons, and subscribes once to the shared refresh subject so the
 * title can be recomputed on later emissions. onDestroy disposes that subscription; injection and
 * view binding go through the tag methods and getBinder.
 */
package com.kuaishou.athena.business.download.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.db.migration.entity.AudioDownloadEntity;
import app.download.list.loader.DownloadListLoader;
import app.download.presenter.DoDownloadTitlePresenterInjector;
import app.download.presenter.DoDownloadTitleViewBinder;
import app.download.presenter.SelectAllClickListener;
import app.download.presenter.TitleBackClickListener;
import app.download.presenter.TitleSelectionConsumer;
import app.feed.presenter.TrackedPresenter;
import app.helper.StringUtils2;
import app.im.dispatch.NoopConsumer;
import app.util2.RxUtils;
import app.util2.ViewClickUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DoDownloadTitlePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.lPg)
    public TextView closeView;
    @BindView(R.id.nPg)
    public TextView titleView;
    @BindView(R.id.mPg)
    public TextView selectAllView;
    /**
     * Shared selection list; its size alone decides the title text.
     */
    @TagName
    public ArrayList<AudioDownloadEntity> list;
    @TagName
    public PublishSubject<Boolean> refreshSubject;

    public Disposable disposable;

    @TagName
    public DownloadListLoader callback;

    /**
     * Static entry point to the private title update, taking the presenter explicitly.
     */
    public static void refreshSelectState(DoDownloadTitlePresenter presenter) {
        presenter.updateTitle();
    }

    private void updateTitle() {
        // Size 0 gives the fixed label; with 3 entries the builder yields 已选 + 3 + 个节目, that is
        // 已选3个节目.
        titleView.setText(list.size() == 0 ? "批量下载" : (StringUtils2.newBuilderWith("已选")
                .append(list.size())
                .append("个节目")
                .toString()));
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new DoDownloadTitlePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(DoDownloadTitlePresenter.class, new DoDownloadTitlePresenterInjector());
        } else {
            map.put(DoDownloadTitlePresenter.class, null);
        }
        return map;
    }

    @Override
    public void onDestroy() {
        RxUtils.dispose(disposable);
    }

    @Override
    public void onBind() {
        updateTitle();

        // Both listeners are built with this presenter rather than with individual views.
        ViewClickUtils.bindClick(closeView, new TitleBackClickListener(this));
        ViewClickUtils.bindClick(selectAllView, new SelectAllClickListener(this));

        // Subscribed only on the first bind so rebinding does not add duplicate consumers; errors
        // go to NoopConsumer.
        if (disposable == null) {
            disposable = refreshSubject.subscribe(new TitleSelectionConsumer(this), new NoopConsumer());
        }
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // The cast throws ClassCastException if target is not this presenter type.
        return new DoDownloadTitleViewBinder((DoDownloadTitlePresenter) target, view);
    }
}
