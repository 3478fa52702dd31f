/*
 * Draws the fixed parts of a chart onto a Canvas: grid lines, the two axis lines, axis labels and
 * rounded tooltip bubbles with a pointer triangle. Positions are taken as given from AxisData,
 * ValuePoint and DataPoint, and only stroke widths, text sizes and spacings pass through the dp or
 * sp conversion. The four Paint fields are shared by all drawing methods, here and in subclasses,
 * and each method sets the colour, width, size or style it needs before drawing. setSize and
 * setPadding must run before drawTooltips, which reads the stored width and padding to move
 * bubbles back from the top and right edges.
 */
package app.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import app.chart.model.AxisData;
import app.chart.model.DataPoint;
import app.chart.model.TooltipData;
import app.chart.model.ValuePoint;
import app.chart.util.DisplayUtils;

import java.util.List;

public class ChartRenderer {
    public static final String TAG = "i.h.a.b.a";
    public Context mContext;
    /**
     * axisPaint draws both the axis lines and the axis label text, labelPaint draws the tooltip
     * bubble and its text, and tooltipPaint draws only the pointer triangle.
     */
    public Paint axisPaint, labelPaint, tooltipPaint, linePaint;
    public float paddingLeft, paddingRight, paddingTop, paddingBottom;
    public float mWidth, mHeight;
    public View view;

    public ChartRenderer(Context context, View view) {
        this.mContext = context;
        this.view = view;
        // initPaints can be overridden and runs here, before any subclass field initializer or
        // constructor body, so a subclass field it assigns must not carry an initializer or that
        // initializer would overwrite it.
        initPaints();
    }

    private boolean isWithinRadius(float tX, float tY, float cX, float cY, float radius) {
        return (Math.pow((cX - tX), 2) + Math.pow((cY - tY), 2)) <= 2 * Math.pow(radius, 2);
    }

