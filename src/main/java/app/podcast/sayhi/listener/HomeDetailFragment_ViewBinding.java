/*
 * Binds the header content view of the home detail fragment: the constructor looks up a required
 * view in the given source, and unbind sets the field back to null. unbind clears the target
 * before the field, so a second call throws IllegalStateException.
 */
package app.podcast.sayhi.listener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.podcast.HomeDetailFragment;

public class HomeDetailFragment_ViewBinding implements Unbinder {
    public HomeDetailFragment target;

    @UiThread
    public HomeDetailFragment_ViewBinding(HomeDetailFragment target, View source) {
        this.target = target;

        target.mHeaderContentView = Utils.findRequiredView(source, R.id.OEg, "field 'mHeaderContentView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderContentView = null;
    }
}
