/*
 * Finds nineteen views of a HomeDetaiPodcastHostPresenter's host section in a root view and
 * assigns them to its fields, then nulls them all on unbind. The bound views are three avatar
 * image views, a names text and arrow, a recycler list, four container views, and a group of
 * single-host views with avatar, name, description, time, play controls and icons. The constructor
 * must finish before the presenter touches any of them, and unbind may run only once.
 */
package app.podcast.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PodcastHostBinding implements Unbinder {
  public HomeDetaiPodcastHostPresenter target;

  @UiThread
  public PodcastHostBinding(HomeDetaiPodcastHostPresenter target, View source) {
    this.target = target;

    // The three avatar slots and avatarSingleView must be KwaiBindableImageView. A view of another
    // class at any of these ids makes the lookup throw with the field name.
    target.avatar1View = Utils.findRequiredViewAsType(source, R.id.FGg, "field 'avatar1View'", KwaiBindableImageView.class);
    target.avatar2View = Utils.findRequiredViewAsType(source, R.id.GGg, "field 'avatar2View'", KwaiBindableImageView.class);
    target.avatar3View = Utils.findRequiredViewAsType(source, R.id.HGg, "field 'avatar3View'", KwaiBindableImageView.class);
    // containerView, smallContainer, singleContainer and titleContainer are bound as plain View,
    // so only their presence is checked, not their class.
    target.containerView = Utils.findRequiredView(source, R.id.zJg, "field 'containerView'");
    target.smallContainer = Utils.findRequiredView(source, R.id.DJg, "field 'smallContainer'");
    target.singleContainer = Utils.findRequiredView(source, R.id.CJg, "field 'singleContainer'");
    // recyclerView must be a RecyclerView; any other class throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.KMg, "field 'recyclerView'", RecyclerView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.EJg, "field 'titleContainer'");
    // namesView and the single-host name, description and time views must all be TextView.
    target.namesView = Utils.findRequiredViewAsType(source, R.id.dRg, "field 'namesView'", TextView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.JGg, "field 'arrowView'", ImageView.class);
    target.avatarSingleView = Utils.findRequiredViewAsType(source, R.id.IGg, "field 'avatarSingleView'", KwaiBindableImageView.class);
    target.nameSingleView = Utils.findRequiredViewAsType(source, R.id.cRg, "field 'nameSingleView'", TextView.class);
    target.descSingleView = Utils.findRequiredViewAsType(source, R.id.ZQg, "field 'descSingleView'", TextView.class);
    target.timeSingleView = Utils.findRequiredViewAsType(source, R.id.aRg, "field 'timeSingleView'", TextView.class);
    // playSingleView, recordSingleView and updateSingleView are plain View lookups with no class
    // check.
    target.playSingleView = Utils.findRequiredView(source, R.id.BJg, "field 'playSingleView'");
    target.recordSingleView = Utils.findRequiredView(source, R.id.fRg, "field 'recordSingleView'");
    target.updateSingleView = Utils.findRequiredView(source, R.id.PGg, "field 'updateSingleView'");
    // playingIconSingleView must be a KwaiLottieAnimationView, while playIconSingleView next to it
    // only needs to be an ImageView.
    target.playingIconSingleView = Utils.findRequiredViewAsType(source, R.id.NGg, "field 'playingIconSingleView'", KwaiLottieAnimationView.class);
    target.playIconSingleView = Utils.findRequiredViewAsType(source, R.id.LGg, "field 'playIconSingleView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeDetaiPodcastHostPresenter target = this.target;
    // The first unbind nulls this.target, so a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen fields in the same order the constructor set them. A view added above
    // must also be cleared here, or the presenter keeps a reference to it after unbind.
    target.avatar1View = null;
    target.avatar2View = null;
    target.avatar3View = null;
    target.containerView = null;
    target.smallContainer = null;
    target.singleContainer = null;
    target.recyclerView = null;
    target.titleContainer = null;
    target.namesView = null;
    target.arrowView = null;
    target.avatarSingleView = null;
    target.nameSingleView = null;
    target.descSingleView = null;
    target.timeSingleView = null;
    target.playSingleView = null;
    target.recordSingleView = null;
    target.updateSingleView = null;
    target.playingIconSingleView = null;
    target.playIconSingleView = null;
  }
}
