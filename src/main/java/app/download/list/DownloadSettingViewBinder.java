/*
 * Binds the settings fragment's item container, cancel button and title view from an inflated
 * layout, and clears them again on unbind.
 */
package app.download.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.download.ui.DownloadSettingFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DownloadSettingViewBinder implements Unbinder
{
    public DownloadSettingFragment target;

    @UiThread
    public DownloadSettingViewBinder(DownloadSettingFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type; the
        // quoted field name appears in that error.
        target.itemContainer = Utils.findRequiredViewAsType(source, R.id.HHg, "field 'itemContainer'", LinearLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.VBg, "field 'btnCancel'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DownloadSettingFragment target = this.target;
        // A second unbind finds target already null and throws, so each binder can be unbound only
        // once.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemContainer = null;
        target.btnCancel = null;
        target.tvTitle = null;
    }
}
