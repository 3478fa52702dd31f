package com.kwai.emotion.util;

import android.graphics.Point;

/**
 * Display size of an emotion image between a minimum and a maximum box.
 */
public final class ImageUtils {

    private ImageUtils() {}

    /**
     * Keeps the aspect ratio: an image larger than the maximum box is scaled down into it, one
     * smaller than the minimum box is scaled up to it (never past the maximum). A size that is not
     * positive gives the minimum box.
     */
    public static Point getImageScaledSize(int width, int height, int minWidth, int minHeight,
            int maxWidth, int maxHeight) {
        if (width <= 0 || height <= 0) {
            return new Point(minWidth, minHeight);
        }
        float scale = 1f;
        if (width > maxWidth || height > maxHeight) {
            scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        } else if (width < minWidth && height < minHeight) {
            scale = Math.min(Math.max((float) minWidth / width, (float) minHeight / height),
                    Math.min((float) maxWidth / width, (float) maxHeight / height));
        }
        return new Point(Math.round(width * scale), Math.round(height * scale));
    }
}
