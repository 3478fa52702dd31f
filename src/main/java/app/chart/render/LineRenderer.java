/*
 * Animates line series by revealing them from the first point to the last. animate runs an
 * ObjectAnimator from 0 to 1, and PhaseUpdateListener stores each value in phase; every drawing
 * method returns early until animationStarted is set. drawAnimatedLine or drawSmoothLine appends
 * the points to the series' own Path as straight or cubic segments and shows only the phase
 * fraction of its length through a dash effect. drawFill then closes that same path down to the y
 * axis start, fills it under a clip computed from phase and resets it, so in each frame the line
 * must be drawn before the fill. Tooltips wait until animationFinished is true.
 */
package app.chart.render;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.view.View;

import app.chart.model.AxisData;
import app.chart.model.DataPoint;
import app.chart.model.LineSeries;
import app.chart.model.TooltipData;
import app.chart.util.DisplayUtils;
import app.helper.StringUtils2;

import java.util.List;

public class LineRenderer extends ChartRenderer {
    /**
     * Share of the neighbouring points' spread used to place the cubic control points; at 0 both
     * controls would sit on the segment ends and every segment would be straight.
     */
    public static final float SMOOTHNESS = 0.16f;
    public Paint fillPaint;
    public boolean animationStarted, animationFinished;
    public PathMeasure pathMeasure;
    public float phase;
    /**
     * Built on the first fill from that series' fill colour and mHeight, then reused by later
     * calls and by other series.
     */
    public LinearGradient fillGradient;

    public LineRenderer(Context context, View view) {
        super(context, view);
    }

    private PathEffect createDashEffect(float pathLength, float phase, float offset) {
        // One dash of phase times the path length, then a gap the length of the whole path, so
        // only the leading part shows: phase 0.5 on a 400 px path gives 200 on and 400 off.
        return new DashPathEffect(new float[]{pathLength * phase, pathLength}, 0.0f);
    }

    public static float setPhase(LineRenderer lineRenderer, float fraction) {
        lineRenderer.phase = fraction;
        return fraction;
    }

    public void invalidateView(float phase) {
        view.invalidate();
    }

    @Override
    public void initPaints() {
        super.initPaints();
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void animate(int duration) {
        animationFinished = false;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "phase", 0, 1f);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
        animationStarted = true;
        objectAnimator.addUpdateListener(new PhaseUpdateListener(this));
        objectAnimator.addListener(new AnimationListener(this));
    }

    public void drawAnimatedLine(Canvas canvas, LineSeries series) {
        if (series == null || !animationStarted) return;

        linePaint.setColor(series.getLineColor());
        linePaint.setStrokeWidth(DisplayUtils.dp2px(mContext, series.getLineWidth()));
        linePaint.setStyle(Paint.Style.STROKE);
        List<DataPoint> values = series.getValues();

        // Points are appended to the series' Path without a reset; drawFill is what resets it
        // after closing it for the fill.
        Path path = series.getPath();

        int count = values.size();

        for (int i = 0; i < count; i++) {
            DataPoint value = values.get(i);

            if (i == 0) {
                path.moveTo(value.getX(), value.getY());
            } else {
                path.lineTo(value.getX(), value.getY());
            }
        }

        // The path is measured again each frame after it is built, so the dash length follows the
        // current points.
        pathMeasure = new PathMeasure(path, false);
        linePaint.setPathEffect(createDashEffect(pathMeasure.getLength(), phase, 0.0f));
        canvas.drawPath(path, linePaint);
    }

    public void drawPoints(Canvas canvas, LineSeries series) {
        if (series == null || !series.isPointEnabled() || !animationStarted) return;
        List<DataPoint> values = series.getValues();
        float r = DisplayUtils.dp2px(mContext, series.getPointRadius());

        float strokeSize = DisplayUtils.dp2px(mContext, 1f);

        int count = values.size();

        for (int i = 0; i < count; i++) {
            DataPoint value = values.get(i);

            labelPaint.setStyle(Paint.Style.FILL);
            labelPaint.setColor(series.getPointColor());
            canvas.drawCircle(value.getX(), value.getY(), r, labelPaint);

            labelPaint.setStyle(Paint.Style.STROKE);
            labelPaint.setColor(Color.WHITE);
            labelPaint.setStrokeWidth(strokeSize);
            canvas.drawCircle(value.getX(), value.getY(), r, labelPaint);
        }
    }

    public static boolean setAnimationFinished(final LineRenderer lineRenderer, boolean finished) {
        lineRenderer.animationFinished = finished;
        return finished;
    }

