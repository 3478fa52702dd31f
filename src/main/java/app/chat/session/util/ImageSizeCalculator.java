package app.chat.session.util;

import android.graphics.Point;

/**
 * Display size of a chat image or video cover inside the bounds of a message bubble.
 */
public final class ImageSizeCalculator {

  private ImageSizeCalculator() {}

  /**
   * Scales {@code width} x {@code height} to fit inside {@code maxWidth} x {@code maxHeight},
   * keeping the aspect ratio; a side that comes out below its minimum is raised to the minimum
   * (the view crops). A size that is not positive gives the minimum box.
   */
  public static Point getImageScaledSize(int width, int height, int maxWidth, int maxHeight,
      int minWidth, int minHeight) {
    if (width <= 0 || height <= 0) {
      return new Point(minWidth, minHeight);
    }
    float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
    int scaledWidth = Math.round(width * scale);
    int scaledHeight = Math.round(height * scale);
    scaledWidth = Math.min(Math.max(scaledWidth, minWidth), Math.max(maxWidth, minWidth));
    scaledHeight = Math.min(Math.max(scaledHeight, minHeight), Math.max(maxHeight, minHeight));
    return new Point(scaledWidth, scaledHeight);
  }
}
