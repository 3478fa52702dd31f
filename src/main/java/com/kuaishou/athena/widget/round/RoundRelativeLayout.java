/*
 * Draws all children into an offscreen canvas layer, passes that canvas to
 * `roundHelper.applyMask`, and then restores the layer onto the parent canvas. Attributes are
 * handed to the helper at construction, and each size change is forwarded to it.
 * `setRoundLayoutRadius` goes straight to the helper.
 */
package com.kuaishou.athena.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import i.t.e.u.p.RoundHelper;

public class RoundRelativeLayout extends RelativeLayout {
    public RoundHelper roundHelper = new RoundHelper();

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundHelper.init(context, attrs);
    }

    public void setRoundLayoutRadius(float radius) {
        roundHelper.setRoundLayoutRadius(radius);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The layer is saved before the children draw so that `applyMask` works on the children's
        // pixels alone; `restore` then composites the result in one step.
        canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        roundHelper.applyMask(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwarded after super so the helper knows the new width and height before the next
        // `dispatchDraw`.
        roundHelper.updateSize(this, w, h);
    }
}