    public void drawSmoothLine(Canvas canvas, LineSeries series) {
        if (series == null || !animationStarted) return;

        linePaint.setColor(series.getLineColor());
        linePaint.setStrokeWidth(DisplayUtils.dp2px(mContext, series.getLineWidth()));
        linePaint.setStyle(Paint.Style.STROKE);

        Path path = series.getPath();
        List<DataPoint> values = series.getValues();

        int count = values.size();

        // Sliding window over the points: prePrev, prev and cur hold points i-2, i-1 and i, and at
        // the start the missing neighbours take the current point's values.
        float prePrevX = Float.NaN, prePrevY = Float.NaN,
                prevX = Float.NaN, prevY = Float.NaN,
                curX = Float.NaN, curY = Float.NaN,
                nextX, nextY,
                controlOneX, controlTwoX, controlOneY, controlTwoY;
        for (int i = 0; i < count; i++) {
            if (Float.isNaN(curX)) {
                DataPoint point = values.get(i);
                curX = point.getX();
                curY = point.getY();
            }

            float previousX, previousY;
            if (Float.isNaN(prevX)) {
                if (i > 0) {
                    DataPoint point = values.get(i - 1);
                    previousX = point.getX();
                    previousY = point.getY();
                } else {
                    previousX = curX;
                    previousY = curY;
                }
            } else {
                previousX = prevX;
                previousY = prevY;
            }

            if (Float.isNaN(prePrevX)) {
                if (i > 1) {
                    DataPoint point = values.get(i - 2);
                    prePrevX = point.getX();
                    prePrevY = point.getY();
                } else {
                    prePrevX = previousX;
                    prePrevY = previousY;
                }
            }

            // next point in sequence
            if (i < count - 1) {
                DataPoint point = values.get(i + 1);

                nextX = point.getX();
                nextY = point.getY();
            } else {
                nextX = curX;
                nextY = curY;
            }

            if (i == 0) {
                path.moveTo(curX, curY);
            } else {
                // control points follow the slope through the neighbouring points
                controlOneX = previousX + SMOOTHNESS * (curX - prePrevX);
                // With A(0,0), B(10,10) and C(20,0), the segment to B gets controls (1.6, 1.6) and
                // (6.8, 10), and the segment to C gets (13.2, 10) and (18.4, 1.6).
                controlOneY = previousY + SMOOTHNESS * (curY - prePrevY);
                controlTwoX = curX - SMOOTHNESS * (nextX - previousX);
                controlTwoY = curY - SMOOTHNESS * (nextY - previousY);

                // A segment whose ends share the same y stays straight instead of curving.
                if (curY == previousY) {
                    path.lineTo(curX, curY);
                } else {
                    path.cubicTo(controlOneX, controlOneY, controlTwoX, controlTwoY, curX, curY);
                }
            }

            prePrevX = previousX;
            prePrevY = previousY;
            prevX = curX;
            prevY = curY;
            curX = nextX;
            curY = nextY;
        }

        pathMeasure = new PathMeasure(path, false);
        linePaint.setPathEffect(createDashEffect(pathMeasure.getLength(), phase, 0.0f));
        canvas.drawPath(path, linePaint);
    }

    public void drawFill(Canvas canvas, LineSeries series, AxisData yAxis) {
        // A fill needs at least two points, and the path must already hold the line built this
        // frame.
        if (series == null || series.getValues().size() <= 1 || !animationStarted) return;

        List<DataPoint> values = series.getValues();
        float firstX = values.get(0).getX();

        Path path = series.getPath();

        float lastX = values.get(values.size() - 1).getX();
        // Drops from the last point to the y axis start and runs back along it to below the first
        // point, enclosing the area under the line.
        path.lineTo(lastX, yAxis.getStartY());

        path.lineTo(firstX, yAxis.getStartY());

        path.close();

        if (fillGradient == null) {
            fillGradient = new LinearGradient(0, 0, 0, mHeight, series.getFillColor(), Color.TRANSPARENT, Shader.TileMode.CLAMP);
            fillPaint.setShader(fillGradient);
        }

        // The gradient shader supplies the colours and the paint's alpha still scales them, so a
        // transparent fill colour leaves the paint at alpha 100.
        if (series.getFillColor() == Color.TRANSPARENT) {
            fillPaint.setAlpha(100);
        } else {
            fillPaint.setColor(series.getFillColor());
        }

        // The clip limits the fill to the first point's x up to an edge computed from phase, and
        // save and restore keep that clip to this one draw.
        canvas.save(Canvas.CLIP_SAVE_FLAG);
        canvas.clipRect(firstX, 0, StringUtils2.interpolate(lastX, firstX, phase, firstX), mHeight);
        canvas.drawPath(path, fillPaint);
        canvas.restore();

        path.reset();
    }

    @Override
    public void drawTooltips(Canvas canvas, TooltipData tooltipData, AxisData xAxis) {
        // Tooltips stay hidden while the line is still being revealed.
        if (animationFinished) super.drawTooltips(canvas, tooltipData, xAxis);
    }
}
