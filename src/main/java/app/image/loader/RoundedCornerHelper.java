/*
 * Draws a rounded-corner or circular mask, an optional stroke and optional side cut-outs over a
 * view's content, using settings read from layout attributes. The owning view calls setSize, which
 * rebuilds the content, stroke and clip paths only when the size changes. It then calls onDraw,
 * whose xfermodes keep or erase pixels that are already drawn. On API 27 and below the shape is
 * kept with DST_IN; above that, the area outside it is erased with DST_OUT.
 */
package app.image.loader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.kuaishou.athena.R;

public class RoundedCornerHelper {

    public static final float DEFAULT_STROKE_WIDTH = 2.0F;
    public int leftCornerOffset;
    public int rightCornerOffset;
    /**
     * Read from the first attribute set and used only for the side cut-outs in onDraw; the corner
     * radii come from a separate value.
     */
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;

    public RectF bounds;
    /**
     * Four x/y radius pairs, in the order addRoundRect expects: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public float[] radii = new float[8];
    public Path contentPath;
    public Path strokePath;
    /**
     * The full bounds minus the content shape. It is rebuilt only above API 27, where onDraw uses
     * it.
     */
    public Path clipPath = new Path();
    public Paint paint;
    public boolean isCircle = false;


    /**
     * DST_OUT erases destination pixels wherever the paint draws, and DST_IN keeps only those
     * pixels.
     */
    public final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public final PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public RectF contentRect = new RectF();
    public RectF strokeRect = new RectF();

    public RoundedCornerHelper(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        bounds = new RectF();
        contentPath = new Path();
        strokePath = new Path();
        paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // With no attributes, every value keeps its default: no radius, no stroke, no circle and
        // all radii zero.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Beh);
        leftCornerOffset = a.getDimensionPixelSize(0, 0);
        rightCornerOffset = a.getDimensionPixelSize(2, 0);
        cornerRadius = a.getDimensionPixelSize(1, 0);
        a.recycle();

        a = context.obtainStyledAttributes(attrs, com.facebook.drawee.R.styleable.SimpleDraweeView);

        strokeWidth = a.getDimensionPixelSize(29, 0);
        strokeColor = a.getColor(27, Color.TRANSPARENT);
        // This local radius, not the cornerRadius field, fills the radii array below.
        int cornerRadius = a.getDimensionPixelSize(26, 0);
        isCircle = a.getBoolean(16, false);
        // fallback values used when a single corner attribute is not set
        boolean topLeftFallback = a.getBoolean(22, false);
        boolean topRightFallback = a.getBoolean(23, false);
        boolean bottomRightFallback = a.getBoolean(19, false);
        boolean bottomLeftFallback = a.getBoolean(18, false);
        // Each corner flag falls back to its paired flag when its own attribute is absent.
        boolean roundTopLeft = a.getBoolean(24, topLeftFallback);
        boolean roundTopRight = a.getBoolean(21, topRightFallback);
        boolean roundBottomRight = a.getBoolean(17, bottomRightFallback);
        boolean roundBottomLeft = a.getBoolean(20, bottomLeftFallback);
        a.recycle();

        // Example: a radius of 12 with only the two top corners set gives {12,12,12,12,0,0,0,0}.
        radii[0] = roundTopLeft ? cornerRadius : 0;
        radii[1] = roundTopLeft ? cornerRadius : 0;
        radii[2] = roundTopRight ? cornerRadius : 0;
        radii[3] = roundTopRight ? cornerRadius : 0;
        radii[4] = roundBottomRight ? cornerRadius : 0;
        radii[5] = roundBottomRight ? cornerRadius : 0;
        radii[6] = roundBottomLeft ? cornerRadius : 0;
        radii[7] = roundBottomLeft ? cornerRadius : 0;
    }

