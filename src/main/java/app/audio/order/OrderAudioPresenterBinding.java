/*
 * Binds a NonCreateOrderAudioPresenter's view fields from a root view in ButterKnife style and
 * clears them again. The constructor must run on the UI thread. iconPlay, loadingLottie and
 * tvTitle are required and make binding throw if absent, while loadingContainer comes from plain
 * findViewById and may stay null. unbind works once; a second call throws IllegalStateException.
 */
package app.audio.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.order.NonCreateOrderAudioPresenter;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class OrderAudioPresenterBinding implements Unbinder {
    public NonCreateOrderAudioPresenter target;

    @UiThread
    public OrderAudioPresenterBinding(NonCreateOrderAudioPresenter target, View source) {
        this.target = target;

        target.iconPlay = Utils.findRequiredView(source, R.id.DLg, "field 'iconPlay'");
        target.loadingLottie = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLottie'", KwaiLottieAnimationView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'tvTitle'", TextView.class);
        target.loadingContainer = source.findViewById(R.id.bKg);
    }

    @Override
    @CallSuper
    public void unbind() {
        NonCreateOrderAudioPresenter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target before the fields is what makes any repeated unbind hit the check above.
        this.target = null;

        target.iconPlay = null;
        target.loadingLottie = null;
        target.tvTitle = null;
        target.loadingContainer = null;
    }
}
