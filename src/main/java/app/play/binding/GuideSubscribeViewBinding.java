package app.play.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.GuideSubscribePresenter;

import e.b.V;
import e.b.i_2;

/**
 * Binds the subscribe text view into the presenter and clears it on unbind.
 */
public class GuideSubscribeViewBinding implements Unbinder {
    public GuideSubscribePresenter target;

    @V
    public GuideSubscribeViewBinding(GuideSubscribePresenter target, View source) {
        this.target = target;
        // Throws if the layout lacks this view or it is not a TextView.
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.ORg, "field \'tvSubscribe\'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        GuideSubscribePresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvSubscribe = null;
        }
    }
}
