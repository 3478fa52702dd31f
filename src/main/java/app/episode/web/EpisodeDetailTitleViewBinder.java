/*
 * Finds ten views of the detail title bar area by resource id and stores them in an
 * EpisodeDetailTitlePresenter, then nulls them in unbind. Every lookup is required, so a missing
 * id or a view of another class throws during construction. unbind works only once: it drops the
 * presenter first, and a second call throws IllegalStateException.
 */
package app.episode.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailTitlePresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class EpisodeDetailTitleViewBinder implements Unbinder {
    public EpisodeDetailTitlePresenter target;

    @UiThread
    public EpisodeDetailTitleViewBinder(EpisodeDetailTitlePresenter target, View source) {
        this.target = target;
        // The found view is checked against AppBarLayout, so a plain layout under this id fails
        // here and not at the first use.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.GBg, "field 'appBarLayout'", AppBarLayout.class);
        target.moreBlackView = Utils.findRequiredViewAsType(source, R.id.mHg, "field 'moreBlackView'", ImageView.class);
        target.moreWhiteView = Utils.findRequiredViewAsType(source, R.id.nHg, "field 'moreWhiteView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.hSg, "field 'titleView'", TextView.class);
        target.infoContainer = Utils.findRequiredViewAsType(source, R.id.mCg, "field 'infoContainer'", LinearLayout.class);
        // dividerView and headerBackgroundView are looked up without a class and stored as plain
        // Views.
        target.dividerView = Utils.findRequiredView(source, R.id.fSg, "field 'dividerView'");
        target.headerBackgroundView = Utils.findRequiredView(source, R.id._Sg, "field 'headerBackgroundView'");
        target.backWhiteView = Utils.findRequiredViewAsType(source, R.id.kHg, "field 'backWhiteView'", ImageView.class);
        target.backBlackView = Utils.findRequiredViewAsType(source, R.id.jHg, "field 'backBlackView'", ImageView.class);
        // The toolbar must be the appcompat Toolbar class imported above; a platform Toolbar under
        // this id fails the type check.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        EpisodeDetailTitlePresenter target = this.target;
        // Guards against unbinding twice, which would otherwise silently clear fields that may
        // have been set again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.appBarLayout = null;
        target.moreBlackView = null;
        target.moreWhiteView = null;
        target.titleView = null;
        target.infoContainer = null;
        target.dividerView = null;
        target.headerBackgroundView = null;
        target.backWhiteView = null;
        target.backBlackView = null;
        target.toolbar = null;
    }
}
