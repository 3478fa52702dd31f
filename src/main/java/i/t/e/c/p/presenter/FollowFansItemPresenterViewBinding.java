/*
 * Binds the six child views of a follow/fans row to the presenter's fields when constructed, and
 * sets them all back to null on unbind. Each lookup goes through Butterknife's
 * findRequiredViewAsType, so a missing id or a view of the wrong class fails during construction
 * with the quoted field name in the message. The binding holds the presenter as its target until
 * unbind, which succeeds only once.
 */
package i.t.e.c.p.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class FollowFansItemPresenterViewBinding implements Unbinder {
    public FollowFansItemPresenter target;

    @UiThread
    public FollowFansItemPresenterViewBinding(FollowFansItemPresenter followFansItemPresenter, View view) {
        this.target = followFansItemPresenter;
        followFansItemPresenter.avatarView = Utils.findRequiredViewAsType(view, R.id.RFg, "field 'avatarView'", KwaiBindableImageView.class);
        followFansItemPresenter.titleView = Utils.findRequiredViewAsType(view, R.id.YPg, "field 'titleView'", TextView.class);
        followFansItemPresenter.contentView = Utils.findRequiredViewAsType(view, R.id.WPg, "field 'contentView'", TextView.class);
        followFansItemPresenter.followView = Utils.findRequiredViewAsType(view, R.id.XPg, "field 'followView'", TextView.class);
        followFansItemPresenter.unfollowView = Utils.findRequiredViewAsType(view, R.id.ZPg, "field 'unfollowView'", TextView.class);
        followFansItemPresenter.actionContainer = Utils.findRequiredViewAsType(view, R.id.eEg, "field 'actionContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks the binding as already cleared, so a second unbind throws instead of
        // clearing again. The target is dropped before the view fields are set to null.
        FollowFansItemPresenter followFansItemPresenter = this.target;
        if (followFansItemPresenter != null) {
            this.target = null;
            followFansItemPresenter.avatarView = null;
            followFansItemPresenter.titleView = null;
            followFansItemPresenter.contentView = null;
            followFansItemPresenter.followView = null;
            followFansItemPresenter.unfollowView = null;
            followFansItemPresenter.actionContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
