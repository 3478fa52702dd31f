/*
 * Base for a settings entry that owns a TrackedPresenter and drives it against a view. Subclasses
 * supply a layout and a presenter factory. bind attaches to an existing view, while inflateInto
 * first inflates the layout into a parent; both create the presenter lazily, set it up once, then
 * bind this entry to it. refresh rebinds, and destroy tears the presenter down and disposes the Rx
 * subscriptions registered through addDisposable.
 */
package app.settings.entry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.feed.presenter.TrackedPresenter;
import app.util.Throttler;
import app.util2.RxUtils;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class EntryBasePresenter {
    public static final String TITLE = "title";
    public static final String TITLE_RES = "title_res";
    public static final String ICON = "icon";
    public static final String INFO = "info";
    public static final String URL = "url";
    public static final String PROGRESS = "progress";
    public static final String WIDGET = "widget";

    public TrackedPresenter presenter;
    /**
     * Shared by every click on this entry; clicks for which it reports throttled are dropped
     * before onItemClick runs.
     */
    public Throttler clickThrottle = new Throttler(1000L);

    /**
     * Layout resource that inflateInto inflates; bind does not use it.
     */
    public abstract int getLayout();

    /**
     * Returning true makes the view forward clicks, through the throttle, to onItemClick.
     */
    public boolean isClickable() {
        return false;
    }

    /**
     * Returning null, as here, makes bind and inflateInto return without doing anything.
     */
    @Nullable
    public TrackedPresenter createPresenter() {
        return null;
    }

    public void onResume() {
    }

    public CompositeDisposable disposable = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    /**
     * The presenter is created on the first call and kept, so later calls reuse it.
     */
    public void bind(View source) {
        TrackedPresenter presenter = this.presenter;
        if (presenter == null) {
            presenter = createPresenter();
            this.presenter = presenter;
        }
        if (presenter == null) {
            return;
        }

        // The click listener and tag are set only while the presenter is not yet created, so
        // repeated binds don't register them again; a bind with another view after creation gives
        // that view neither.
        if (!presenter.isCreated()) {
            if (isClickable()) {
                source.setOnClickListener(v -> {
                    if (clickThrottle.isThrottled()) {
                        return;
                    }
                    onItemClick(v);
                });
            }
            source.setTag(presenter);
            presenter.create(source);
        }
        // Runs on every call, so new entry data reaches the existing presenter.
        presenter.bind(this);
    }
    public void onItemClick(View source) {
    }

    /**
     * Because presenter is nulled, a later bind or inflateInto creates a fresh one.
     */
    public void destroy() {
        if (this.presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }

        RxUtils.dispose(disposable);
    }

    /**
     * Does nothing before the presenter is created or after destroy.
     */
    public void refresh() {
        if (this.presenter != null && this.presenter.isCreated()) {
            this.presenter.bind(this);
        }
    }

    public void inflateInto(ViewGroup parent) {
        TrackedPresenter presenter = this.presenter;
        if (presenter == null) {
            presenter = createPresenter();
            this.presenter = presenter;
        }
        if (presenter == null) {
            return;
        }

        // A later call after creation only binds and adds no second view.
        if (!presenter.isCreated()) {
            // Inflated without attaching, so the view gets layout params from the parent, then
            // added explicitly once.
            View source = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
            parent.addView(source);

            if (isClickable()) {
                source.setOnClickListener(v -> {
                    if (clickThrottle.isThrottled()) {
                        return;
                    }
                    onItemClick(v);
                });
            }
            source.setTag(presenter);

            presenter.create(source);
        }
        presenter.bind(this);
    }

}
