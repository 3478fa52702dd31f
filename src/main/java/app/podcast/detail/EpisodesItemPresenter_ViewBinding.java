/*
 * Binds the presenter's thumbnail and title views from a source view and nulls them on unbind,
 * following the ButterKnife Unbinder contract.
 */
package app.podcast.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.podcast.presenter.EpisodesItemPresenter;
import com.kuaishou.athena.image.KwaiImageView;

public class EpisodesItemPresenter_ViewBinding implements Unbinder {

    public EpisodesItemPresenter target;

    @UiThread
    public EpisodesItemPresenter_ViewBinding(EpisodesItemPresenter target, View source) {
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        // Construction therefore fails instead of leaving a field null.
        this.target = target;

        // thumb
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", KwaiImageView.class);

        // title
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may succeed only once. A second call finds target already null and throws
        // IllegalStateException.
        EpisodesItemPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's own reference is dropped before the presenter's view fields are cleared.
        this.target = null;

        target.thumb = null;

        target.title = null;

    }

}