    public void updatePaths(View view) {
        // The dimensions come from bounds, so setSize must have set them first.
        int width = (int) bounds.width();
        int height = (int) bounds.height();

        contentRect.left = view.getPaddingLeft();
        contentRect.top = view.getPaddingTop();
        contentRect.right = width - view.getPaddingRight();
        contentRect.bottom = height - view.getPaddingBottom();

        contentPath.reset();
        strokePath.reset();

        // Half-stroke inset; strokeWidth 4 gives (4 + 0.5) / 2 = 2.25.
        float halfStrokeWidth = (strokeWidth + 0.5f) / 2.0f;
        if (isCircle) {
            // The circle fits the smaller side of the padded area but is centred on the whole
            // view. For example, 200x100 with no padding gives radius 50 at (100, 50).
            float radius = Math.min(contentRect.width(), contentRect.height()) / 2;
            PointF center = new PointF(width / 2f, height / 2f);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                contentPath.addCircle(center.x, center.y, radius, Path.Direction.CW);
                contentPath.moveTo(0,0);
                contentPath.moveTo(width,height);

                strokePath.addCircle(center.x, center.y, radius - halfStrokeWidth, Path.Direction.CW);
                strokePath.moveTo(0,0);
                strokePath.moveTo(width,height);
            } else {
                contentPath.moveTo(contentRect.left, center.y - radius);
                // The centre y works out to center.y, because the radius is subtracted and then
                // added back.
                contentPath.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);

                strokePath.moveTo(contentRect.left + halfStrokeWidth, halfStrokeWidth);
                strokePath.addCircle(center.x, center.y - radius + radius, radius - halfStrokeWidth, Path.Direction.CW);

            }
        } else {
            contentPath.addRoundRect(contentRect, radii, Path.Direction.CW);

            // Inset by half the stroke so that a stroke drawn on this rectangle sits mostly inside
            // the content edge.
            strokeRect.left = view.getPaddingLeft() + halfStrokeWidth;
            strokeRect.top = view.getPaddingTop() + halfStrokeWidth;
            strokeRect.right = width - view.getPaddingRight() - halfStrokeWidth;
            strokeRect.bottom = height - view.getPaddingBottom() - halfStrokeWidth;

            strokePath.addRoundRect(strokeRect, radii, Path.Direction.CW);
        }

        // The clip path is needed only by the DST_OUT branch of onDraw.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {

            clipPath.reset();
            clipPath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            clipPath.op(contentPath, Path.Op.DIFFERENCE);
        }
    }

    public void setSize(View view, int w, int h) {
        // Left and top are always 0, so comparing right and bottom detects a size change; an
        // unchanged size skips the path rebuild.
        if (bounds.right != w || bounds.bottom != h) {
            bounds.set(0, 0, w, h);
            updatePaths(view);
        }
    }

    public void onDraw(Canvas canvas) {
        // Color, style and xfermode are set again at each stage because one paint is reused for
        // every draw.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(maskXfermode);
            canvas.drawPath(contentPath, paint);
        } else {
            paint.setXfermode(clearXfermode);
            canvas.drawPath(clipPath, paint);
        }

        // First a band of width 2 × strokeWidth is erased along the content edge. Then the stroke
        // is drawn in strokeColor at strokeWidth + 1 on the inset path. With strokeWidth 4, this
        // clears 4 px inside the edge and paints a 5 px line centred 2.25 px in.
        if (strokeWidth > 0) {
            paint.setXfermode(clearXfermode);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(contentPath, paint);

            // Clearing the xfermode lets the stroke paint normally over the content.
            paint.setXfermode(null);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth + 1);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(strokePath, paint);
        }

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // A cut-out needs both a positive radius and a positive offset, and its centre y is half
        // the bounds width. Width 200, offset 10 and radius 8 put the circle at (18, 100).
        if (cornerRadius > 0 && leftCornerOffset > 0) {
            int cY = (int) (bounds.width() / 2);
            paint.setXfermode(clearXfermode);
            canvas.drawCircle(leftCornerOffset + cornerRadius, cY, cornerRadius, paint);
        }

        if (cornerRadius > 0 && rightCornerOffset > 0) {
            int cY = (int) (bounds.width() / 2);
            paint.setXfermode(clearXfermode);
            // Mirrors the left cut-out: width 200, offset 10 and radius 8 give x = 182.
            canvas.drawCircle(bounds.width() - rightCornerOffset - cornerRadius, cY, cornerRadius, paint);
        }
    }
}
