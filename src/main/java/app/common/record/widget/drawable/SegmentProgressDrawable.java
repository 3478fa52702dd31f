/*
 * Draws a circular progress ring split into segments. It starts at twelve o'clock and runs
 * clockwise, and each segment's share is given in percent of the full circle. Finished segments
 * live in mSegments. The SegmentRecorder from getRecorder() grows a trailing arc toward its target
 * by unit percent per frame; on finish(true) it hands its range to a new Segment, which keeps
 * animating to its end. play() attaches a PlayProgress whose percentage marks a playhead: arcs
 * before it are opaque and the rest half transparent. draw() keeps invalidating while an arc is
 * still growing, a recorder exists, or the last segment pulses.
 */
package app.common.record.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class SegmentProgressDrawable extends Drawable {

    public class PlayProgress {
        public float mProgress;

        public void setProgress(float p) {
            mProgress = p;
            invalidateSelf();
        }

        public void stop() {
            mPlayProgress = null;
            invalidateSelf();
        }
    }

    public class SegmentRecorder {
        public float progress = 0;
        public float targetProgress = 0;

        public SegmentRecorder setTarget(float target) {
            // The target never falls below the recorded progress, so a smaller value leaves the
            // arc unchanged and skips the redraw.
            targetProgress = Math.max(progress, target);
            if (targetProgress > progress) {
                invalidateSelf();
            }
            return this;
        }

        /**
         * Clearing the field first makes the next getRecorder() create a fresh recorder. With
         * keep, the new Segment starts its sweep at the drawn progress and continues growing to
         * the target.
         */
        public void finish(boolean keep) {
            mSegmentRecorder = null;
            if (keep) {
                Segment seg = new Segment(progress, targetProgress);
                mSegments.add(seg);
            }
            invalidateSelf();
        }

        public void drawRecording(Canvas canvas, float angle) {
            if (targetProgress == 0) {
                return;
            }

            // Advances at most unit percent per frame, so with unit 1.6 a target of 8 is reached
            // after 5 frames.
            progress = Math.min(targetProgress, progress + unit);

            // draw one.
            float perSweep = progress / 100 * 360;
            // After the first segment, the arc start is pushed forward by pixelAngle and the arc
            // shortened by the same amount, leaving a gap of about two pixels between neighbours.
            // Arcs no wider than that gap are not drawn.
            if (perSweep > pixelAngle) {
                if (angle > 0) {
                    perSweep -= pixelAngle;
                    angle += pixelAngle;
                }
                canvas.drawArc(arcBounds, angle - 90, perSweep, false, paint);
            }

            if (progress < targetProgress) {
                invalidateSelf();
            }
        }
    }

    private class Segment {
        public float sweep;
        public final float progress;
        public float speed;

        /**
         * A preset segment has speed 0, so it is drawn at full length at once.
         */
        public Segment(int progress) {
            this.progress = progress;
            sweep = this.progress;
            speed = 0;
        }

        public Segment(float progress, float target) {
            sweep = progress;
            this.progress = target;
            speed = unit;
        }

        /**
         * Returns true while the sweep has not yet reached the final progress, so the caller keeps
         * requesting frames. The sweep is clipped so the arc stops pixelAngle short of a full
         * circle.
         */
        public boolean draw(Canvas canvas, float angle, float playAngle) {
            sweep += speed;
            float current = Math.min(sweep, this.progress);
            boolean growing = current < this.progress;

            float totalSweep = current / 100 * 360;
            float perSweep = Math.min(totalSweep, 360 - angle - pixelAngle);

            if (perSweep > pixelAngle || angle == 0) {
                if (angle > 0) {
                    perSweep -= pixelAngle;
                    angle += pixelAngle;
                }

                // When the playhead falls inside this arc, the whole arc is drawn at half alpha
                // and the part before the playhead is redrawn opaque over it.
                if (playAngle > 0) {
                    float leftSweep = playAngle - angle;
                    if (leftSweep < perSweep) {
                        paint.setAlpha(128);
                        canvas.drawArc(arcBounds, angle - 90, perSweep, false, paint);

                        if (leftSweep > 0) {
                            paint.setAlpha(255);
                            canvas.drawArc(arcBounds, angle - 90, leftSweep, false, paint);
                        }
                        paint.setAlpha(255);
                        return growing;
                    }
                }
                canvas.drawArc(arcBounds, angle - 90, perSweep, false, paint);
            }

            return growing;
        }
    }

    public PlayProgress mPlayProgress;
    public ArrayList<Segment> mSegments = new ArrayList<>();
    public SegmentRecorder mSegmentRecorder;
    /**
     * pixelAngle is the angle in degrees that spans two pixels of arc, and onBoundsChange
     * recomputes it from the radius. unit is the per-frame growth in percent, floored at 1.6.
     */
    public float pixelAngle = 1;
    public float unit = Math.max(pixelAngle / 360, 1.6f);
    public boolean animating;
    public int backgroundColor;
    public int progressColor;
    public int activeColor;
    public RectF arcBounds = new RectF();
    public long animStartTime;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public SegmentProgressDrawable() {
        paint.setStyle(Paint.Style.STROKE);
    }

    public SegmentRecorder getRecorder() {
        if (mSegmentRecorder == null) {
            mSegmentRecorder = new SegmentRecorder();
        }
        return mSegmentRecorder;
    }

    public void setAnimating(boolean animating) {
        if (this.animating == animating) {
            return;
        }
        this.animating = animating;
        animStartTime = -1;
        invalidateSelf();
    }

    public void add(int percent) {
        mSegments.add(new Segment(percent));
    }


    @Override
    public void draw(Canvas canvas) {
        float halfStroke = paint.getStrokeWidth() / 2;
        // Insets so the stroke stays inside the bounds. The inset is undone at the end because
        // arcBounds is kept between frames.
        arcBounds.inset(halfStroke, halfStroke);

        paint.setColor(backgroundColor);
        canvas.drawOval(arcBounds, paint);

        float angle = 0;
        paint.setColor(progressColor);

        // draw play progress
        float playAngle = 0;
        if (mPlayProgress != null) {
            playAngle = mPlayProgress.mProgress / 100 * 360;
        }

        boolean needUpdate = false;
        int count = mSegments.size();
        for (int i = 0; i < count; i++) {
            Segment seg = mSegments.get(i);
            if (animating && i == count - 1) {
                paint.setColor(activeColor);
                long ts = System.currentTimeMillis();
                if (animStartTime == -1) {
                    animStartTime = ts;
                }
                // Pulses alpha with a one-second period between 0.5 and 1.0 of full, that is 127
                // to 255.
                double elapse = (ts - animStartTime) * 2 * Math.PI / 1000;
                float alpha = (float) (0.75 + 0.25 * Math.cos(elapse));
                paint.setAlpha((int) (alpha * 255));
                needUpdate = true;
            }

            needUpdate |= seg.draw(canvas, angle, playAngle);

            // Advances by the segment's final share, not its current sweep, so later segments sit
            // at their final positions while earlier ones are still growing.
            angle += (seg.progress / 100) * 360;
        }

        // draw segment recorder
        if (mSegmentRecorder != null) {
            paint.setColor(progressColor);
            mSegmentRecorder.drawRecording(canvas, angle);
            needUpdate = true;
        }

        if (needUpdate) {
            invalidateSelf();
        }

        arcBounds.inset(-halfStroke, -halfStroke);
    }


    public void setColors(int progressColor, int bkgColor, int activeColor) {
        paint.setColor(progressColor);

        this.progressColor = progressColor;
        backgroundColor = bkgColor;
        this.activeColor = activeColor;

        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        float cx = bounds.centerX();
        float cy = bounds.centerY();
        float r = Math.min(bounds.width(), bounds.height()) / 2f;

        arcBounds.set(cx - r, cy - r, cx + r, cy + r);

        // For r of 100 px this gives about 1.15 degrees. pixelAngle / 360 only beats the 1.6 floor
        // once pixelAngle passes 576 degrees.
        pixelAngle = (float) (2f / r * 180f / Math.PI);
        unit = Math.max(pixelAngle / 360, 1.6f);
    }

    public PlayProgress play() {
        if (mPlayProgress == null) {
            mPlayProgress = new PlayProgress();
        }
        return mPlayProgress;
    }

    /**
     * Drop last segment
     */
    public void pop() {
        // Has no effect while a recorder is active or the list is empty.
        if (mSegmentRecorder != null) {
            return;
        }
        if (mSegments.size() == 0) {
            return;
        }
        mSegments.remove(mSegments.size() - 1);

        invalidateSelf();
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
