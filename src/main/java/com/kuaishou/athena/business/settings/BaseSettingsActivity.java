/*
 * Base for settings pages built from a list of entry presenters that subclasses supply through
 * addEntries. onCreate sets the layout and binds the views, then asks for entries and inflates
 * each into entryContainer in list order. onResume and onDestroy forward to each entry, and
 * reloadEntries clears the container and repeats the build. Titles set through setTitle are
 * mirrored on the title bar.
 */
package com.kuaishou.athena.business.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.Nullable;

import app.settings.account.BaseSettingsActivityBinding;
import app.settings.entry.EntryBasePresenter;
import app.util2.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSettingsActivity extends SwipeBackBaseActivity implements ViewBindingProvider {
    @BindView(R.id.FDg)
    public LinearLayout entryContainer;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    public Bundle params;

    /**
     * Set in onCreate and replaced by reloadEntries; onResume and onDestroy iterate whatever list
     * it holds at the time.
     */
    public List<EntryBasePresenter> entries;

    /**
     * Called in onCreate once views are bound, and again on each reloadEntries; add rows to the
     * given empty list in display order.
     */
    public abstract void addEntries(List<EntryBasePresenter> entries);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());
        StatusBarUtil.setStatusBar(this, 0, null);
        StatusBarUtil.setStatusBarTransparent(this);
        // Must run before titleBar and entryContainer are used below, since both are bound here.
        ButterKnife.bind(this);

        titleBar.setTitle(getTitle());

        List<EntryBasePresenter> entries = new ArrayList<>();
        addEntries(entries);

        this.entries = entries;

        for (EntryBasePresenter presenter : entries) {
            presenter.inflateInto(entryContainer);
        }
    }

    @Override
    public void onDestroy() {
        if (entries != null && !entries.isEmpty()) {
            for (EntryBasePresenter entry : entries) {
                entry.destroy();
            }
        }
        // Entries are destroyed before the activity's own teardown.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        for (EntryBasePresenter presenter : entries) {
            presenter.onResume();
        }
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);

        // titleBar is null until ButterKnife.bind runs, so title changes reported before that are
        // only passed to the superclass.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void reloadEntries() {
        // Old views are removed so the rebuilt rows do not stack below the previous ones.
        entryContainer.removeAllViews();

        List<EntryBasePresenter> entries = new ArrayList<>();
        addEntries(entries);

        this.entries = entries;

        for (EntryBasePresenter presenter : entries) {
            presenter.inflateInto(entryContainer);
        }
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        // Supplies the binder that fills the @BindView fields of this activity or of a subclass.
        return new BaseSettingsActivityBinding((BaseSettingsActivity) target, source);
    }

    public int getLayout() {
        // Subclasses may override this to use another layout, which must still contain the bound
        // ids.
        return R.layout.bNg;
    }
}
