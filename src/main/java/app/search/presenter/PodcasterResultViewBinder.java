/*
 * Binds a podcaster search row's views to a SearchPodcasterPresenter: the constructor looks up
 * each required view by id in the source and stores it on the matching target field, with
 * actionContainer cast to FrameLayout, the avatar to its bindable image view type and the rest to
 * TextView. unbind nulls all of those fields and drops the target; it can run once, and a second
 * call throws IllegalStateException.
 */
package app.search.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.search.presenter.SearchPodcasterPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

public class PodcasterResultViewBinder implements Unbinder {
    public SearchPodcasterPresenter target;

    @UiThread
    public PodcasterResultViewBinder(SearchPodcasterPresenter target, View source) {
        this.target = target;
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.fHg, "field 'avatarView'", KwaiBindableImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.RRg, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.PRg, "field 'contentView'", TextView.class);
        // Subscribe and unsubscribe are bound as two separate TextViews, both required in the
        // layout.
        target.subscribeView = Utils.findRequiredViewAsType(source, R.id.QRg, "field 'subscribeView'", TextView.class);
        target.unsubscribeView = Utils.findRequiredViewAsType(source, R.id.SRg, "field 'unsubscribeView'", TextView.class);
        target.updateCountView = Utils.findRequiredViewAsType(source, R.id.TRg, "field 'updateCountView'", TextView.class);
        target.actionContainer = Utils.findRequiredViewAsType(source, R.id.AEg, "field 'actionContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPodcasterPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind fail at the null check.
            this.target = null;
            target.avatarView = null;
            target.titleView = null;
            target.contentView = null;
            target.subscribeView = null;
            target.unsubscribeView = null;
            target.updateCountView = null;
            target.actionContainer = null;
        }
    }
}
