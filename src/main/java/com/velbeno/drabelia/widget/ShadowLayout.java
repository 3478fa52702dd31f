/*
 * Draws a rounded rectangle with a blurred, offset drop shadow into a bitmap and sets that bitmap
 * as the background of a FrameLayout. The constructors read the corner radius, blur radius,
 * offsets and colour from attributes and pad the content by the room the shadow needs. The bitmap
 * is rebuilt from onSizeChanged, or from onLayout after setShadowColor marks it stale through
 * shadowDirty.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velbeno.widget.R;

import androidx.annotation.ColorInt;

/**
 * 可设置阴影
 */
public class ShadowLayout extends FrameLayout {

    public float cornerRadius;        // 背景圆角弧度
    public float shadowRadius;      // 阴影精度
    public float shadowDx;        // x轴偏移
    public float shadowDy;        // y轴偏移
    public int shadowColor;            // 阴影颜色
    /**
     * When false, a size change keeps an existing background unless the shadow is marked stale.
     */
    public boolean invalidateOnSizeChanged = true;
    /**
     * Set by setShadowColor, and cleared by whichever of onLayout or onSizeChanged rebuilds the
     * bitmap first.
     */
    public boolean shadowDirty = false;

    public ShadowLayout(Context context) {
        super(context);
        applyShadowPadding(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyShadowPadding(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyShadowPadding(context, attrs);
    }

    public void setShadowColor(@ColorInt int color) {
        shadowColor = color;
        shadowDirty = true;
        // requestLayout leads to onLayout, where the dirty flag triggers the rebuild.
        requestLayout();
        invalidate();
    }

    @Override
    public int getSuggestedMinimumHeight() {
        // Zero keeps the background bitmap's own size from setting a minimum size, which would
        // otherwise hold the view at a previous shadow's size.
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (shadowDirty) {
            shadowDirty = false;
            updateShadow(right - left, bottom - top);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so empty sizes are skipped.
        if (w <= 0 || h <= 0) {
            return;
        }
        // With no background yet, the first real size always builds one.
        if (getBackground() == null || invalidateOnSizeChanged || shadowDirty) {
            shadowDirty = false;
            updateShadow(w, h);
        }
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        this.invalidateOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    private void updateShadow(int w, int h) {
        Bitmap bitmap = createShadowBitmap(w, h, cornerRadius, shadowRadius, shadowDx, shadowDy, shadowColor, Color.TRANSPARENT);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        int sdkInt = Build.VERSION.SDK_INT;
        // Replacing the background also replaces any background set in XML.
        setBackground(drawable);
    }

    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius,
                                      float dx, float dy, int shadowColor, int fillColor) {
        // ARGB_8888 keeps both colour and alpha, so the shadow shows in shadowColor's hue.
        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The rectangle is inset by the blur radius so the blur stays inside the bitmap. It is
        // then inset by |dy| at top and bottom and by |dx| at left and right, whatever the sign,
        // to leave room for the offset. For example, 200 by 100 with radius 10 and dy 4 gives (10,
        // 14, 190, 86).
        RectF shadowRect = new RectF(shadowRadius, shadowRadius, shadowWidth - shadowRadius, shadowHeight - shadowRadius);
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }
        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }
        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // In the layout editor preview, the shadow layer is skipped.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }

    private TypedArray obtainTypedArray(Context context, AttributeSet attr, int[] attrsId) {
        return context.obtainStyledAttributes(attr, attrsId, 0, 0);
    }

    private void readAttributes(Context context, AttributeSet attr) {
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.fGd, 0, 0);
        if (a == null) {
            return;
        }
        try {
            // Defaults come from dimension and colour resources; offsets default to 0.
            cornerRadius = a.getDimension(R.styleable.fGd_fGd_cornerRadius, getResources().getDimension(R.dimen._pd));
            shadowRadius = a.getDimension(R.styleable.fGd_fGd_shadowRadius, getResources().getDimension(R.dimen.aqd));
            shadowDx = a.getDimension(R.styleable.fGd_fGd_shadowDx, 0);
            shadowDy = a.getDimension(R.styleable.fGd_fGd_shadowDy, 0);
            shadowColor = a.getColor(R.styleable.fGd_fGd_shadowColor, getResources().getColor(R.color.Xod));
        } finally {
            a.recycle();
        }
    }

    private void applyShadowPadding(Context context, AttributeSet attr) {
        readAttributes(context, attr);
        // Padding on each side is the blur plus the size of the offset, truncated; radius 10.5
        // with dx -3 gives 13 left and right.
        int horizontalPadding = (int) (shadowRadius + Math.abs(shadowDx));
        int verticalPadding = (int) (shadowRadius + Math.abs(shadowDy));
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
