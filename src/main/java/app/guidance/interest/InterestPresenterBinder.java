/*
 * Binds an InterestPresenter's view fields to children of a source view at construction and clears
 * them again on unbind, following the ButterKnife Unbinder pattern.
 */
package app.guidance.interest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.guidance.presenter.InterestPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class InterestPresenterBinder implements Unbinder {
    public InterestPresenter target;

    @UiThread
    public InterestPresenterBinder(InterestPresenter target, View source) {
        this.target = target;

        // Each lookup is required: the ButterKnife Utils helpers throw if the id is missing or the
        // view has the wrong type, naming the field in the message.
        target.logoView = Utils.findRequiredViewAsType(source, R.id.aGg, "field 'logoView'", KwaiBindableImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.jQg, "field 'titleView'", TextView.class);
        target.checkedView = Utils.findRequiredViewAsType(source, R.id.bGg, "field 'checkedView'", ImageView.class);
        target.container = Utils.findRequiredView(source, R.id.zMg, "field 'container'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InterestPresenter target = this.target;
        // A second unbind call fails here because the first one nulled target, so unbind can run
        // only once per binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder holds no reference to the presenter afterwards.
        this.target = null;

        target.logoView = null;
        target.titleView = null;
        target.checkedView = null;
        target.container = null;
    }
}
