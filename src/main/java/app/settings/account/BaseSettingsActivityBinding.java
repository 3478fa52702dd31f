/*
 * Binds the entry container and title bar onto a BaseSettingsActivity and nulls them again on
 * unbind, which throws if run a second time.
 */
package app.settings.account;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.BaseSettingsActivity;
import com.kuaishou.athena.widget.TitleBar;

public class BaseSettingsActivityBinding implements Unbinder {
    public BaseSettingsActivity target;

    @UiThread
    public BaseSettingsActivityBinding(BaseSettingsActivity target) {
        // Uses the window's decor view as the source, so it must run after the activity's content
        // is set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseSettingsActivityBinding(BaseSettingsActivity target, View source) {
        this.target = target;

        target.entryContainer = Utils.findRequiredViewAsType(source, R.id.FDg, "field 'entryContainer'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call fails at the null check instead of touching the
        // activity.
        this.target = null;

        target.entryContainer = null;
        target.titleBar = null;
    }
}