    public void initPaints() {
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        tooltipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void drawGridLines(Canvas canvas, AxisData xaxis, AxisData yaxis) {
        if (xaxis == null || yaxis == null) return;

        // The y axis's grid settings control the vertical lines, one at each x-axis value, running
        // from the y axis start, moved up by the y axis stroke width, to the y axis end.
        if (yaxis.isGridEnabled()) {
            axisPaint.setColor(yaxis.getGridColor());
            axisPaint.setStrokeWidth(DisplayUtils.dp2px(mContext, yaxis.getGridWidth()));
            List<ValuePoint> xvalues = xaxis.getValues();

            int count = xvalues.size();

            for (int i = 0; i < count; i++) {
                ValuePoint v = xvalues.get(i);

                canvas.drawLine(v.getX(), yaxis.getStartY() - DisplayUtils.dp2px(mContext, yaxis.getAxisWidth()),
                        v.getX(), yaxis.getEndY(), axisPaint);
            }
        }

        // The x axis's grid settings control the horizontal lines at each y-axis value, starting
        // the x axis stroke width right of the y axis start x and running to the x axis end.
        if (xaxis.isGridEnabled()) {
            axisPaint.setColor(xaxis.getGridColor());
            axisPaint.setStrokeWidth(DisplayUtils.dp2px(mContext, xaxis.getGridWidth()));
            List<ValuePoint> yvalues = yaxis.getValues();

            int count = yvalues.size();

            for (int i = 0; i < count; i++) {
                ValuePoint v = yvalues.get(i);

                canvas.drawLine(yaxis.getStartX() + DisplayUtils.dp2px(mContext, xaxis.getAxisWidth()),
                        v.getY(),
                        xaxis.getEndX(), v.getY(), axisPaint);
            }
        }

        axisPaint.setColor(xaxis.getAxisColor());

        axisPaint.setStrokeWidth(DisplayUtils.dp2px(mContext, xaxis.getAxisWidth()));

        canvas.drawLine(xaxis.getStartX(), xaxis.getStartY(), xaxis.getEndX(), xaxis.getEndY(), axisPaint);

        axisPaint.setColor(yaxis.getAxisColor());

        axisPaint.setStrokeWidth(DisplayUtils.dp2px(mContext, yaxis.getAxisWidth()));

        canvas.drawLine(yaxis.getStartX(), yaxis.getStartY(), yaxis.getEndX(), yaxis.getEndY(), axisPaint);
    }

    public void drawAxisLabels(Canvas canvas, AxisData xAxis, AxisData yAxis) {
        if (xAxis == null || yAxis == null) return;

        axisPaint.setColor(xAxis.getTextColor());
        axisPaint.setTextSize(DisplayUtils.sp2px(mContext, xAxis.getTextSize()));

        Paint.FontMetrics fontMetrics = axisPaint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full text height; x labels put their
        // baseline half of that height above the value's y.
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;

        List<ValuePoint> xValues = xAxis.getValues();

        if (xAxis.isLabelEnabled()) {

            for (int i = 0; i < xValues.size(); i++) {
                ValuePoint point = xValues.get(i);
                if (!point.isLabelVisible()) continue;

                float fontWidth = axisPaint.measureText(point.getLabel());

                canvas.drawText(point.getLabel(), point.getX() - fontWidth / 2,
                        point.getY() - fontHeight / 2, axisPaint);
            }
        }

        axisPaint.setColor(yAxis.getTextColor());
        axisPaint.setTextSize(DisplayUtils.sp2px(mContext, yAxis.getTextSize()));

        List<ValuePoint> yValues = yAxis.getValues();
        if (yAxis.isLabelEnabled()) {
            for (ValuePoint point : yValues) {
                float fontWidth = axisPaint.measureText(point.getLabel());
                // Ends the text just left of the value's x, with a gap of a tenth of the text
                // width: a 40 px label at x = 60 starts at 16 and ends at 56.
                float x = point.getX() - 1.1f * fontWidth;
                canvas.drawText(point.getLabel(), x,
                        point.getY(), axisPaint);
            }
        }
    }

    public void setSize(float measuredWidth, float measuredHeight) {
        mWidth = measuredWidth;
        mHeight = measuredHeight;
    }

    public void setPadding(float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    public void drawTooltips(Canvas canvas, TooltipData tooltipData, AxisData xAxis) {
        if (tooltipData == null || !tooltipData.isEnabled()) return;

        // Tooltip text is fixed at 12 sp, and getTextBounds gives the ink bounds of the label,
        // which set both the bubble size and the text centring.
        labelPaint.setTextSize(DisplayUtils.sp2px(mContext, 12));
        List<DataPoint> values = tooltipData.getValues();
        int count = values.size();
        float radius = DisplayUtils.dp2px(mContext, tooltipData.getCornerRadius());

        for (int i = 0; i < count; i++) {
            DataPoint point = values.get(i);
            if (!point.isLabelVisible()) continue;

            String label = point.getLabel();

            Rect rect = new Rect();

            int strLen = label.length();

            labelPaint.getTextBounds(label, 0, strLen, rect);

            float width = rect.width();
            float height = rect.height();

            float top, bottom, left, right;

            // Short labels get proportionally wider bubbles: 2.2 times the text width on each side
            // for one character, 1.0 for two and 0.6 for three or more, so a 20 px wide
            // three-character label gets a 24 px bubble.
            if (strLen == 1) {
                left = point.getX() - width * 2.2f;
                right = point.getX() + width * 2.2f;
            } else if (strLen == 2) {
                left = point.getX() - width * 1.0f;
                right = point.getX() + width * 1.0f;
            } else {
                left = point.getX() - width * 0.6f;
                right = point.getX() + width * 0.6f;
            }

            // The bubble is two text heights tall and ends half a text height above the point:
            // with a 10 px text height and point y = 200, top is 175 and bottom 195 before the 7
            // dp lift below.
            top = point.getY() - height * 2.5f;
            bottom = point.getY() - height * 0.5f;

            // horizontal extent of the pointer triangle under the bubble
            float tLeft = 0, tRight = 0;

            // When the bubble would cross the y axis it is shifted right, and right shifts by the
            // same amount as left.
            if (left < xAxis.getStartX()) {
                // Moves the bubble so its left edge sits 8 px right of the x axis start: with
                // startX 50 and left 30, shiftX is 28 and left becomes 58.
                float shiftX = 8 + xAxis.getStartX() - left;
                left += shiftX;
                right += shiftX;

                if ((point.getX() - left) <= DisplayUtils.dp2px(mContext, 4)) {
                    tLeft = left + radius;
                    if ((right - left) > DisplayUtils.dp2px(mContext, 8)) {
                        tRight = DisplayUtils.dp2px(mContext, 8) + tLeft;
                    } else {
                        tRight = (right - left) / 2;
                    }
                } else {
                    // If the point is further in, an 8 dp base centred on the point is used when
                    // the space between the corner radii allows it, and that whole space when it
                    // does not.
                    tLeft = left + radius;
                    tRight = right - radius;
                    if ((tRight - tLeft) >= DisplayUtils.dp2px(mContext, 8)) {
                        tLeft = point.getX() - DisplayUtils.dp2px(mContext, 4);
                        tRight = point.getX() + DisplayUtils.dp2px(mContext, 4);
                    }
                }
            } else {
                // An 8 dp base centred in the bubble when it fits between the corner radii: with
                // left 100, right 160, radius 6 and 1 dp = 1 px, the span 106..154 gives a base
                // from 126 to 134.
                tLeft = left + radius;
                tRight = right - radius;
                if ((tRight - tLeft) >= DisplayUtils.dp2px(mContext, 8)) {
                    tLeft = (tRight - tLeft) / 2 + tLeft - DisplayUtils.dp2px(mContext, 4);
                    tRight = tLeft + DisplayUtils.dp2px(mContext, 8);
                }
            }

            if (top < 0) {
                float shiftY = paddingTop - top;
                top += shiftY;
                bottom += shiftY;
            }

            // Every bubble is lifted 7 dp, leaving room for the pointer, whose tip ends 5 dp above
            // the point.
            top -= DisplayUtils.dp2px(mContext, 7);
            bottom -= DisplayUtils.dp2px(mContext, 7);

            // The bubble is shifted left by paddingRight, not aligned to the view edge.
            if (right > mWidth) {
                right -= paddingRight;
                left -= paddingRight;
            }

            RectF rectF = new RectF(left, top,
                    right,
                    bottom);
            labelPaint.setColor(tooltipData.getBackgroundColor());
            labelPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, radius, radius, labelPaint);

            tooltipPaint.setStrokeWidth(3f);
            tooltipPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            tooltipPaint.setColor(tooltipData.getBackgroundColor());

            Path mPath = new Path();
            mPath.moveTo(tLeft, bottom);
            mPath.lineTo(tRight, bottom);
            mPath.lineTo(point.getX(), point.getY() - DisplayUtils.dp2px(mContext, 5));
            mPath.lineTo(tLeft, bottom);
            mPath.close();
            canvas.drawPath(mPath, tooltipPaint);

            labelPaint.setColor(Color.WHITE);

            // Centres the text in the bubble, horizontally by the text width and vertically by
            // putting the baseline half the spare height above the bottom: bottom 195, top 175 and
            // height 10 give a baseline at 190.
            canvas.drawText(point.getLabel(), (right - left - width) / 2 + left,
                    bottom - ((bottom - top) - height) / 2, labelPaint);
        }
    }
}
