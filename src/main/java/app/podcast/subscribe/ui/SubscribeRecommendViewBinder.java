/*
 * Attaches the subscription recommendation presenter's avatar, title, content, subscribe,
 * unsubscribe, update-count and action-container views from an inflated layout, then detaches them
 * again. The constructor must run on the UI thread before the presenter uses those fields, and
 * unbind undoes each assignment once.
 */
package app.podcast.subscribe.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeRecommendPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SubscribeRecommendViewBinder implements Unbinder {
    /**
     * Holds the presenter until unbind, which sets it to null to mark the bindings as cleared.
     */
    public SubscribeRecommendPresenter target;

    @UiThread
    public SubscribeRecommendViewBinder(SubscribeRecommendPresenter target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws if the ID is absent from source or
        // the view is not of the given class, and puts the quoted field name in the error message.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.fHg, "field 'avatarView'", KwaiBindableImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.RRg, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.PRg, "field 'contentView'", MultiLineEllipsizeTextView.class);
        target.subscribeView = Utils.findRequiredViewAsType(source, R.id.QRg, "field 'subscribeView'", TextView.class);
        target.unsubscribeView = Utils.findRequiredViewAsType(source, R.id.SRg, "field 'unsubscribeView'", TextView.class);
        target.updateCountView = Utils.findRequiredViewAsType(source, R.id.TRg, "field 'updateCountView'", TextView.class);
        target.actionContainer = Utils.findRequiredViewAsType(source, R.id.AEg, "field 'actionContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeRecommendPresenter target = this.target;
        // A second unbind fails here, because the reference is cleared before the views are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
