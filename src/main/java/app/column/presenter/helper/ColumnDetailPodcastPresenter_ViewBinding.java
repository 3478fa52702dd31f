/*
 * Wires a ColumnDetailPodcastPresenter to the views of one podcast row. The constructor looks up
 * eight views by id inside source and stores each in a presenter field, and unbind clears those
 * fields again. Other helpers here read these fields: the palette handler tints
 * listenContainerView and triangle, and the subscribe consumers toggle subscribeView and
 * unsubscribeView. So the binding must exist before those helpers run.
 */
package app.column.presenter.helper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.column.presenter.ColumnDetailPodcastPresenter;
import com.kuaishou.athena.business.recommend.ui.Triangle;
import com.kuaishou.athena.image.KwaiBindableImageView;

public class ColumnDetailPodcastPresenter_ViewBinding implements Unbinder {
    public ColumnDetailPodcastPresenter target;

    @UiThread
    public ColumnDetailPodcastPresenter_ViewBinding(ColumnDetailPodcastPresenter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // class, so a bad layout fails here instead of leaving a null field.
        target.logoVIew = Utils.findRequiredViewAsType(source, R.id.podcast_logo, "field 'logoVIew'", KwaiBindableImageView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.podcast_count, "field 'countView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.podcast_title, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.podcast_content, "field 'contentView'", TextView.class);
        // listen_container goes through findRequiredView, which checks only that the view exists
        // and keeps it as a plain View.
        target.listenContainerView = Utils.findRequiredView(source, R.id.listen_container, "field 'listenContainerView'");
        target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", Triangle.class);
        target.subscribeView = Utils.findRequiredViewAsType(source, R.id.subscribe_button, "field 'subscribeView'", TextView.class);
        target.unsubscribeView = Utils.findRequiredViewAsType(source, R.id.unsubscribe_button, "field 'unsubscribeView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field first makes a second unbind hit the
        // null check and throw instead of clearing twice.
        ColumnDetailPodcastPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.logoVIew = null;
        target.countView = null;
        target.titleView = null;
        target.contentView = null;
        target.listenContainerView = null;
        target.triangle = null;
        target.subscribeView = null;
        target.unsubscribeView = null;
    }
}
