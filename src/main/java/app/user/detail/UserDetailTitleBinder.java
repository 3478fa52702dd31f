/*
 * Butter Knife view binding for UserDetailTitlePresenter. The constructor finds each title-bar
 * view in the source view by resource id and stores it in the matching presenter field. unbind
 * nulls those fields and drops the presenter reference, so the views are no longer held. It must
 * follow construction and succeeds only once.
 */
package app.user.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.UserDetailTitlePresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

public class UserDetailTitleBinder implements Unbinder {
    public UserDetailTitlePresenter target;

    @UiThread
    public UserDetailTitleBinder(final UserDetailTitlePresenter target, final View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted field name goes into that message, so a layout lacking an id fails at bind time.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.GBg, "field 'appBarLayout'", AppBarLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.hSg, "field 'titleView'", TextView.class);
        target.followView = Utils.findRequiredViewAsType(source, R.id.gSg, "field 'followView'", TextView.class);
        target.unfollowView = Utils.findRequiredViewAsType(source, R.id.iSg, "field 'unfollowView'", ImageView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iHg, "field 'avatarView'", KwaiBindableImageView.class);
        target.moreView = Utils.findRequiredViewAsType(source, R.id.lHg, "field 'moreView'", ImageView.class);
        // titleBar and titleBarDivider are fetched as plain Views, so only their presence is
        // checked, not their type.
        target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBarDivider = Utils.findRequiredView(source, R.id.nTg, "field 'titleBarDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        final UserDetailTitlePresenter target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so even a failure below leaves
        // the binder marked as cleared.
        this.target = null;
        target.appBarLayout = null;
        target.titleView = null;
        target.followView = null;
        target.unfollowView = null;
        target.avatarView = null;
        target.moreView = null;
        target.titleBar = null;
        target.titleBarDivider = null;
    }
}
