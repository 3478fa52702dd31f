/*
 * Looks up the nine views a tag presenter shows, such as title, content, duration, date, podcast,
 * avatar image, play progress, time and add button, and assigns them to its fields, then clears
 * them on unbind. Construction must happen on the UI thread before any use of those fields, and
 * unbind may run only once.
 */
package app.tag.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.tag.presenter.TagPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TagPresenterViewBinder implements Unbinder {
    /**
     * Set until unbind, which nulls it to mark the bindings cleared.
     */
    public TagPresenter target;

    @UiThread
    public TagPresenterViewBinder(TagPresenter target, View source) {
        this.target = target;

        // Every lookup throws through ButterKnife's Utils if the ID is missing from source or the
        // view has another class, naming the field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.LPg, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.rPg, "field 'contentView'", TextView.class);
        target.durationView = Utils.findRequiredViewAsType(source, R.id.zPg, "field 'durationView'", TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.sPg, "field 'dateView'", TextView.class);
        target.podcastView = Utils.findRequiredViewAsType(source, R.id.BPg, "field 'podcastView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.DFg, "field 'avatarView'", KwaiImageView.class);
        // TagProgressObserver later writes play progress into this view.
        target.processView = Utils.findRequiredViewAsType(source, R.id.CPg, "field 'processView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.KPg, "field 'timeView'", TextView.class);
        target.addView = Utils.findRequiredViewAsType(source, R.id.CFg, "field 'addView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagPresenter target = this.target;
        // Calling unbind twice throws, because the target reference is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.contentView = null;
        target.durationView = null;
        target.dateView = null;
        target.podcastView = null;
        target.avatarView = null;
        target.processView = null;
        target.timeView = null;
        target.addView = null;
    }
}
