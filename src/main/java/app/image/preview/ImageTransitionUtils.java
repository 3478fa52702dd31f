/*
 * Decides whether a preview page keeps a shared element. Any type other than TYPE_NONE always
 * does; under TYPE_NONE only positions 0 to 2 and the last page do, so with 5 pages position 3
 * does not.
 */
package app.image.preview;

public class ImageTransitionUtils {
    public static boolean shouldShowSharedElement(int count, int position, @ImagePreviewHelper.TransitionType int options) {
        if (options == ImagePreviewHelper.TYPE_NONE) {
            if (position > 2 && position != count - 1) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
