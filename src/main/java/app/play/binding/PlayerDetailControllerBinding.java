/*
 * Binds the player controller layout to a PlayerDetailControllerPresenter. It finds each required
 * view, stores it in the presenter, and wires the back and going button views to debounced click
 * listeners. The binding keeps those two views so unbind can detach their listeners. unbind then
 * nulls every presenter view field and throws if called twice. Other listeners in this package
 * read these presenter fields, so after unbind they would see null views.
 */
package app.play.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.athena.widget.R;
import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;
import com.kuaishou.athena.widget.seekbar.LimitedMarkableSeekBar;

public class PlayerDetailControllerBinding implements Unbinder {
  public PlayerDetailControllerPresenter target;

  /**
   * Kept so unbind can remove the click listener installed in the constructor.
   */
  public View backButtonView;

  public View goingButtonView;

  @androidx.annotation.UiThread
  public PlayerDetailControllerBinding(final PlayerDetailControllerPresenter target, View source) {
    this.target = target;

    // This lookup uses com.athena.widget.R while the rest use com.kuaishou.athena.R, so the layout
    // has to define ids from both.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ConstraintLayout.class);
    // Each findRequiredViewAsType throws if the view is missing or has another type, so a layout
    // change that drops or retypes any of these views fails at bind time.
    target.seekBar = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.seekbar, "field 'seekBar'", LimitedMarkableSeekBar.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.fIg, "field 'ivSetting'", ImageView.class);
    target.ivSettingTip = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.gIg, "field 'ivSettingTip'", ImageView.class);
    target.ivList = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.ZHg, "field 'ivList'", ImageView.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.SHg, "field 'ivDrop'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.iIg, "field 'ivStatus'", ImageView.class);
    target.tvCurPosition = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.gPg, "field 'tvCurPosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.pPg, "field 'tvDuration'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.eSg, "field 'tvTitle'", TextView.class);
    target.tvSeek = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.ERg, "field 'tvSeek'", TextView.class);
    target.tvPodcaster = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.hRg, "field 'tvPodcaster'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.QHg, "field 'ivDetail'", ImageView.class);
    target.playLottieAnimationView = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.oKg, "field 'playLottieAnimationView'", KwaiLottieAnimationView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.ORg, "field 'tvSubscribe'", TextView.class);
    // loadingContainer is taken as a plain View; SkipClickListener checks its visibility before
    // resuming playback.
    target.loadingContainer = Utils.findRequiredView(source, com.kuaishou.athena.R.id.bKg, "field 'loadingContainer'");
    // The same local is reused for both click targets, and each is stored in its field before its
    // listener is set.
    View view;
    view = Utils.findRequiredView(source, com.kuaishou.athena.R.id.bIg, "method 'back'");
    backButtonView = view;
    // Passing this lets the listener hold the binding that owns the view.
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, com.kuaishou.athena.R.id.cIg, "method 'going'");
    goingButtonView = view;
    view.setOnClickListener(new GoingClickListener(this, target));
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    // Copying target first lets the method null the field before clearing the presenter, so a
    // second call sees null and throws.
    PlayerDetailControllerPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.seekBar = null;
    target.ivSetting = null;
    target.ivSettingTip = null;
    target.ivList = null;
    target.ivDrop = null;
    target.ivStatus = null;
    target.tvCurPosition = null;
    target.tvDuration = null;
    target.tvTitle = null;
    target.tvSeek = null;
    target.tvPodcaster = null;
    target.ivDetail = null;
    target.playLottieAnimationView = null;
    target.tvSubscribe = null;
    target.loadingContainer = null;

    // Detaching removes the views' references to the listeners and, through them, to the
    // presenter.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    goingButtonView.setOnClickListener(null);
    goingButtonView = null;
  }
}
