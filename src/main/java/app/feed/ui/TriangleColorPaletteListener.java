/*
 * Receives the palette computed from a loaded image and paints the callback's background view and
 * triangle with its dominant colour, falling back to a fixed colour.
 */
package app.feed.ui;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

import app.util2.ResourceUtils;

public class TriangleColorPaletteListener implements Palette.PaletteAsyncListener {

  public final TriangleImageCallback callback;

  public TriangleColorPaletteListener(TriangleImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onGenerated(Palette palette) {
    // Colour the background and the triangle with the colour picked from the image.
    int defaultColor = Color.parseColor("#c2cddc");
    // getDominantColor returns defaultColor when no dominant swatch was found, so c is always a
    // usable colour.
    int c = palette.getDominantColor(defaultColor);
    // Three radius arguments are cornerRadius and one is 0, which leaves one corner square.
    ResourceUtils.setRoundedBackground(callback.backgroundView, c, callback.cornerRadius, callback.cornerRadius, 0.0F, callback.cornerRadius);
    callback.triangle.setColor(c);
  }

}
