package i.t.e.u.p;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.kuaishou.athena.R;

/**
 * Rounds the corners of a layout: after the layout has drawn its children into a layer, the
 * area outside the rounded rect is cleared.
 */
public class RoundHelper {
    public float radius;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path maskPath = new Path();
    public final RectF bounds = new RectF();
    public View view;

    public RoundHelper() {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        radius = a.getDimension(R.styleable.RoundLayout_roundLayoutRadius, 0f);
        a.recycle();
    }

    public void setRoundLayoutRadius(float radius) {
        this.radius = radius;
        rebuildPath();
        if (view != null) {
            view.invalidate();
        }
    }

    public void updateSize(View view, int width, int height) {
        this.view = view;
        bounds.set(0, 0, width, height);
        rebuildPath();
    }

    private void rebuildPath() {
        maskPath.reset();
        maskPath.addRect(bounds, Path.Direction.CW);
        if (radius > 0) {
            Path rounded = new Path();
            rounded.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            maskPath.op(rounded, Path.Op.DIFFERENCE);
        } else {
            maskPath.reset();
        }
    }

    /** Clears everything outside the rounded corners (the canvas must be in a saved layer). */
    public void applyMask(Canvas canvas) {
        if (radius > 0 && !maskPath.isEmpty()) {
            canvas.drawPath(maskPath, maskPaint);
        }
    }
}
