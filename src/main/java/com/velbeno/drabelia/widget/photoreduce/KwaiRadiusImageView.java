/*
 * Image view that clips its picture to a rounded rectangle or a centered circle and strokes a
 * border over it. In circle mode it can add a second inner border, and it can lay a tint over the
 * clipped area. The constructor reads attributes into the radius and border fields. onSizeChanged
 * stores the size and derives borderRect and then bounds, and the setters rerun the same
 * updateRadii, updateBorderRect, updateBounds chain before invalidating. onDraw draws the picture
 * into an offscreen layer, masks it with a path through DST_IN, restores the canvas, then strokes
 * the borders outside the layer.
 */
package com.velbeno.drabelia.widget.photoreduce;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velbeno.widget.R;

import androidx.annotation.Nullable;
import androidx.annotation.ColorInt;

import app.ViewUtils;

public class KwaiRadiusImageView extends AppCompatImageView {
    /**
     * Kept for the dp-to-pixel conversions in setBorderWidth and setInnerBorderWidth.
     */
    public Context context;
    //用于绘制自定义path
    public Path path;
    /**
     * Shared by the mask pass and the border strokes. onDraw resets it first so stroke settings
     * left by the borders do not leak into the mask.
     */
    public Paint paint;

    //是否只对border内图片进行裁剪
    public boolean clipToBorder;
    //是否启用圆形图片
    public boolean isCircle;
    //用于记录圆形图片半径
    public float radius;
    //边框宽度
    public int borderWidth;
    public int borderColor = Color.WHITE;
    /**
     * The inner border applies only in circle mode. resetInnerBorder forces it to 0 otherwise.
     */
    public int innerBorderWidth;
    public int innerBorderColor = Color.WHITE;

    /**
     * 记录边框圆角半径
     * 左上、右上、右下、左下，依次顺时针
     */
    public float[] cornerRadii;

    /**
     * 记录图片裁剪圆角半径（减去一半边框宽度）
     * 左上、右上、右下、左下，依次顺时针
     */
    public float[] innerRadii;

    /**
     * clipToBorder为true时，对border内图像进行裁剪
     */
    public RectF borderRect;
    /**
     * Area of the offscreen layer and of the rounded clip shape. It is the centered square for a
     * circle, the whole view, or a copy of borderRect when clipToBorder is set.
     */
    public RectF bounds;

    //相同的圆角
    public int cornerRadius;
    //左上角圆角
    public int cornerTopLeftRadius;
    //右上角圆角
    public int cornerTopRightRadius;
    //左下角圆角
    public int cornerBottomLeftRadius;
    //右下角圆角
    public int cornerBottomRightRadius;

    /**
     * DST_IN keeps the layer's image pixels only where the shape drawn with it is opaque, which
     * turns the filled path into a clip mask.
     */
    public Xfermode xfermode;

    /**
     * Cached in onSizeChanged. Both are 0 until the first size change, so bounds computed before
     * then are empty.
     */
    public int width;
    public int height;

    //maskbackground
    public int maskColor;

    public KwaiRadiusImageView(Context context) {
        this(context, null, 0);
    }

