/*
 * Factory methods for size selectors: first in list, exact size, or screen and fallback selectors
 * built around a wanted size.
 */
package app.camera.config.selector;

import android.content.Context;
import app.camera.config.Selector;
import app.camera.config.size.Size;
import camera.util.CameraUtils;

public class SizeSelectors {
    public static Selector<Size> firstSize() {
        return new FirstSizeSelector();
    }

    public static Selector<Size> screenSelector(Context context, Size size) {
        return (new ScreenSizeSelector(context)).setSize(size);
    }

    public static Selector<Size> fallbackSelector(Context context, Size size) {
        return (new FallbackSizeSelector(context)).setSize(size);
    }

    public static Selector<Size> fixedSize(int width, int height) {
        // Matches only a list entry equal in both width and height, per Size.equals.
        return new ExactMatchSelector<>(new Size(width, height));
    }

    public static Selector<Size> screenSize(Context context) {
        // The wanted size is the real display size; a null Point there yields a 0x0 Size.
        return screenSelector(context, new Size(CameraUtils.getRealDisplaySize(context)));
    }

    public static Selector<Size> fallbackSize(Context context) {
        return fallbackSelector(context, new Size(CameraUtils.getRealDisplaySize(context)));
    }
}
