// Stand-in for the kbar QR scanner SDK's scan box (com.kwai.sdk.kbar.core.ScanBoxView): draws the frame
// of the scan area at a top offset.
package com.kwai.sdk.kbar.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int topOffset;
    private final int rectSize;

    public ScanBoxView(Context context) {
        super(context);
        rectSize = (int) (200 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        invalidate();
    }

    public int getRectWidth() {
        return rectSize;
    }

    public int getRectHeight() {
        return rectSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = (getWidth() - rectSize) / 2;
        canvas.drawRect(left, topOffset, left + rectSize, topOffset + rectSize, paint);
    }
}
