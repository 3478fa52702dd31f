/*
 * Binds the preview activity's views into its fields, ButterKnife style. The constructor looks up
 * the pager, background, page indicator and page-counter text in the given view tree and stores
 * them on the target. unbind nulls those same fields.
 */
package app.image.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.image.ImagePreviewActivity;
import com.kuaishou.athena.widget.indicator.CircleIndicator;
import com.kuaishou.athena.widget.viewpager.FloatHackyViewPager;

public class ImagePreviewBinding implements Unbinder {
    public ImagePreviewActivity target;

    @UiThread
    public ImagePreviewBinding(ImagePreviewActivity target) {
        // With no explicit root, the views are searched for in the whole window through its decor
        // view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewBinding(ImagePreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or, for the typed lookups, if the view has the
        // wrong class, and the message names the field.
        target.mViewPager = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.ALg, "field 'mViewPager'", FloatHackyViewPager.class);
        target.mPhotoBackground = Utils.findRequiredView(source, com.kuaishou.athena.R.id.zLg, "field 'mPhotoBackground'");
        target.mIndicator = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.iDg, "field 'mIndicator'", CircleIndicator.class);
        target.mPagerProgressView = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.VLg, "field 'mPagerProgressView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewActivity target = this.target;
        // Clearing target on the first call makes the binding single-use, so a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mPhotoBackground = null;
        target.mIndicator = null;
        target.mPagerProgressView = null;
    }
}
