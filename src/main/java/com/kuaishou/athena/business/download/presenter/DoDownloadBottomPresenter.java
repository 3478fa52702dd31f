/*
 * Drives the bottom action button of the batch-download screen: the button is at 40% opacity while
 * the injected selection list is empty and fully opaque otherwise. onBind applies the opacity,
 * installs a click listener and subscribes once to the shared refresh subject so later emissions
 * can re-run the check; onDestroy disposes that subscription. Injection and view binding are
 * supplied through the tag methods and getBinder.
 */
package com.kuaishou.athena.business.download.presenter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.db.migration.entity.AudioDownloadEntity;
import app.download.presenter.BottomDownloadClickListener;
import app.download.presenter.BottomSelectionConsumer;
import app.download.presenter.DownloadBottomPresenterBinder;
import app.download.presenter.DownloadBottomPresenterUnbinder;
import app.feed.presenter.TrackedPresenter;
import app.im.dispatch.NoopConsumer;
import app.util2.RxUtils;
import app.util2.ViewClickUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DoDownloadBottomPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id._Dg)
    public FrameLayout actionView;

    /**
     * Shared selection list; only its size is read here, so it must be injected before onBind.
     */
    @TagName
    public ArrayList<AudioDownloadEntity> list;

    @TagName
    public PublishSubject<Boolean> refreshSubject;

    public Disposable disposable;

    /**
     * Static entry point to the private opacity check, taking the presenter explicitly.
     */
    public static void refreshSelectState(DoDownloadBottomPresenter presenter) {
        presenter.updateActionAlpha();
    }

    private void updateActionAlpha() {
        // Example: an empty list gives alpha 0.4, and one or more entries give 1.0.
        if (list.size() > 0) {
            actionView.setAlpha(1.0F);
        } else {
            actionView.setAlpha(0.4F);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Any other tag yields null, and a null tag would throw because equals is called on it.
        if (tag.equals("injector")) {
            return new DownloadBottomPresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always a one-entry map keyed by this class; for other tags the value is null rather than
        // the map being empty.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(DoDownloadBottomPresenter.class, new DownloadBottomPresenterBinder());
        } else {
            map.put(DoDownloadBottomPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onDestroy() {
        RxUtils.dispose(disposable);
    }

    @Override
    public void onBind() {
        updateActionAlpha();
        ViewClickUtils.bindClick(actionView, new BottomDownloadClickListener(this));
        // The null check keeps repeated onBind calls from stacking subscriptions; errors go to
        // NoopConsumer rather than RxJava's unhandled-error path.
        if (disposable == null) {
            disposable = refreshSubject.subscribe(new BottomSelectionConsumer(this), new NoopConsumer());
        }
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // The cast throws ClassCastException if target is not this presenter type.
        return new DownloadBottomPresenterUnbinder((DoDownloadBottomPresenter) target, view);
    }
}
