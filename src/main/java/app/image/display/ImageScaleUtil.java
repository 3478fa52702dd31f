/*
 * Reads image MIME types from file headers, and fits image dimensions into a min/max box while
 * keeping the aspect ratio wherever the bounds allow.
 */
package app.image.display;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;

public class ImageScaleUtil {

    public static String getImageMimeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // inJustDecodeBounds reads only the header and allocates no pixels. An undecodable file
        // leaves outMimeType null, so isGifImage returns false.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    public static boolean isGifImage(String path) {
        return "image/gif".equals(getImageMimeType(path));
    }

    // fits the image size between the given minimum and maximum bounds
    public static Point computeScaledSize(int width, int height, int maxWidth, int maxHeight, int minWidth, int minHeight) {
        // With max 200 and min 50, a 100x150 image scales up to 133x200. A 100x20 image becomes
        // 200x50 because the width is capped. A 400x100 image becomes 200x50, and 100x400 becomes
        // 50x200.
        Point point = new Point();
        if (width <= maxWidth && height <= maxHeight) {
            if (width >= minWidth && height >= minHeight) {
                // An image that reaches a maximum on either side keeps its own size; only images
                // strictly below both maxima are scaled up.
                if (height < maxHeight && width < maxWidth) {
                    if (width < height) {
                        point.y = maxHeight;
                        point.x = width * maxHeight / height;
                    } else {
                        // This branch is reached only when width is at least height, so a zero
                        // width means a zero height too. The result is then a maxWidth square
                        // instead of a division by zero.
                        if (width == 0) {
                            point.y = maxWidth;
                        } else {
                            point.y = height * maxWidth / width;
                        }
                        point.x = maxWidth;
                    }
                } else {
                    point.x = width;
                    point.y = height;
                }
            } else if (isHorizontal(width, height)) {
                point.y = minHeight;
                point.x = Math.min(maxWidth, (int) (point.y * width * 1.0F / height));
            } else {
                point.x = minWidth;
                point.y = Math.min(maxHeight, (int) (point.x * height * 1.0F / width));
            }
        } else if (isHorizontal(width, height)) {
            point.x = maxWidth;
            point.y = Math.max(minHeight, (int) (point.x * height * 1.0F / width));
        } else {
            point.y = maxHeight;
            point.x = Math.max(minWidth, (int) (point.y * width * 1.0F / height));
        }
        return point;
    }

    public static boolean isHorizontal(int width, int height) {
        return width > height;
    }
}
