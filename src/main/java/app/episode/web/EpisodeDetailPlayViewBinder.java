package app.episode.web;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailPlayPresenter;

import e.b.V;
import e.b.i_2;

public class EpisodeDetailPlayViewBinder implements Unbinder {
    public EpisodeDetailPlayPresenter target;

    @V
    public EpisodeDetailPlayViewBinder(EpisodeDetailPlayPresenter target, View source) {
        this.target = target;
        // R.id.HFg is shared with addPlayListView in EpisodeDetailInfoViewBinder.
        target.addView = Utils.findRequiredViewAsType(source, R.id.HFg, "field 'addView'", ImageView.class);
        target.addPlayListContainer = Utils.findRequiredView(source, R.id.QIg, "field 'addPlayListContainer'");
    }

    @i_2
    @Override // butterknife.Unbinder
    public void unbind() {
        EpisodeDetailPlayPresenter target = this.target;
        // As in the other binders, unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.addView = null;
        target.addPlayListContainer = null;
    }
}
