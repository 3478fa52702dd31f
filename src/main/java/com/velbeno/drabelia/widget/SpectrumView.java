/*
 * Draws barCount vertical bars along the bottom padding edge, each as tall as the inner height
 * times |sin(angle + phase)|; onLayout sets each bar's starting angle and an even gap. start shows
 * the view, resets phase and posts frameRunnable, a SpectrumAnimator built with this view, on a
 * main-looper handler. stop and detaching remove that runnable, and stop also hides the view.
 * Static accessors expose the handler, max and phase, and bar color, count, width and max come
 * from XML attributes with defaults.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.widget.R;

import androidx.annotation.NonNull;

import app.widget.event.SpectrumAnimator;

import java.util.ArrayList;
import java.util.List;

public class SpectrumView extends View {

    public final static int defaultColor = 0xffff5000;
    public final static int defaultBarCount = 4;
    public final static int defaultBarWidth = 1;
    public final static int defaultMax = 100;
    public final static float defaultFactor = 0.1f;

    public int barColor;
    public int barCount;
    public int barWidth;
    public float barGap;
    public Paint paint;

    /**
     * Offset added to every bar's angle; start resets it to 0 and the static setPhase changes it.
     */
    public float phase;
    public int max;
    public List<Float> barAngles;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by start on mHandler, and removed by stop and on detach.
     */
    public Runnable frameRunnable = new SpectrumAnimator(this);

    public SpectrumView(Context context) {
        this(context, null);
    }

    public SpectrumView(Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrumView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpectrumView);

        barColor = a.getColor(R.styleable.SpectrumView_barColor, defaultColor);
        barCount = a.getInt(R.styleable.SpectrumView_barCount, defaultBarCount);
        barWidth = a.getDimensionPixelSize(R.styleable.SpectrumView_barWidth, defaultBarWidth);
        max = a.getInt(R.styleable.SpectrumView_max, defaultMax);

        a.recycle();

        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(barColor);

        barAngles = new ArrayList<>();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(frameRunnable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bars run left to right from the left padding, each rising from the bottom padding edge.
        float startX = 0 + getPaddingLeft();
        float startY = getHeight() - getPaddingBottom();
        int maxAxisHeight = getHeight() - getPaddingBottom() - getPaddingTop();

        for (int i = 0; i < barCount; i++) {
            // barAngles is filled in onLayout with barCount entries, so drawing relies on a layout
            // having run with the current barCount.
            float radius = barAngles.get(i);
            // Example: with phase 0, a bar at π/4 is about 71% of the inner height and a bar at
            // π/2 is full height.
            float percent = (float) Math.abs(Math.sin(radius + phase));
            float height = maxAxisHeight * percent;

            canvas.drawRect(startX, startY - height, startX + barWidth, startY, paint);
            startX += barWidth + barGap;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Angles are rebuilt on every layout so their count matches barCount.
        barAngles.clear();

        // w is the inner width that the gap spreads the bars across. Four 4 px bars in 100 px give
        // (100-16)/3 = 28, placing bars at 0, 32, 64 and 96; integer division leaves any remainder
        // at the right.
        int w = getWidth() - getPaddingRight() - getPaddingLeft();

        for (int idx = 0; idx < barCount; idx++) {
            // Even bars start at π/4 and odd bars at π/2, so neighbours peak at different phases.
            if (idx % 2 == 0) {
                barAngles.add((float) Math.PI / 4);
            } else {
                barAngles.add((float) Math.PI / 2);
            }
        }

        // a single bar has no gap
        barGap = barCount != 1 ? (w - barWidth * barCount) / (barCount - 1) : 0;
    }

    public void start() {
        setVisibility(VISIBLE);
        // Removing the runnable before posting it stops a repeated start from queuing a second
        // frame loop.
        mHandler.removeCallbacks(frameRunnable);
        phase = 0f;
        mHandler.post(frameRunnable);
    }

    public void stop() {
        mHandler.removeCallbacks(frameRunnable);
        setVisibility(INVISIBLE);
    }

    /**
     * These static accessors let code holding the view read its handler and max and read or write
     * phase; setPhase returns the value it stored.
     */
    public static Handler getHandler(SpectrumView spectrumView) {
        return spectrumView.mHandler;
    }

    public static int getMax(SpectrumView spectrumView) {
        return spectrumView.max;
    }

    public static float getPhase(SpectrumView spectrumView) {
        return spectrumView.phase;
    }

    public static float setPhase(SpectrumView spectrumView, float phase) {
        spectrumView.phase = phase;
        return phase;
    }
}
