/*
 * Draws two drawables split along one edge, as a wipe from the first image to the second that is
 * driven by an integer pixel offset. setOffset and bounds changes both recompute the two clip
 * rectangles for the chosen direction. draw either paints one drawable whole or paints each
 * drawable clipped to its own part. The second drawable occupies the strip of width or height
 * offset at the starting edge, and the first fills the rest.
 */
package com.velbeno.drabelia.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class TransferDrawable extends LayerDrawable {

    public final Drawable firstDrawable;
    public final Drawable secondDrawable;
    public final TransferDirection direction;
    /**
     * Length of the bounds along the transfer axis: the width for LTR and RTL, and the height for
     * TTB and BTT. It is recomputed with the clip rectangles.
     */
    public int totalSize;
    /**
     * Pixels of the second drawable revealed from the starting edge. It can exceed totalSize,
     * because only the rectangles clamp it.
     */
    public int mOffset;
    public Rect firstClipRect;
    public Rect secondClipRect;

    public TransferDrawable(Resources res, int firstDrawableId, int secondDrawableId, TransferDirection direction) {
        this(res.getDrawable(firstDrawableId), res.getDrawable(secondDrawableId), direction);
    }

    public TransferDrawable(Drawable firstDrawable, Drawable secondDrawable, TransferDirection direction) {
        super(new Drawable[] { firstDrawable, secondDrawable });

        this.firstDrawable = firstDrawable;
        this.secondDrawable = secondDrawable;
        this.direction = direction;
        this.firstClipRect = new Rect();
        this.secondClipRect = new Rect();

        // Bounds are still empty at this point, so totalSize is 0 and draw shows the first
        // drawable until real bounds arrive.
        this.updateClipRects();
    }

    private void updateClipRects() {
        final Rect rect = this.getBounds();

        switch (this.direction) {
            case LTR:
                this.totalSize = rect.right - rect.left;
                // For example, bounds 0..100 with offset 30: the second drawable is clipped to
                // 0..30 and the first to 30..100. An offset of 150 clamps to 100.
                final int leftOffset = Math.min(this.totalSize, this.mOffset);
                this.firstClipRect.left = rect.left + leftOffset;
                this.firstClipRect.top = rect.top;
                this.firstClipRect.right = rect.right;
                this.firstClipRect.bottom = rect.bottom;

                this.secondClipRect.left = rect.left;
                this.secondClipRect.top = rect.top;
                this.secondClipRect.right = rect.left + leftOffset;
                this.secondClipRect.bottom = rect.bottom;
                break;

            case RTL:
                this.totalSize = rect.right - rect.left;
                // For example, bounds 0..100 with offset 30: the first drawable is clipped to
                // 0..70 and the second to 70..100.
                final int rightOffset = Math.min(this.totalSize, this.mOffset);
                this.firstClipRect.left = rect.left;
                this.firstClipRect.top = rect.top;
                this.firstClipRect.right = rect.right - rightOffset;
                this.firstClipRect.bottom = rect.bottom;

                this.secondClipRect.left = rect.right - rightOffset;
                this.secondClipRect.top = rect.top;
                this.secondClipRect.right = rect.right;
                this.secondClipRect.bottom = rect.bottom;
                break;

            case TTB:
                this.totalSize = rect.bottom - rect.top;
                final int topOffset = Math.min(this.totalSize, this.mOffset);
                this.firstClipRect.left = rect.left;
                this.firstClipRect.top = rect.top + topOffset;
                this.firstClipRect.right = rect.right;
                this.firstClipRect.bottom = rect.bottom;

                this.secondClipRect.left = rect.left;
                this.secondClipRect.top = rect.top;
                this.secondClipRect.right = rect.right;
                this.secondClipRect.bottom = rect.top + topOffset;
                break;

            case BTT:
                this.totalSize = rect.bottom - rect.top;
                final int bottomOffset = Math.min(this.totalSize, this.mOffset);
                this.firstClipRect.left = rect.left;
                this.firstClipRect.top = rect.top;
                this.firstClipRect.right = rect.right;
                this.firstClipRect.bottom = rect.bottom - bottomOffset;

                this.secondClipRect.left = rect.left;
                this.secondClipRect.top = rect.bottom - bottomOffset;
                this.secondClipRect.right = rect.right;
                this.secondClipRect.bottom = rect.bottom;
                break;
        }

        // Requests a redraw so that the new split becomes visible.
        this.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The ends skip clipping: 0 shows only the first drawable and exactly totalSize shows only
        // the second. An offset above totalSize takes the clipped path with clamped rectangles,
        // which looks the same as showing the second drawable.
        if (this.mOffset == 0) {
            this.firstDrawable.draw(canvas);
        } else if (this.mOffset == this.totalSize) {
            this.secondDrawable.draw(canvas);
        } else {
            // Each save and restore pair limits a clip to one drawable, so the second drawable is
            // not confined to the first one's region.
            canvas.save();
            canvas.clipRect(this.firstClipRect);
            this.firstDrawable.draw(canvas);
            canvas.restore();

            canvas.save();
            canvas.clipRect(this.secondClipRect);
            this.secondDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // The superclass call lays both layers out to the new bounds before the split is
        // recalculated for them.
        super.onBoundsChange(bounds);
        this.updateClipRects();
    }

    public void setOffset(int offset) {
        // Negative offsets and repeats of the current value are ignored, so no recalculation or
        // invalidation happens for them.
        if (offset != this.mOffset && offset >= 0) {
            this.mOffset = offset;
            this.updateClipRects();
        }
    }

    public enum TransferDirection {
        LTR,
        RTL,
        TTB,
        BTT,
    }

}
