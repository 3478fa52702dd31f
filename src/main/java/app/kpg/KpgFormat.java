/*
 * Defines the one KPG image format; isKpgFormat matches only that exact instance, by reference.
 */
package app.kpg;

import com.facebook.imageformat.ImageFormat;

public final class KpgFormat {
  public static final ImageFormat KPG_FORMAT = new ImageFormat("KPG", "kpg");

  public static boolean isKpgFormat(ImageFormat imageFormat) {
    return imageFormat == KPG_FORMAT;
  }
}
