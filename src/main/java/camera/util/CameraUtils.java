/*
 * Static camera and display helpers that share no state beyond their constants. Display queries
 * read the default display from the window service. findPreviewSize picks a preview size for a
 * target screen size, and findPictureSize picks a picture size close to that preview.
 * computeRotation and createTransformMatrix turn facing, sensor orientation and display rotation
 * in degrees into a rotation and a mirroring matrix for decoded frames.
 */
package camera.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.camera.config.size.Size;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

import app.helper.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CameraUtils {
    public static final double ASPECT_TOLERANCE = 0.16;
    public static final int MIN_PREVIEW_PIXELS = 480 * 320;
    public static final String TAG = "CameraUtils";


    public static Display getDefaultDisplay2(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }


    /**
     * Display.getRealSize reports the full display size, including areas used by system
     * decorations.
     */
    public static Point getRealDisplaySize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getRealSize(point);

        String.format("real display size:%d,%d", point.x, point.y);

        return point;
    }


    /**
     * Returns the raw rotation constant 0 to 3, not degrees; getDisplayRotationDegrees converts it
     * through orientationToDegrees.
     */
    public static int getDisplayOrientation(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getOrientation();
    }

    public static int getDisplayRotationDegrees(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return orientationToDegrees(display.getOrientation());
    }

    /**
     * Returns the chosen size in the camera's own width and height order, or null. Filtering runs
     * on a copy, so voSizes is left unchanged, and an exact match with map returns at once.
     */
    public static Point findPreviewSize(List<Size> voSizes, Size map, int sensorOrientation, int displayRotation) {
        if (voSizes == null) {
            return null;
        }

        List<Size> availableSizes = new ArrayList<Size>(voSizes);

        // To ensure the preview size has the same aspect ratio as screen
        boolean swaped = false;
        // A 90 or 270 degree difference means camera sizes are compared to map with width and
        // height exchanged; sensor 90 and display 0 give 90 versus 0, so swaped is true.
        if (sensorOrientation % 180 != displayRotation % 180) {
            swaped = true;
        }

        double targetRatio = (double) map.width / map.height;
        Iterator<Size> it = availableSizes.iterator();
        while (it.hasNext()) {
            Size size = it.next();
            int width = size.getWidth();
            int height = size.getHeight();

            // Skip small size
            if (width * height < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }

            int realWidth = swaped ? height : width;
            int realHeight = swaped ? width : height;

            // Remove the preview size that the aspect ratio is far from
            // screen.
            double ratio = (double) realWidth / realHeight;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                it.remove();
                continue;
            }

            // Found preview size which exactly matches screen size.
            if (realWidth == map.width && realHeight == map.height) {
                // With swaped true, camera size 1920x1080 matches a 1080x1920 map and is returned
                // as 1920x1080.
                Point exactPoint = new Point(width, height);
                StringUtils2.concat("found preview resolution exactly matching screen resolutions: ", String.valueOf(exactPoint));
                return exactPoint;
            }
        }

        // If no exact match, choose the first remaining size.
        if (!availableSizes.isEmpty()) {
            // This is the first surviving size in voSizes order, not one chosen by area.
            Size largestSize = availableSizes.get(0);
            Point largestPoint = new Point(largestSize.width, largestSize.height);
            StringUtils2.concat("using largest suitable preview resolution: ", String.valueOf(largestPoint));
            return largestPoint;
        }

        // If nothing suitable remains, fall back to 640x480 when it is available
        if (availableSizes.isEmpty()) {
            // Searches the unfiltered list, so 640x480 can be returned even though its aspect
            // ratio missed the tolerance.
            for (Size size : voSizes) {
                if (size.width == 640 && size.height == 480) {
                    return new Point(size.width, size.height);
                }
            }
        }

        return null;
    }

    /**
     * Reads the system resources' metrics, so no Context is needed; the rect spans widthPixels by
     * heightPixels from 0,0.
     */
    public static Rect getScreenRect() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = Resources.getSystem().getDisplayMetrics();
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }

    /**
     * Builds the matrix that BitmapDecoder hands to Bitmap.createBitmap: a horizontal flip for
     * front-facing cameras only, then a rotation by rotation degrees.
     */
    public static Matrix createTransformMatrix(CameraFacing facing, int rotation) {
        Matrix matrix = new Matrix();

        if (facing == CameraFacing.FRONT) {
            //Mirror the front camera preview.
            matrix.setScale(-1, 1);
        }

        //Make the preview upward.
        matrix.postRotate(rotation);
        // postRotate is applied after the flip, so the image is mirrored first and then rotated,
        // both about the origin.
        return matrix;
    }

    /**
     * Maps a Display rotation constant 0 to 3 onto 0, 90, 180 or 270 degrees; any other value
     * gives 0.
     */
    public static int orientationToDegrees(int orientation) {
        switch (orientation) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                return 0;
        }
    }

    public static int computeRotation(CameraFacing facing, int senseOrientation, int displayRotation
    ) {
        if (facing == CameraFacing.FRONT) {
            // Example: front sensor 270 with display 0 gives (360 - 270) % 360 = 90; with display
            // 90 the sum is 360, so the result is 0.
            return (360 - (senseOrientation + displayRotation) % 360) % 360;
        } else {
            // Adding 360 keeps the result non-negative. For example, back sensor 90 with display 0
            // gives 90.
            return (senseOrientation - displayRotation + 360) % 360;
        }
    }

    /**
     * Returns the candidate whose height is closest to previewSize.height, preferring sizes within
     * 0.001 of the preview's aspect ratio, or null when nothing fits under maxSize and appears in
     * allSuppoertedSizes.
     */
    public static Size findPictureSize(List<Size> supportedSizes, List<Size> allSuppoertedSizes, Size maxSize, Size previewSize) {
        // Find a picture size same or closest to the previewSize.
        final double ASPECT_TOLERANCE = 0.001;
        double previewAspectRatio = (double) previewSize.width
                / previewSize.height;

        // supportedSizes is used when non-null. The chosen list is filtered in place, so entries
        // whose area() exceeds maxSize.area() are removed from the caller's list.
        List<Size> oldSizes = supportedSizes != null ? supportedSizes : allSuppoertedSizes;
        List<Size> sizes = oldSizes;
        int targetHeight = previewSize.height;

        Iterator<Size> it = sizes.iterator();
        while (it.hasNext()) {
            Size size = it.next();
            final int area = size.area();
            if (area > maxSize.area()) {
                it.remove();
            }
        }

        // Try to find the size with the same aspect ratio, the height closest to previewSize.height
        // and size is supported by camera.
        double minDiffHeight = Double.MAX_VALUE;
        Size optimalSize = null;
        for (Size size : sizes) {
            double aspectRatio = size.width / (double) size.height;
            if (Math.abs(aspectRatio - previewAspectRatio) > ASPECT_TOLERANCE) {
                continue;
            }

            // Strict less-than keeps the first of two equally close heights. Example: preview
            // 1280x720 with candidates 1920x1080 and 1280x720 gives differences 360 and 0, so
            // 1280x720 wins.
            if (Math.abs(size.height - targetHeight) < minDiffHeight && allSuppoertedSizes.contains(size)) {
                optimalSize = size;
                minDiffHeight = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the same size, choose one with close size and is supported.
        if (optimalSize == null) {
            // The second pass drops the aspect check but still requires membership in
            // allSuppoertedSizes.
            minDiffHeight = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiffHeight && allSuppoertedSizes.contains(size)) {
                    optimalSize = size;
                    minDiffHeight = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }
}
