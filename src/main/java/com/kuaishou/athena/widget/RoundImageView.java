/*
 * Image view that clips its drawing to a circle or a rounded rectangle, then paints an optional
 * fill color and a stroked border over the image. Corner radii are set once in the constructor
 * from attributes, and onSizeChanged stores the size and recomputes the bounds and circle radius
 * that drawing needs. onDraw rebuilds one shared Path for the clip each frame, draws the image
 * inside it, then reuses the same path for the fill and the border. The border setup resets that
 * path after the clip has already been applied, so the order of steps in onDraw matters.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.kuaishou.athena.R;

/**
 * 圆角imageview, 支持圆角、边框、背景色
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * When above 0 it replaces all four per-corner values.
     */
    public float cornerRadius;
    public float cornerTopLeft;
    public float cornerTopRight;
    public float cornerBottomLeft;
    public float cornerBottomRight;
    /**
     * In circle mode the corner radii are ignored and the largest centered circle is used.
     */
    public boolean circle;
    /**
     * 0 means no fill; any other color is painted over the image inside the clip.
     */
    public int fillColor;

    public Paint paint;
    /**
     * Used only in circle mode; set by updateRect.
     */
    public int radius;
    public Path path;
    /**
     * Eight values in x/y pairs for top-left, top-right, bottom-right and bottom-left, the order
     * Path.addRoundRect expects.
     */
    public float[] radii;
    public RectF rect;
    /**
     * Zero until the first onSizeChanged.
     */
    public int width;
    public int height;

    /**
     * Defaults to 0, which draws no border.
     */
    public float borderWidth;
    public int borderColor = Color.WHITE;

    public RoundImageView(Context context) {
        this(context, null, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Each default is the field's current value, so unset attributes keep the field
        // initializers.
        circle = a.getBoolean(R.styleable.RoundImageView_roundiv_circle, circle);
        borderWidth = a.getDimension(R.styleable.RoundImageView_roundiv_border_width, borderWidth);
        borderColor = a.getColor(R.styleable.RoundImageView_roundiv_border_color, borderColor);
        //以下属性缺省为0
        cornerRadius = a.getDimension(R.styleable.RoundImageView_roundiv_corner_radius, cornerRadius);
        cornerTopLeft = a.getDimension(R.styleable.RoundImageView_roundiv_corner_top_left, cornerTopLeft);
        cornerTopRight = a.getDimension(R.styleable.RoundImageView_roundiv_corner_top_right, cornerTopRight);
        cornerBottomLeft = a.getDimension(R.styleable.RoundImageView_roundiv_corner_bottom_left, cornerBottomLeft);
        cornerBottomRight = a.getDimension(R.styleable.RoundImageView_roundiv_corner_bottom_right, cornerBottomRight);
        fillColor = a.getColor(R.styleable.RoundImageView_roundiv_fill_color, fillColor);
        a.recycle();

        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        rect = new RectF();
        radii = new float[8];
        initCornerRadii();
    }

    private void initCornerRadii() {
        if (circle) {
            return;
        }
        // Example: cornerRadius 8 fills all eight entries with 8, whatever the per-corner values
        // are.
        if (cornerRadius > 0) {
            for (int i = 0; i < radii.length; i++) {
                radii[i] = cornerRadius;
            }
        } else {
            radii[0] = radii[1] = cornerTopLeft;
            radii[2] = radii[3] = cornerTopRight;
            radii[4] = radii[5] = cornerBottomRight;
            radii[6] = radii[7] = cornerBottomLeft;
        }
    }

    private void updateRect() {
        if (circle) {
            // Example: 200×120 gives radius 60 and bounds from (40, 0) to (160, 120); integer
            // division makes 121 give 60 too.
            radius = Math.min(width, height) / 2;
            rect.set(width / 2.0f - radius, height / 2.0f - radius,
                    width / 2.0f + radius, height / 2.0f + radius);
        } else {
            rect.set(0, 0, width, height);
        }
    }

    /** 画边框 */
    private void drawBorder(Canvas canvas) {
        float emptySpace = borderWidth;
        if (emptySpace <= 0) {
            return;
        }

        if (circle) {
            // The stroke is centered on the path, so pulling it in by half its width keeps it
            // inside the circle; radius 60 with width 4 draws at 58.
            float cicleRadius = radius - (emptySpace / 2.0f);
            drawCircleBorder(canvas, emptySpace, borderColor, cicleRadius);
        } else {
            drawRoundRectBorder(canvas, emptySpace, borderColor, rect, radii);
        }
    }

    private void drawRoundRectBorder(Canvas canvas, float borderWidth, int borderColor, RectF rect, float[] radii) {
        setupBorderPaint(borderWidth, borderColor);

        // Pulls the stroke inward by half its width, so the whole border stays inside the clip shape.
        float half = borderWidth / 2.0f;
        RectF borderRect = new RectF(rect);
        borderRect.inset(half, half);
        float[] borderRadii = new float[radii.length];
        for (int i = 0; i < radii.length; i++) {
            // Clamped at 0, so a corner smaller than half the stroke gets a square corner; radius
            // 8 with border 4 gives 6.
            borderRadii[i] = Math.max(0, radii[i] - half);
        }
        path.addRoundRect(borderRect, borderRadii, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void drawCircleBorder(Canvas canvas, float borderWidth, int borderColor, float circleRadius) {
        setupBorderPaint(borderWidth, borderColor);

        path.addCircle(width / 2.0f, height / 2.0f, circleRadius, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void setupBorderPaint(float borderWidth, int borderColor) {
        // The clip path has already been applied, so the path can be cleared and reused for the
        // border.
        path.reset();
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Rebuilt every frame from the current bounds and radii.
        path.reset();

        if (circle) {
            path.addCircle(width / 2.0f, height / 2.0f, radius, Path.Direction.CCW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CCW);
        }
        // Clipping before super.onDraw cuts the image itself to the shape.
        canvas.clipPath(path);

        super.onDraw(canvas);

        if (fillColor !=0) {
            // Style is set each time because the border drawing leaves the paint in STROKE mode.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(path, paint);
        }

        drawBorder(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        updateRect();
    }
}
