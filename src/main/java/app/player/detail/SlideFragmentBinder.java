/*
 * View binder in the ButterKnife pattern for the slide fragment. The constructor looks up ten
 * required views in source and stores them in the fragment's fields, casting five of them to their
 * declared types. unbind clears all ten fields. Binding must happen after the layout is inflated
 * and be undone once, because a second unbind throws.
 */
package app.player.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.SlideFragment;
import com.kuaishou.athena.widget.VerticalDragLinearLayout;

public class SlideFragmentBinder implements Unbinder {
    public SlideFragment target;

    @UiThread
    public SlideFragmentBinder(SlideFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws at bind time, naming the field from the
        // quoted description. Layout changes therefore fail here instead of later as null views.
        target.mFrameLayout1 = Utils.findRequiredViewAsType(source, R.id.YDg, "field 'mFrameLayout1'", FrameLayout.class);
        target.mDragLinearLayout = Utils.findRequiredViewAsType(source, R.id.tDg, "field 'mDragLinearLayout'", VerticalDragLinearLayout.class);
        target.mSlideTitle = Utils.findRequiredView(source, R.id.yEg, "field 'mSlideTitle'");
        target.iconShare = Utils.findRequiredView(source, R.id.hIg, "field 'iconShare'");
        target.iconDown = Utils.findRequiredView(source, R.id.RHg, "field 'iconDown'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.QMg, "field 'scrollView'", NestedScrollView.class);
        target.tvEpsSummary = Utils.findRequiredViewAsType(source, R.id.NPg, "field 'tvEpsSummary'", TextView.class);
        target.showNoteDivider = Utils.findRequiredView(source, R.id.hNg, "field 'showNoteDivider'");
        target.showNoteContainer = Utils.findRequiredView(source, R.id.SJg, "field 'showNoteContainer'");
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.MIg, "field 'contentContainer'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SlideFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind fail fast. Any field added to
        // the constructor must also be nulled below.
        this.target = null;

        target.mFrameLayout1 = null;
        target.mDragLinearLayout = null;
        target.mSlideTitle = null;
        target.iconShare = null;
        target.iconDown = null;
        target.scrollView = null;
        target.tvEpsSummary = null;
        target.showNoteDivider = null;
        target.showNoteContainer = null;
        target.contentContainer = null;
    }
}
