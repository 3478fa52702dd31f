/*
 * Draws the highlight for a selected point at (x, y): a 1 dp vertical line down to the axis start
 * y, dashed when requested, then a circle marker with a white fill, a 2 dp ring in the circle
 * colour and, unless that colour is transparent, a faded outer ring 2 dp further out. Line and
 * tooltip drawing come from LineRenderer, with one extra paint added.
 */
package app.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.chart.model.AxisData;
import app.chart.model.HighlightData;
import app.chart.util.DisplayUtils;

public class HighlightRenderer extends LineRenderer {
    public Paint highlightPaint;

    public HighlightRenderer(Context context, View view) {
        super(context, view);
    }

    @Override
    public void initPaints() {
        super.initPaints();

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void drawHighlight(Canvas canvas, AxisData oAxis, HighlightData highlight, float x, float y) {
        highlightPaint.setStrokeWidth(DisplayUtils.dp2px(mContext, 1));
        highlightPaint.setColor(highlight.getLineColor());

        if (highlight.isDashed()) {
            float dash = DisplayUtils.dp2px(mContext, 2);

            // Gives 2 dp dashes with 2 dp gaps; the effect is cleared after the line so the
            // circles are drawn solid.
            highlightPaint.setPathEffect(new DashPathEffect(new float[]{dash, dash, dash, dash}, 0));
        }

        Path mPath = new Path();

        mPath.moveTo(x, y);

        mPath.lineTo(x, oAxis.getStartY());

        canvas.drawPath(mPath, highlightPaint);

        highlightPaint.setPathEffect(null);

        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.WHITE);

        float textSize = highlight.getCircleRadius();
        canvas.drawCircle(x, y, DisplayUtils.dp2px(mContext, textSize),
                highlightPaint);

        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(DisplayUtils.dp2px(mContext, 2));
        highlightPaint.setColor(highlight.getCircleColor());

        canvas.drawCircle(x, y, DisplayUtils.dp2px(mContext, textSize),
                highlightPaint);

        if (highlight.getCircleColor() != Color.TRANSPARENT) {
            // Set after setColor so it replaces the ring colour's alpha, giving an outer ring at
            // about 39 percent opacity.
            highlightPaint.setAlpha(100);

            canvas.drawCircle(x, y, DisplayUtils.dp2px(mContext, textSize + 2),
                    highlightPaint);
        }
    }
}
