/*
 * Decodes frame bytes into a Bitmap, then mirrors and rotates it according to the frame's facing
 * and rotation.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import camera.util.CameraUtils;

public class BitmapDecoder implements ImageLoader.Transformer<Bitmap> {
    public BitmapFactory.Options decodeOptions;

    public BitmapDecoder(BitmapFactory.Options options) {
        this.decodeOptions = options;
    }

    @Override
    public Bitmap transform(FrameData input) {
        byte[] data = input.getData();
        Bitmap original = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);

        // The matrix is applied by createBitmap with filtering on, which produces a new rotated
        // and, for front cameras, mirrored bitmap.
        Matrix matrix = CameraUtils.createTransformMatrix(input.getFacing(), input.getRotation());

        original = Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                original.getHeight(), matrix, true);

        return original;
    }
}
