/*
 * Binds the player detail presenter's title, podcaster name, position and duration text views from
 * an inflated view. It also wires a DownClickListener to one more view. That clicked view is kept
 * on the binding itself so unbind can detach its listener.
 */
package app.play.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.PlayerDetailInfoPresenter;
import com.velbeno.drabelia.widget.CharactersFitMarqueeTextView;

public class PlayerDetailInfoBinding implements Unbinder
{
    public PlayerDetailInfoPresenter target;
    public View ivDown;

    @androidx.annotation.UiThread
    public PlayerDetailInfoBinding(PlayerDetailInfoPresenter target, View source) {
        this.target = target;
        // The title shares its id with PlayerUIBinding's tvTitle. Every lookup throws at
        // construction if its view is absent.
        target.title = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'title'", CharactersFitMarqueeTextView.class);
        target.podcasterName = Utils.findRequiredViewAsType(source, R.id.hRg, "field 'podcasterName'", TextView.class);
        target.tvCurPosition = Utils.findRequiredViewAsType(source, R.id.gPg, "field 'tvCurPosition'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.pPg, "field 'tvDuration'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.RHg, "method 'iv_down'");
        ivDown = view;
        view.setOnClickListener(new DownClickListener(this, target));
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        PlayerDetailInfoPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.podcasterName = null;
        target.tvCurPosition = null;
        target.tvDuration = null;
        // Clearing the listener drops the DownClickListener, which holds both this binding and the
        // presenter.
        this.ivDown.setOnClickListener(null);
        this.ivDown = null;
    }
}
