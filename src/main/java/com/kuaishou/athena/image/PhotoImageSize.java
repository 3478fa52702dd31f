package com.kuaishou.athena.image;

/**
 * The sizes a photo is requested at, as a share of the full size, largest first.
 */
public enum PhotoImageSize {
    FULL(1.0f),
    LARGE(0.75f),
    MIDDLE(0.5f),
    SMALL(0.25f);

    public final float scale;

    PhotoImageSize(float scale) {
        this.scale = scale;
    }

    public int getWidth(int fullWidth) {
        return Math.round(fullWidth * scale);
    }

    /** The height at this size; the width is given for images whose height is derived from it. */
    public int getHeight(int fullWidth, int fullHeight) {
        return Math.round(fullHeight * scale);
    }
}
