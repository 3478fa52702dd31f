/*
 * Fills and clears the view fields of a ChannelDetailFragment in the ButterKnife style. The
 * constructor finds the title bar, view pager and root view inside the source view and assigns
 * them. unbind nulls them again, so the fragment holds no views after teardown.
 */
package app.channel.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.channel.ChannelDetailFragment;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ChannelDetailFragmentUnbinder implements Unbinder {
    public ChannelDetailFragment target;

    @UiThread
    public ChannelDetailFragmentUnbinder(ChannelDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.jOg, "field 'titleBar'", TitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.wTg, "field 'viewPager'", ViewPager.class);
        target.rootView = Utils.findRequiredView(source, R.id.BEg, "field 'rootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelDetailFragment target = this.target;
        // A second unbind reaches this throw, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.viewPager = null;
        target.rootView = null;

    }
}
