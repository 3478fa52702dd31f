/*
 * Supplies a tip drawable, ready now through getDrawable or later through loadDrawable's callback,
 * plus a background color.
 */
package app.tips;

import android.graphics.drawable.Drawable;

import app.functional.ValueCallback2;

public interface DrawableBuilder {
  void loadDrawable(ValueCallback2<Drawable> callback);

  int getBackgroundColor();

  Drawable getDrawable();

  public interface BuilderFactory {
    DrawableBuilder createBuilder();
  }
}
