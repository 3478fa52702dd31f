/*
 * Plays a list of bitmaps as a frame animation inside an image view, driven by draw passes. Each
 * onDraw adds the real time since the last draw to a running clock, picks the frame for that time,
 * sets it as the image and asks for another draw one frame duration later. setFrames replaces the
 * frames and restarts the clock; clearFrames empties the list, so onDraw stops picking frames and
 * stops scheduling redraws. The fields are public and shared with subclasses.
 */
package com.kuaishou.athena.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.ArrayList;
import java.util.List;

public class KwaiAnimImageView extends KwaiImageView {
    /**
     * Milliseconds each frame is shown; init sets it to 50 and setFrames only accepts values above
     * zero, so the division in getAnimFrame never divides by zero.
     */
    public long frameDuration;

    public List<Bitmap> frames;
    public boolean loop;
    /**
     * Animation time in ms since the last setFrames, built up in onDraw.
     */
    public long elapsedMs;
    public long lastFrameTime;

    public KwaiAnimImageView(Context context, GenericDraweeHierarchy cachedImage) {
        super(context, cachedImage);
        init();
    }

    public KwaiAnimImageView(Context context) {
        super(context);
        init();
    }

    public KwaiAnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KwaiAnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KwaiAnimImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so frames is never null after construction.
     */
    private void init() {
        frames = new ArrayList<>();
        frameDuration = 50L;
    }

    private Bitmap getAnimFrame() {
        if (frames == null || frames.isEmpty()) {
            return null;
        }

        // For example, 230 ms at 50 ms per frame gives index 4; with 3 frames a looping animation
        // shows index 1 and a non-looping one holds the last frame at index 2.
        int frameIndex = (int) (elapsedMs / frameDuration);
        if (loop) {
            frameIndex %= frames.size();
        } else {
            frameIndex = Math.min(frameIndex, frames.size() - 1);
        }

        return (frameIndex >= 0 && frameIndex < frames.size()) ? frames.get(frameIndex) : null;
    }

    public void setFrames(List<Bitmap> frames, boolean loop, long frameDuration) {
        // Invalid input is ignored, and the current frames keep playing.
        if (frames == null || frames.size() < 1 || frameDuration <= 0) {
            return;
        }

        // The given frames are copied into this view's own list, so later changes to the caller's
        // list do not affect the animation.
        this.frames.clear();
        this.frames.addAll(frames);
        this.loop = loop;
        this.frameDuration = frameDuration;

        // Resetting the clock makes the new animation start at frame 0.
        elapsedMs = 0;
        lastFrameTime = SystemClock.elapsedRealtime();

        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (frames != null && frames.size() > 0) {
            // Only the time between draw passes is added, so time when the view is not drawn does
            // not count, apart from the gap before the first draw.
            elapsedMs += (SystemClock.elapsedRealtime() - lastFrameTime);
            lastFrameTime = SystemClock.elapsedRealtime();
            Bitmap bitmap = getAnimFrame();
            if (bitmap != null) {
                setImageBitmap(bitmap);
                // Keeps the redraw loop going at the frame rate while there are frames.
                postInvalidateDelayed(frameDuration);
            }
        }
        // Runs after setImageBitmap, so the frame chosen in this pass is the one drawn.
        super.onDraw(canvas);
    }

    public void clearFrames() {
        // Once the list is empty, onDraw stops scheduling redraws, but the last image that was set
        // stays shown.
        frames.clear();
    }
}
