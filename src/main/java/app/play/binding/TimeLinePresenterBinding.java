/*
 * Binds the timeline item presenter's description, time and selection background views from an
 * inflated view, and clears them on unbind.
 */
package app.play.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.TimeLinePresenter;

public class TimeLinePresenterBinding implements Unbinder
{
    public TimeLinePresenter target;

    @androidx.annotation.UiThread
    public TimeLinePresenterBinding(TimeLinePresenter target, View source) {
        this.target = target;
        // Each lookup throws at construction if the source view lacks that id. The two text views
        // are also checked to be TextViews.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.jPg, "field 'tvDesc'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.cSg, "field 'tvTime'", TextView.class);
        target.selectedBg = Utils.findRequiredView(source, R.id.NBg, "field 'selectedBg'");
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        TimeLinePresenter target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvDesc = null;
        target.tvTime = null;
        target.selectedBg = null;
    }

}
