/*
 * Finds fifteen child views of a source view by resource id and stores each one in a field of an
 * EpisodeDetailInfoPresenter, then clears those same fields in unbind. The constructor is marked
 * for the UI thread, and each lookup is required, so a layout lacking any of these ids, or holding
 * one with a different view type, fails when the binder is created rather than later. After unbind
 * the binder keeps no presenter, and a second unbind throws.
 */
package app.episode.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.widget.FakeBoldTextView;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class EpisodeDetailInfoViewBinder implements Unbinder {
    public EpisodeDetailInfoPresenter target;

    @UiThread
    public EpisodeDetailInfoViewBinder(EpisodeDetailInfoPresenter target, View source) {
        this.target = target;
        // Butterknife's findRequiredViewAsType throws IllegalStateException when the id is missing
        // or the view is not of the given class, and the quoted field text appears in that message
        // to name the failing field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.yPg, "field 'titleView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.JFg, "field 'avatarView'", KwaiImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.uPg, "field 'nameView'", MultiLineEllipsizeTextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.xPg, "field 'timeView'", TextView.class);
        target.recommendCountView = Utils.findRequiredViewAsType(source, R.id.wPg, "field 'recommendCountView'", FakeBoldTextView.class);
        target.durationView = Utils.findRequiredViewAsType(source, R.id.tPg, "field 'durationView'", TextView.class);
        target.playTextView = Utils.findRequiredViewAsType(source, R.id.vPg, "field 'playTextView'", TextView.class);
        target.playView = Utils.findRequiredViewAsType(source, R.id.XEg, "field 'playView'", ImageView.class);
        target.playingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'playingView'", ImageView.class);
        target.recommendView = Utils.findRequiredViewAsType(source, R.id.MFg, "field 'recommendView'", ImageView.class);
        target.addPlayListView = Utils.findRequiredViewAsType(source, R.id.HFg, "field 'addPlayListView'", ImageView.class);
        target.addPlayListTextView = Utils.findRequiredViewAsType(source, R.id.IFg, "field 'addPlayListTextView'", TextView.class);
        // Bound with findRequiredView and no class, so recommendContainer is held as a plain View
        // and any view type with this id is accepted.
        target.recommendContainer = Utils.findRequiredView(source, R.id.RIg, "field 'recommendContainer'");
        target.backgroundView = Utils.findRequiredViewAsType(source, R.id.LFg, "field 'backgroundView'", KwaiBindableImageView.class);
        target.subscribeView = Utils.findRequiredViewAsType(source, R.id.gSg, "field 'subscribeView'", TextView.class);
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied to a local first so the fields can still be cleared after this.target is set to
        // null.
        EpisodeDetailInfoPresenter target = this.target;
        // A second unbind finds target already null and throws, so each binder can be unbound only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so even if a later line threw, a retry would hit the guard
        // rather than run the clearing twice.
        this.target = null;
        target.titleView = null;
        target.avatarView = null;
        target.nameView = null;
        target.timeView = null;
        target.recommendCountView = null;
        target.durationView = null;
        target.playTextView = null;
        target.playView = null;
        target.playingView = null;
        target.recommendView = null;
        target.addPlayListView = null;
        target.addPlayListTextView = null;
        target.recommendContainer = null;
        target.backgroundView = null;
        target.subscribeView = null;
    }
}
