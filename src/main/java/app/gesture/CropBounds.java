package app.gesture;

import android.graphics.RectF;

/**
 * The crop window of the image crop screen.
 */
public final class CropBounds {

    private CropBounds() {
    }

    /** Gives the crop window on screen. */
    public interface CropBoundsProvider {
        RectF getCropRect();
    }
}
