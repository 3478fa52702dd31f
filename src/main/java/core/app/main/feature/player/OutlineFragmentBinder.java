package core.app.main.feature.player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.PlayerDetailOutlineFragment;

/**
 * Binds the timeline list of the outline fragment.
 */
public class OutlineFragmentBinder implements Unbinder {
    public PlayerDetailOutlineFragment target;

    @UiThread
    public OutlineFragmentBinder(PlayerDetailOutlineFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lMg, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayerDetailOutlineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
    }
}
