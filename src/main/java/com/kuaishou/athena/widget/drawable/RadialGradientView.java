/*
 * Fills the whole view with a radial gradient that runs from startColor at a chosen center to
 * endColor at gradientRadius. The constructor reads the colors, the radius and a center given as
 * fractions of the view's size from styled attributes, then creates an anti-aliased, dithered
 * paint with no shader. onMeasure builds the shader from the measured size, so onDraw depends on a
 * measure pass having run first.
 */
package com.kuaishou.athena.widget.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.kuaishou.athena.R;

/**
 * 径向渐变
 */
public class RadialGradientView extends View {
    public final int startColor;
    public final int endColor;
    public final float gradientRadius;
    public final float centerX;
    public final float centerY;

    public Paint paint;

    public RadialGradientView(Context context) {
        this(context, null, 0);
    }

    public RadialGradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadialGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Mhh, 0, 0);
        startColor = a.getColor(4, 0);
        endColor = a.getColor(2, 0);
        gradientRadius = a.getDimension(3, 0f);
        // The center is a fraction of the measured size, 0.5 by default. For example, a width of
        // 200 with centerX 0.5 puts the center at x = 100 in onMeasure.
        centerX = a.getFloat(0, 0.5f);
        centerY = a.getFloat(1, 0.5f);
        // The TypedArray is recycled only after every value has been copied into a final field.
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paint only carries the gradient after onMeasure has set its shader; before that, the
        // rectangle is drawn with the plain paint.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The shader is rebuilt on every measure pass because the center depends on the measured size.
        // RadialGradient rejects a radius of zero or less, so layouts must give the radius
        // attribute a positive value.
        Shader shader = new RadialGradient(width * centerX,
                height * centerY,
                gradientRadius,
                startColor,
                endColor,
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }
}
