/*
 * Binds the subscribe TextView of a GuideSubscribePresenter, ButterKnife style. The constructor
 * looks the view up in the source view and throws if it is missing or of the wrong type. unbind
 * nulls the field again.
 */
package app.play.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.GuideSubscribePresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class GuideSubscribeViewBinding implements Unbinder {
    public GuideSubscribePresenter target;

    @UiThread
    public GuideSubscribeViewBinding(GuideSubscribePresenter target, View source) {
        this.target = target;
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.ORg, "field \'tvSubscribe\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideSubscribePresenter target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvSubscribe = null;
        }
    }
}
