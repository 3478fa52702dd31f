/*
 * Wires a ColumnDetailTitlePresenter to the column detail header. The constructor finds fourteen
 * views by id inside source and assigns each to a presenter field. They are the app bar, the
 * title, the divider, the header background, six logo slots, two back icons, the name and the
 * toolbar. unbind reverses this by nulling every field, and it can succeed only once per binding
 * object.
 */
package app.column.presenter.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.column.presenter.ColumnDetailTitlePresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.FakeBoldTextView;

public class ColumnDetailTitlePresenter_ViewBinding implements Unbinder {
    public ColumnDetailTitlePresenter target;

    @UiThread
    public ColumnDetailTitlePresenter_ViewBinding(ColumnDetailTitlePresenter target, View source) {
        // target is stored before any lookup, so if a lookup throws, the fields after it stay
        // unassigned.
        this.target = target;

        // Each findRequiredViewAsType call throws when its id is absent from source or the view is
        // not of the requested class, so the header layout must carry every id used here.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
        // The divider and the header background use findRequiredView, which checks only that the
        // view exists and keeps both as plain View.
        target.dividerView = Utils.findRequiredView(source, R.id.title_bar_divider, "field 'dividerView'");
        target.headerBackgroundView = Utils.findRequiredView(source, R.id.header_background, "field 'headerBackgroundView'");
        // The six logo slots go to separate numbered fields, logo1View to logo6View, and each one
        // must be present in the layout.
        target.logo1View = Utils.findRequiredViewAsType(source, R.id.column_logo_1, "field 'logo1View'", KwaiBindableImageView.class);
        target.logo2View = Utils.findRequiredViewAsType(source, R.id.column_logo_2, "field 'logo2View'", KwaiBindableImageView.class);
        target.logo3View = Utils.findRequiredViewAsType(source, R.id.column_logo_3, "field 'logo3View'", KwaiBindableImageView.class);
        target.logo4View = Utils.findRequiredViewAsType(source, R.id.column_logo_4, "field 'logo4View'", KwaiBindableImageView.class);
        target.logo5View = Utils.findRequiredViewAsType(source, R.id.column_logo_5, "field 'logo5View'", KwaiBindableImageView.class);
        target.logo6View = Utils.findRequiredViewAsType(source, R.id.column_logo_6, "field 'logo6View'", KwaiBindableImageView.class);
        target.backWhiteView = Utils.findRequiredViewAsType(source, R.id.back_white, "field 'backWhiteView'", ImageView.class);
        target.backBlackView = Utils.findRequiredViewAsType(source, R.id.back_black, "field 'backBlackView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.column_name, "field 'nameView'", FakeBoldTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first means a repeated unbind finds
        // null and throws IllegalStateException.
        ColumnDetailTitlePresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.titleView = null;
        target.dividerView = null;
        target.headerBackgroundView = null;
        target.logo1View = null;
        target.logo2View = null;
        target.logo3View = null;
        target.logo4View = null;
        target.logo5View = null;
        target.logo6View = null;
        target.backWhiteView = null;
        target.backBlackView = null;
        target.nameView = null;
        target.toolbar = null;

    }
}
