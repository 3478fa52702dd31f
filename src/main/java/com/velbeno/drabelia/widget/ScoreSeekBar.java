/*
 * Draws a row of equal, numbered segments that the user fills from the left by tapping or
 * dragging, and reports the count of filled segments as progress. onMeasure splits the width into
 * segments and gaps. onDraw paints the fill and the labels into an offscreen layer and masks it
 * with a bitmap of the segment shapes. onTouchEvent maps x positions to segment numbers. Progress
 * runs from 0 (nothing filled) to segmentCount. setProgress, setSegmentCount and setStartScore
 * only store values, so refresh is needed to remeasure, redraw and notify the listener.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.widget.R;

import androidx.annotation.Nullable;

public class ScoreSeekBar extends View {
    public static final int DEFAULT_SPACING = 2;
    public static final int DEFAULT_COLOR_YELLOW = Color.YELLOW;
    public static final int DEFAULT_COLOR_GRAY = Color.GRAY;
    public static final int DEFAULT_SEGMENT_COUNT = 5;
    public Paint fillPaint;
    public Paint barPaint;
    public Paint bitmapPaint;
    public Paint textPaint;
    public Paint clearPaint;
    public int segmentCount;
    /**
     * Opaque segment shapes in barColor with transparent gaps between them, used as the mask over
     * the layer; onDraw rebuilds it whenever its size no longer matches mWidth by height.
     */
    public Bitmap barBitmap;
    public Canvas layerCanvas;
    /**
     * Offscreen layer that drawProgress clears and repaints on every draw before onDraw copies it
     * to the view canvas.
     */
    public Bitmap layerBitmap;
    public int barColor;
    public boolean useGradient;
    public int solidColor;            // 非渐变状态的填充颜色
    public int gradientStartColor;    // 渐变开始颜色
    public int gradientEndColor;        // 渐变色结束颜色
    public int textColor;
    public int textSize;
    public int startScore;
    public int spacing;
    /**
     * Pixel width of one segment, set in onMeasure; segments start every segmentWidth + spacing
     * pixels.
     */
    public int segmentWidth;
    /**
     * Width actually covered by segments and gaps; it can be a few pixels less than the measured
     * width because segmentWidth is truncated.
     */
    public int mWidth;
    public int height;
    /**
     * Number of filled segments, kept in 0..segmentCount by setProgress.
     */
    public int mCurrentProgress;
    /**
     * Segment under the last DOWN or MOVE inside the view; ACTION_UP commits it.
     */
    public int touchedProgress;
    public OnProgressChangedListener progressListener;

    public ScoreSeekBar(Context context) {
        this(context, null, 0);
    }

    public ScoreSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreSeekBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint();
        initAttributes(context, attrs);
    }

    /**
     * Only updateProgress and refresh call this; the listener gets the current progress each time,
     * so refresh reports it even when it has not changed.
     */
    private void notifyChanged(boolean forceRequestLayout) {
        if (forceRequestLayout) {
            requestLayout();
        }
        invalidate();
        if (progressListener != null) {
            progressListener.onProgressChanged(mCurrentProgress);
        }
    }

    private boolean isInside(float x, float y) {
        // The bounds are open at 0, so a touch exactly on the left or top edge is ignored, and x
        // is checked against mWidth rather than the measured width.
        return x > 0 && x <= mWidth && y > 0 && y <= height;
    }

    private void drawLabels(Canvas canvas, Paint paint) {
        for (int i = 0; i < segmentCount; i++) {
            // Uses the same left-edge formula as drawBarBitmap, so each label centres over its
            // segment; segmentWidth 18 and spacing 2 put segment index 2 at 40..58.
            float left = i * (segmentWidth + spacing);
            float right = left + segmentWidth;
            String number = String.valueOf(startScore + i);
            Rect requestRect = new Rect();
            paint.getTextBounds(number, 0, number.length(), requestRect);
            int height = requestRect.height();
            float x = left + (right - left - paint.measureText(number)) / 2f;
            // Puts the baseline half the text-bounds height below the centre line, which centres
            // the digits vertically.
            float y = (this.height + height) / 2f;
            canvas.drawText(number, x, y, paint);
        }
    }

    private void drawProgress(float progress) {
        // CLEAR wipes the whole layer, so the previous frame's fill does not remain when progress
        // shrinks.
        layerCanvas.drawPaint(clearPaint);
        layerCanvas.save();
        float top = 0;
        float bottom = height;
        if (useGradient) {
            // The gradient spans the full bar width, so a segment's colour depends on its
            // position, not on how much of the bar is filled.
            Shader shader = new LinearGradient(0, 0, mWidth, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            fillPaint.setShader(shader);
        } else {
            fillPaint.setColor(solidColor);
        }
        // Both the clip and the fill stop at progress; save and restore keep the clip from cutting
        // off the labels drawn next.
        layerCanvas.clipRect(0, top, progress, bottom);
        layerCanvas.drawRect(0, top, progress, bottom, fillPaint);
        layerCanvas.restore();
        drawLabels(layerCanvas, textPaint);
        // DST_ATOP keeps the layer only where the bar bitmap is opaque and shows barColor where
        // the layer is empty. As a result the gaps become transparent, filled segments show the
        // fill with labels, and unfilled segments show barColor with labels.
        layerCanvas.drawBitmap(barBitmap, 0, 0, bitmapPaint);
    }

    private void initPaints() {
        // reset drops the ANTI_ALIAS_FLAG given in the constructor, so anti-aliasing is switched
        // back on right after.
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        barPaint.setColor(barColor);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private void drawBarBitmap(Paint paint) {
        // A new bitmap is made on each rebuild; segments are full height, and nothing is drawn in
        // the gaps.
        barBitmap = Bitmap.createBitmap(mWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(barBitmap);
        for (int i = 0; i < segmentCount; i++) {
            float left = i * (segmentWidth + spacing);
            float right = left + segmentWidth;
            canvas.drawRect(left, 0, right, height, paint);
        }
    }

    private int positionToProgress(float x) {
        // Each segment plus its trailing gap counts as one step. With a step of 20, x = 25 gives
        // 25 / 20 = 1, then + 1 = 2, and x = 19, inside a gap, gives 1, the segment to its left.
        return (int) (x / (segmentWidth + spacing)) + 1;
    }

    private boolean isBitmapInvalid(Bitmap bitmap, int width, int height) {
        return bitmap == null
                || bitmap.isRecycled()
                || bitmap.getWidth() != width
                || bitmap.getHeight() != height;
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Every value except segmentCount comes from here; with no attrs, the other fields
            // stay at Java's zero defaults.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RFd);
            spacing = array.getDimensionPixelSize(R.styleable.RFd_rFd_spacing, DEFAULT_SPACING);
            barColor = array.getColor(R.styleable.RFd_rFd_barColor, DEFAULT_COLOR_GRAY);
            segmentCount = array.getInt(R.styleable.RFd_rFd_segmentCount, DEFAULT_SEGMENT_COUNT);
            startScore = array.getInt(R.styleable.RFd_rFd_startScore, 0);
            useGradient = array.getBoolean(R.styleable.RFd_rFd_useGradient, false);
            textSize = array.getDimensionPixelSize(R.styleable.RFd_rFd_textSize, context.getResources().getDimensionPixelSize(R.dimen.Xrd));
            textColor = array.getColor(R.styleable.RFd_rFd_textColor, Color.WHITE);
            // Only the colour set that matches useGradient is read; the other stays 0.
            if (useGradient) {
                gradientStartColor = array.getColor(R.styleable.RFd_rFd_gradientStartColor, DEFAULT_COLOR_YELLOW);
                gradientEndColor = array.getColor(R.styleable.RFd_rFd_gradientEndColor, DEFAULT_COLOR_YELLOW);
            } else {
                solidColor = array.getColor(R.styleable.RFd_rFd_solidColor, DEFAULT_COLOR_YELLOW);
            }
            array.recycle();
        } else {
            segmentCount = DEFAULT_SEGMENT_COUNT;
        }
        // Paints are configured once, here, so later changes to the colour or text fields do not
        // reach them.
        initPaints();
    }

    public ScoreSeekBar setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        return this;
    }

    public ScoreSeekBar setStartScore(int startScore) {
        this.startScore = startScore;
        return this;
    }

    public ScoreSeekBar setProgress(int progress) {
        // Clamps into 0..segmentCount, so 7 with 5 segments becomes 5 and -1 becomes 0. Nothing is
        // redrawn or reported until refresh or a touch.
        if (progress > segmentCount) {
            progress = segmentCount;
        } else if (progress < 0) {
            progress = 0;
        }
        mCurrentProgress = progress;
        return this;
    }

    public ScoreSeekBar setProgressListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
        return this;
    }

    public int getProgress() {
        return mCurrentProgress;
    }

    public int getScore() {
        // Both branches give the label of the last filled segment, or 0 when none is filled:
        // startScore 0 with progress 3 gives 2, and startScore 1 with progress 3 gives 3.
        if (startScore == 0) {
            return Math.max(0, mCurrentProgress - 1);
        }
        return mCurrentProgress == 0 ? 0 : startScore + mCurrentProgress - 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill reaches the right edge of the last filled segment: progress 2 with width 18 and
        // spacing 2 gives 36 + 2 = 38, while progress 0 gives -2, clamped to 0.
        int curLine = mCurrentProgress * segmentWidth;
        int progressWidth = Math.max(0, (mCurrentProgress - 1) * spacing + curLine);
        // Bitmaps are created lazily here because mWidth and height are only known after
        // measuring.
        if (isBitmapInvalid(barBitmap, mWidth, height)) {
            drawBarBitmap(barPaint);
        }
        if (isBitmapInvalid(layerBitmap, mWidth, height)) {
            layerBitmap = Bitmap.createBitmap(mWidth, height, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layerBitmap);
        }
        drawProgress(progressWidth);
        canvas.drawBitmap(layerBitmap, 0, 0, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Gaps are taken out first, then the rest is split and truncated: width 100, spacing 2 and
        // 5 segments give (100 - 8) / 5 = 18.4, so segmentWidth is 18 and mWidth is 98.
        float scale = 1f * (View.MeasureSpec.getSize(widthMeasureSpec) - spacing * (segmentCount - 1)) / segmentCount;
        segmentWidth = (int) scale;
        height = View.MeasureSpec.getSize(heightMeasureSpec);
        mWidth = segmentWidth * segmentCount + (segmentCount - 1) * spacing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float downX = event.getX();
                float downY = event.getY();
                if (isInside(downX, downY)) {
                    touchedProgress = positionToProgress(downX);
                    // Claiming DOWN is what makes the view receive the MOVE and UP events that
                    // follow.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                if (isInside(moveX, moveY)) {
                    touchedProgress = positionToProgress(moveX);
                    updateProgress(touchedProgress);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release commits the segment from the last inside DOWN or MOVE, even if the
                // finger lifts outside the view.
                updateProgress(touchedProgress);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void updateProgress(int progress) {
        // Skipping equal values avoids redundant redraws and listener calls while dragging within
        // one segment.
        if (mCurrentProgress != progress) {
            setProgress(progress);
            notifyChanged(false);
        }
    }

    public void refresh() {
        // Also remeasures, so a new segment count from setSegmentCount reaches the segment layout.
        notifyChanged(true);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
