/*
 * Sizes a chat image view from the image's width and height. It passes maxRatio as both the
 * maximum width and height and minRatio as both minimums, so each side must fit a square band.
 * Placeholder sizing uses ImageSizeCalculator and also installs a transparent placeholder, while
 * the other method uses ImageScaleUtil.computeScaledSize.
 */
package app.image.display;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import app.chat.session.util.ImageSizeCalculator;

import com.kuaishou.athena.image.KwaiBindableImageView;

public class ImageLayoutHelper {

    public static void setPlaceholderSize(KwaiBindableImageView kwaiBindableImageView, int width, int height, int maxRatio, int minRatio) {
        Point imageScaledSize = ImageSizeCalculator.getImageScaledSize(width, height, maxRatio, maxRatio, minRatio, minRatio);
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) kwaiBindableImageView.getLayoutParams();
        marginLayoutParams.height = imageScaledSize.y;
        marginLayoutParams.width = imageScaledSize.x;
        kwaiBindableImageView.setLayoutParams(marginLayoutParams);
        kwaiBindableImageView.setPlaceHolderImage(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void setScaledImageSize(KwaiBindableImageView kwaiBindableImageView, int width, int height, int maxRatio, int minRatio) {
        Point computeScaledSize = ImageScaleUtil.computeScaledSize(width, height, maxRatio, maxRatio, minRatio, minRatio);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) kwaiBindableImageView.getLayoutParams();
        marginLayoutParams.height = computeScaledSize.y;
        marginLayoutParams.width = computeScaledSize.x;
        kwaiBindableImageView.setLayoutParams(marginLayoutParams);
    }
}
