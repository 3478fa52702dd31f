package app.guidance.interest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastListPresenter;

/**
 * Binds the podcast list of ChoosePodcastListPresenter.
 */
public class ChoosePodcastListPresenterBinding implements Unbinder {
  public ChoosePodcastListPresenter target;

  @UiThread
  public ChoosePodcastListPresenterBinding(ChoosePodcastListPresenter target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePodcastListPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
  }
}
