package com.kuaishou.athena.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * An image view cut to a shape: the image shows only where the mask drawable (a chat bubble, for
 * example) is opaque, and only inside the clip rect while one is set (an empty rect clips nothing).
 */
public class KwaiShapedImageView extends KwaiImageView {

    @Nullable
    public Drawable maskDrawable;
    public final RectF clipRect = new RectF();
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KwaiShapedImageView(Context context) {
        super(context);
        init();
    }

    public KwaiShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KwaiShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMaskShape(int drawableRes) {
        maskDrawable = drawableRes == 0 ? null : getResources().getDrawable(drawableRes);
        invalidate();
    }

    public void setClipRect(@Nullable RectF rect) {
        if (rect == null) {
            clipRect.setEmpty();
        } else {
            clipRect.set(rect);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean clip = !clipRect.isEmpty();
        int count = canvas.save();
        if (clip) {
            canvas.clipRect(clipRect);
        }
        if (maskDrawable == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            canvas.restoreToCount(count);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // keep the image only where the mask is drawn
        int maskLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        maskDrawable.setBounds(0, 0, getWidth(), getHeight());
        maskDrawable.draw(canvas);
        canvas.restoreToCount(maskLayer);
        canvas.restoreToCount(layer);
        canvas.restoreToCount(count);
    }
}
