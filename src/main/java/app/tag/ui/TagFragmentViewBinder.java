/*
 * Binds the tag screen's title bar and view pager to a TagFragment and clears them on unbind. Both
 * views are required, so a layout missing either ID makes construction throw, and unbind may run
 * only once.
 */
package app.tag.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.tag.ui.TagFragment;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TagFragmentViewBinder implements Unbinder {
    public TagFragment target;

    @UiThread
    public TagFragmentViewBinder(TagFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.jOg, "field 'titleBar'", TitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.wTg, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagFragment target = this.target;
        // The second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.viewPager = null;
    }
}
