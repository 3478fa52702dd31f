package app.common.ui.widget.tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.tips.DrawableBuilder;
import app.tips.TipsAttacher;

/**
 * One tip (loading, empty, failed ...) made from its layout, to be put over a target view.
 */
public class Tips {
    public final Context context;
    public final int layoutRes;
    /** Reverse tips leave the target visible under them. */
    public final boolean reverse;
    public DrawableBuilder drawableBuilder;

    public Tips(Context context, int layoutRes) {
        this(context, layoutRes, false);
    }

    public Tips(Context context, int layoutRes, boolean reverse) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.reverse = reverse;
    }

    public Tips setDrawableBuilder(DrawableBuilder builder) {
        this.drawableBuilder = builder;
        return this;
    }

    /** Puts the tip over target under the given view id, and returns the tip's view. */
    public View attach(View target, int id) {
        View container = LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false);
        return new TipsAttacher(container, !reverse).withBuilder(drawableBuilder).attach(target, id);
    }
}
