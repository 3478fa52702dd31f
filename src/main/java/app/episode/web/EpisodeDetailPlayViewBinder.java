/*
 * Binds two views of a source view to an EpisodeDetailPlayPresenter and clears them on unbind. The
 * id used for addView is also bound to addPlayListView by EpisodeDetailInfoViewBinder, so when
 * both binders get the same source, the two presenters hold the same ImageView.
 */
package app.episode.web;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailPlayPresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class EpisodeDetailPlayViewBinder implements Unbinder {
    public EpisodeDetailPlayPresenter target;

    @UiThread
    public EpisodeDetailPlayViewBinder(EpisodeDetailPlayPresenter target, View source) {
        this.target = target;
        target.addView = Utils.findRequiredViewAsType(source, R.id.HFg, "field 'addView'", ImageView.class);
        // No class is given, so addPlayListContainer is stored as a plain View.
        target.addPlayListContainer = Utils.findRequiredView(source, R.id.QIg, "field 'addPlayListContainer'");
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        EpisodeDetailPlayPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind fails at the guard above.
        this.target = null;
        target.addView = null;
        target.addPlayListContainer = null;
    }
}
