/*
 * Binds the play settings fragment's views on construction and clears them on unbind, ButterKnife
 * style. The constructor looks up eleven views in the source view: the countdown text, the speed
 * and timer capsules, the root view, the background image, the voice and noise texts, and four
 * mask views. Each lookup throws if its id is missing or the view is of the wrong type. unbind
 * nulls the same eleven fields, so the fragment drops its references to those views.
 */
package app.play.setting.listener;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.setting.PlaySettingFragment;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.widget.CapsuleView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PlaySettingViewBinding implements Unbinder {
    public PlaySettingFragment target;

    @UiThread
    public PlaySettingViewBinding(PlaySettingFragment target, View source) {
        this.target = target;
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.ePg, "field \'tvCountDown\'", TextView.class);
        target.speedCapsuleView = Utils.findRequiredViewAsType(source, R.id.eCg, "field \'speedCapsuleView\'", CapsuleView.class);
        target.timerCapsuleView = Utils.findRequiredViewAsType(source, R.id.fCg, "field \'timerCapsuleView\'", CapsuleView.class);
        // The root id comes from the widget library's R class rather than the app's, and the view
        // is bound as a plain View.
        target.rootView = Utils.findRequiredView(source, com.athena.widget.R.id.root, "field \'rootView\'");
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.YEg, "field \'imageBg\'", KwaiImageView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.PSg, "field 'tvVoice'", TextView.class);
        target.tvNoiseAi = Utils.findRequiredViewAsType(source, R.id.BQg, "field 'tvNoiseAi'", TextView.class);
        target.maskNoise = Utils.findRequiredView(source, R.id.tKg, "field 'maskNoise'");
        target.maskVoice = Utils.findRequiredView(source, R.id.uKg, "field 'maskVoice'");
        target.maskBottomVoice = Utils.findRequiredView(source, R.id.sKg, "field 'maskBottomVoice'");
        target.maskBottomNoise = Utils.findRequiredView(source, R.id.rKg, "field 'maskBottomNoise'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaySettingFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvCountDown = null;
            target.speedCapsuleView = null;
            target.timerCapsuleView = null;
            target.rootView = null;
            target.imageBg = null;
            target.tvVoice = null;
            target.tvNoiseAi = null;
            target.maskNoise = null;
            target.maskVoice = null;
            target.maskBottomVoice = null;
            target.maskBottomNoise = null;
        }
    }
}
