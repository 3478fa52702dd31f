package app.player.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.playlist.PlayListFragment;

/**
 * Binds the order, clear and download controls of the play queue panel.
 */
public class PlayListFragmentBinding implements Unbinder {
    public PlayListFragment target;

    @UiThread
    public PlayListFragmentBinding(PlayListFragment target, View source) {
        this.target = target;
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.PQg, "field 'tvOrder'", TextView.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.NHg, "field 'ivClear'", ImageView.class);
        target.ivDownload = Utils.findRequiredView(source, R.id.oPg, "field 'ivDownload'");
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvOrder = null;
        target.ivClear = null;
        target.ivDownload = null;
    }
}
