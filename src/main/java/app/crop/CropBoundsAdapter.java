/*
 * Backs the crop bounds provider with the static Edge coordinates, copying all four into one
 * reused RectF on every getCropRect call; the activity reference is only stored.
 */
package app.crop;

import android.camera.ImageCropActivity;
import android.graphics.RectF;

import com.albinmathew.photocrop.cropoverlay.edge.Edge;

import app.gesture.CropBounds;

/**
 * Supplies the crop rectangle from the current crop overlay edges.
 */
public class CropBoundsAdapter implements CropBounds.CropBoundsProvider {

    public final ImageCropActivity activity;
    public RectF cropRect;

    public CropBoundsAdapter(final ImageCropActivity activity) {
        this.activity = activity;

        this.cropRect = new RectF();
    }

    @Override
    public RectF getCropRect() {
        cropRect.left = Edge.LEFT.getCoordinate();
        cropRect.right = Edge.RIGHT.getCoordinate();
        cropRect.top = Edge.TOP.getCoordinate();
        cropRect.bottom = Edge.BOTTOM.getCoordinate();
        
        // The same RectF is returned each time, so a caller holding it sees it overwritten by the
        // next call.
        return cropRect;
    }
}
