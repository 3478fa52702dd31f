/*
 * Binds six header views of the play list fragment from the given root by resource id and clears
 * them again on unbind. Utils.findRequiredView throws when an id has no view, so the layout must
 * contain all of them.
 */
package playlist.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

public class ViewBinder implements Unbinder {
    public OrderPlayListFragment target;

    @UiThread
    public ViewBinder(OrderPlayListFragment target, View source) {
        this.target = target;

        target.tvSource = Utils.findRequiredViewAsType(source, R.id.IRg, "field 'tvSource'", TextView.class);
        target.tvTextSource = Utils.findRequiredViewAsType(source, R.id.bSg, "field 'tvTextSource'", TextView.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.NHg, "field 'ivClear'", ImageView.class);
        // ivDownload is looked up without a type check, unlike the other five views.
        target.ivDownload = Utils.findRequiredView(source, R.id.oPg, "field 'ivDownload'");

        target.playListTitle = Utils.findRequiredViewAsType(source, R.id.FLg, "field 'playListTitle'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.PQg, "field 'tvOrder'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // clearing again.
        OrderPlayListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSource = null;
        target.tvTextSource = null;
        target.ivClear = null;
        target.ivDownload = null;

        target.playListTitle = null;
        target.tvOrder = null;

    }
}
