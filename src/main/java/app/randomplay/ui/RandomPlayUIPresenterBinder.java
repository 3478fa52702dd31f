/*
 * Binds the views of the random-play UI presenter from an inflated layout and clears them on
 * unbind; each binder holds one target, and unbind may run only once.
 */
package app.randomplay.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayUIPresenter;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RandomPlayUIPresenterBinder implements Unbinder {
    public RandomPlayUIPresenter target;

    @UiThread
    public RandomPlayUIPresenterBinder(final RandomPlayUIPresenter target, final View view) {
        this.target = target;
        // Every lookup is required, so a missing id fails at bind time, with the field name in the
        // message.
        target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // semicircleView and statusView are bound as plain Views with no type check; the others
        // are checked against their class.
        target.semicircleView = Utils.findRequiredView(view, R.id.XMg, "field 'semicircleView'");
        target.semiContainer = Utils.findRequiredViewAsType(view, R.id.WMg, "field 'semiContainer'", ViewGroup.class);
        target.statusView = Utils.findRequiredView(view, R.id.jIg, "field 'statusView'");
        target.centerContainer = Utils.findRequiredViewAsType(view, R.id.gCg, "field 'centerContainer'", ViewGroup.class);
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // RandomPlayAudioPresenterBinder binds its pager and title bar by these same ids.
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.wTg, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final RandomPlayUIPresenter target = this.target;
        if (target == null) {
            // A second unbind throws here, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the guard above stops any repeat call.
        this.target = null;
        target.recycler = null;
        target.semicircleView = null;
        target.semiContainer = null;
        target.statusView = null;
        target.centerContainer = null;
        target.titleBar = null;
        target.viewPager = null;
    }
}
