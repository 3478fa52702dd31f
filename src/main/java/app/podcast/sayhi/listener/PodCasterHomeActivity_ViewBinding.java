/*
 * Binds the full-screen container of the podcaster home activity and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root, so the activity's
 * content must already be set. The lookup requires the view to exist and to be a ViewGroup. unbind
 * clears the target before the field, so a second call throws IllegalStateException.
 */
package app.podcast.sayhi.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;

public class PodCasterHomeActivity_ViewBinding implements Unbinder {
    public PodCasterHomeActivity target;

    @UiThread
    public PodCasterHomeActivity_ViewBinding(PodCasterHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PodCasterHomeActivity_ViewBinding(PodCasterHomeActivity target, View source) {
        this.target = target;

        target.mFullScreenContainer = Utils.findRequiredViewAsType(source, R.id.HEg, "field 'mFullScreenContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PodCasterHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFullScreenContainer = null;
    }
}
