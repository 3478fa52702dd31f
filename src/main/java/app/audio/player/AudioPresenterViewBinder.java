/*
 * Binds three views from a layout root onto an AudioPresenter's fields and clears them in unbind.
 * iconPlay and loadingLottie are required; loadingContainer is optional.
 */
package app.audio.player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

public class AudioPresenterViewBinder implements Unbinder {

    public AudioPresenter target;

    @UiThread
    public AudioPresenterViewBinder(final AudioPresenter target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent, and the message
        // names the field.
        target.iconPlay = Utils.findRequiredView(source, R.id.icon_play, "field 'iconPlay'");
        target.loadingLottie = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLottie'", KwaiLottieAnimationView.class);
        // This is a plain findViewById, so loadingContainer is null when the layout lacks this id.
        target.loadingContainer = source.findViewById(R.id.loading_container);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioPresenter target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.iconPlay = null;
        target.loadingLottie = null;
        target.loadingContainer = null;
    }
}