    public KwaiRadiusImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public KwaiRadiusImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        this.context =context;
        // Only attributes actually present are visited. Any attribute that is absent leaves its
        // field at its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JCd, 0, 0);
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.JCd_jCd_clipToBorder) {
                this.clipToBorder = a.getBoolean(attr, this.clipToBorder);
            } else if (attr == R.styleable.JCd_jCd_isCircle) {
                this.isCircle = a.getBoolean(attr, this.isCircle);
            } else if (attr == R.styleable.JCd_jCd_borderWidth) {
                this.borderWidth = a.getDimensionPixelSize(attr, this.borderWidth);
            } else if (attr == R.styleable.JCd_jCd_borderColor) {
                this.borderColor = a.getColor(attr, this.borderColor);
            } else if (attr == R.styleable.JCd_jCd_innerBorderWidth) {
                this.innerBorderWidth = a.getDimensionPixelSize(attr, this.innerBorderWidth);
            } else if (attr == R.styleable.JCd_jCd_innerBorderColor) {
                this.innerBorderColor = a.getColor(attr, this.innerBorderColor);
            } else if (attr == R.styleable.JCd_jCd_cornerRadius) {
                this.cornerRadius = a.getDimensionPixelSize(attr, this.cornerRadius);
            } else if (attr == R.styleable.JCd_jCd_cornerTopLeftRadius) {
                this.cornerTopLeftRadius = a.getDimensionPixelSize(attr, this.cornerTopLeftRadius);
            } else if (attr == R.styleable.JCd_jCd_cornerTopRightRadius) {
                this.cornerTopRightRadius = a.getDimensionPixelSize(attr, this.cornerTopRightRadius);
            } else if (attr == R.styleable.JCd_jCd_cornerBottomLeftRadius) {
                this.cornerBottomLeftRadius = a.getDimensionPixelSize(attr, this.cornerBottomLeftRadius);
            } else if (attr == R.styleable.JCd_jCd_cornerBottomRightRadius) {
                this.cornerBottomRightRadius = a.getDimensionPixelSize(attr, this.cornerBottomRightRadius);
            } else if (attr == R.styleable.JCd_jCd_maskColor) {
                this.maskColor = a.getColor(attr, this.maskColor);
            }
        }
        a.recycle();
        this.cornerRadii = new float[8];
        this.innerRadii = new float[8];
        this.borderRect = new RectF();
        this.bounds = new RectF();
        this.path = new Path();
        this.paint = new Paint();
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // updateRadii needs cornerRadii and innerRadii allocated, so it runs after the
        // allocations. borderRect and bounds stay empty until onSizeChanged supplies a size.
        this.updateRadii();
        this.resetInnerBorder();
    }

    /**
     * 设置是否启用圆形
     *
     * @param isCircle 是否为圆形
     */
    public void setCircle(boolean isCircle) {
        // Turning circle mode off also drops the inner border to 0. The recomputation then follows
        // the same order as onSizeChanged.
        this.isCircle = isCircle;
        this.resetInnerBorder();
        this.updateRadii();
        this.updateBorderRect();
        this.updateBounds();
        this.invalidate();

    }

    /**
     * Only bounds depends on clipToBorder, so only bounds is recomputed.
     */
    public void setClipToBorder(boolean clipToBorder) {
        this.clipToBorder = clipToBorder;
        this.updateBounds();
        this.invalidate();

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Everything up to restore goes into an offscreen layer limited to bounds. The DST_IN mask
        // below therefore cuts only this view's image, not what is already on the canvas.
        canvas.saveLayer(this.bounds, null, 31);

        //set padding on inner image
        if (!clipToBorder) {
            // Without clipToBorder the image is shrunk about the center so the borders do not
            // cover it. Example: width 200, borderWidth 4, innerBorderWidth 2 give a factor of
            // (200-8-4)/200 = 0.94.
            canvas.scale((width - borderWidth * 2 - innerBorderWidth * 2) * 1.0f / width,
                    (height - borderWidth * 2 - innerBorderWidth * 2) * 1.0f / height,
                    width / 2.0f, height / 2.0f);
        }

        super.onDraw(canvas);

        // paint and path still hold the border stroke set up in the previous frame, so both are
        // cleared before the mask shape is built.
        paint.reset();
        path.reset();
        if (isCircle) {
            path.addCircle(width / 2.0f, height / 2.0f, radius, Path.Direction.CCW);
        } else {
            // innerRadii are the corner radii shrunk by half the border width, so the clip follows
            // the inside of the stroked border.
            path.addRoundRect(bounds, innerRadii, Path.Direction.CCW);
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Filling the path with DST_IN keeps the image pixels inside the shape and erases the rest
        // of the layer.
        paint.setXfermode(this.xfermode);
        canvas.drawPath(this.path, this.paint);
        // The xfermode is cleared so the mask color and the borders draw normally.
        paint.setXfermode(null);

        // A nonzero maskColor is painted over the whole clipped shape, inside the layer.
        if (maskColor != 0) {
            paint.setColor(maskColor);
            canvas.drawPath(this.path, this.paint);
        }

        canvas.restore();
        // Borders are drawn after restore, outside the layer, so the mask does not cut them.
        this.drawBorders(canvas);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;
        // borderRect must be updated before updateBounds, because clipToBorder makes bounds copy
        // borderRect.
        this.updateBorderRect();
        this.updateBounds();

    }

    /**
     * 设置边框颜色
     *
     * @param color 颜色
     */
    public void setBorderColor(@ColorInt int color) {
        this.borderColor = color;
        this.invalidate();
    }

    /**
     * 设置边框宽度
     */
    public void setBorderWidth(float widthDp) {
        // Takes dp and stores pixels. refresh(false) keeps a uniform cornerRadius while it
        // recomputes the insets that depend on border width.
        this.borderWidth = ViewUtils.dip2px(context, widthDp);
        this.refresh(false);

    }

    /**
     * Each per-corner setter zeroes cornerRadius through refresh(true), because a positive
     * cornerRadius overrides the per-corner values.
     */
    public void setCornerBottomLeftRadius(int cornerBottomLeftRadius) {
        this.cornerBottomLeftRadius = cornerBottomLeftRadius;
        this.refresh(true);
    }

    public void setCornerBottomRightRadius(int cornerBottomRightRadius) {
        this.cornerBottomRightRadius = cornerBottomRightRadius;
        this.refresh(true);
    }

    /**
     * Passing 0 here hands control back to the four per-corner radii.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;

        this.refresh(false);

    }

    public void setCornerTopLeftRadius(int cornerTopLeftRadius) {
        this.cornerTopLeftRadius = cornerTopLeftRadius;
        this.refresh(true);

    }


    public void setCornerTopRightRadius(int cornerTopRightRadius) {
        this.cornerTopRightRadius = cornerTopRightRadius;
        this.refresh(true);

    }



    public void setInnerBorderColor(@ColorInt int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
        this.invalidate();

    }


    public void setInnerBorderWidth(int innerBorderWidth) {
        // Takes an int dp value. Outside circle mode, resetInnerBorder sets it straight back to 0.
        this.innerBorderWidth = ViewUtils.dip2px(context, innerBorderWidth);
        this.resetInnerBorder();
        this.invalidate();

    }

    public void setMaskColor(@ColorInt int maskColor) {
        this.maskColor = maskColor;
        this.invalidate();
    }

    private void refresh(boolean resetCornerRadius) {
        if (resetCornerRadius) {
            this.cornerRadius = 0;
        }

        this.updateRadii();
        this.updateBorderRect();
        this.updateBounds();
        this.invalidate();

    }

    /**
     * Fills the eight-entry arrays that Path.addRoundRect expects: an x and a y radius for each
     * corner, clockwise from top-left. Circle mode leaves both arrays untouched.
     */
    private void updateRadii() {
        if (!this.isCircle) {
            if (this.cornerRadius > 0) {
                for (int i = 0; i < this.cornerRadii.length; ++i) {
                    this.cornerRadii[i] = this.cornerRadius;
                    // The inner radius is reduced by half the border width to match the inner edge
                    // of a stroke centered on borderRect. Example: cornerRadius 20 with
                    // borderWidth 6 gives 17.
                    this.innerRadii[i] = this.cornerRadius - this.borderWidth / 2.0f;
                }
            } else {
                this.cornerRadii[0] = this.cornerTopLeftRadius;
                this.cornerRadii[1] = this.cornerTopLeftRadius;
                this.cornerRadii[2] = this.cornerTopRightRadius;
                this.cornerRadii[3] = this.cornerTopRightRadius;
                this.cornerRadii[4] = this.cornerBottomRightRadius;
                this.cornerRadii[5] = this.cornerBottomRightRadius;
                this.cornerRadii[6] = this.cornerBottomLeftRadius;
                this.cornerRadii[7] = this.cornerBottomLeftRadius;
                this.innerRadii[0] = this.cornerTopLeftRadius - this.borderWidth / 2.0f;
                this.innerRadii[1] = this.cornerTopLeftRadius - this.borderWidth / 2.0f;
                this.innerRadii[2] = this.cornerTopRightRadius - this.borderWidth / 2.0f;
                this.innerRadii[3] = this.cornerTopRightRadius - this.borderWidth / 2.0f;
                this.innerRadii[4] = this.cornerBottomRightRadius - this.borderWidth / 2.0f;
                this.innerRadii[5] = this.cornerBottomRightRadius - this.borderWidth / 2.0f;
                this.innerRadii[6] = this.cornerBottomLeftRadius - this.borderWidth / 2.0f;
                this.innerRadii[7] = this.cornerBottomLeftRadius - this.borderWidth / 2.0f;
            }

        }
    }

    private void updateBounds() {
        if (this.isCircle) {
            // The circle fits the shorter side and is centered. Example: a 300x200 view gives
            // radius 100 and bounds (50, 0, 250, 200).
            this.radius = Math.min(this.width, this.height) / 2.0F;
            this.bounds.set(this.width / 2.0F - this.radius,
                    this.height / 2.0F - this.radius,
                    this.width / 2.0F + this.radius,
                    this.height / 2.0F + this.radius);
        } else {
            this.bounds.set(0.0F, 0.0F, this.width, this.height);
            if (this.clipToBorder) {
                // bounds takes a copy of borderRect, so it must be refreshed whenever borderRect
                // changes.
                this.bounds.set(this.borderRect);
            }
        }

    }

    private void resetInnerBorder() {
        if (!this.isCircle) {
            this.innerBorderWidth = 0;
        }

    }

    /**
     * A stroke is centered on its path, so insetting by half the border width keeps the whole
     * stroke inside the view. Example: borderWidth 4 on a 100x100 view gives (2, 2, 98, 98). In
     * circle mode borderRect is left as it was.
     */
    private void updateBorderRect() {
        if (!this.isCircle) {
            this.borderRect.set(this.borderWidth / 2.0F, this.borderWidth / 2.0F,
                    this.width - this.borderWidth / 2.0F,
                    this.height - this.borderWidth / 2.0F);
        }

    }

    private void drawBorders(Canvas canvas) {
        if (this.isCircle) {
            if (this.borderWidth > 0) {
                // The stroke is centered at radius minus half its width, so its outer edge touches
                // the circle's edge.
                this.drawCircleBorder(canvas, this.borderWidth, this.borderColor,
                        this.radius - this.borderWidth / 2.0F);
            }

            if (this.innerBorderWidth > 0) {
                // The inner ring sits just inside the outer border. Example: radius 100,
                // borderWidth 4, innerBorderWidth 2 put the outer stroke at 98 (spanning 96 to
                // 100) and the inner at 95 (spanning 94 to 96).
                this.drawCircleBorder(canvas, this.innerBorderWidth, this.innerBorderColor,
                        this.radius - this.borderWidth - this.innerBorderWidth / 2.0F);
            }
        } else {
            // Rounded shapes get only the outer border, stroked on borderRect with the unshrunk
            // cornerRadii.
            if (this.borderWidth > 0) {
                this.drawRoundBorder(canvas, this.borderWidth, this.borderColor,
                        this.borderRect, this.cornerRadii);
            }

        }
    }

    private void drawRoundBorder(Canvas canvas, int borderWidth, int borderColor, RectF rectF,
                                 float[] cornerRadii) {
        this.setupBorderPaint(borderWidth, borderColor);
        this.path.addRoundRect(rectF, cornerRadii, Path.Direction.CCW);
        canvas.drawPath(this.path, this.paint);

    }

    private void drawCircleBorder(Canvas canvas, int borderWidth, int borderColor, float radius) {
        this.setupBorderPaint(borderWidth, borderColor);
        this.path.addCircle(this.width / 2.0F, this.height / 2.0F, radius, Path.Direction.CCW);
        canvas.drawPath(this.path, this.paint);

    }


    private void setupBorderPaint(int borderWidth, int borderColor) {
        // Resetting path discards the mask shape before each border is added. Anti-aliasing set in
        // onDraw still applies to the border strokes.
        this.path.reset();
        this.paint.setStrokeWidth(borderWidth);
        this.paint.setColor(borderColor);
        this.paint.setStyle(Paint.Style.STROKE);
    }
}
