/*
 * Describes a plain text tip: loadDrawable builds a text drawable synchronously and passes it
 * straight to the callback, and the background color is always 0, which is transparent.
 */
package app.tips;

import android.graphics.drawable.Drawable;

import app.functional.ValueCallback2;
import app.ui.widget.TextDrawable;

public class TextDrawableBuilder implements DrawableBuilder {
    public String text;
    public int size;
    public int textColor;
    public Drawable drawable;

    public TextDrawableBuilder(String text, int size, int textColor) {
        this.text = text;
        this.size = size;
        this.textColor = textColor;
    }

    @Override
    public void loadDrawable(ValueCallback2<Drawable> callback) {
        callback.accept(new TextDrawable(text).setTextSize(size).setTextColor(textColor));
    }

    @Override
    public int getBackgroundColor() {
        return 0;
    }

    @Override
    public Drawable getDrawable() {
        // Null unless set from outside; when it is null, ForegroundDrawable calls loadDrawable.
        return drawable;
    }
}
