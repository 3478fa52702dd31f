/*
 * Contract for a label's display data: its name, text color and icon.
 */
package app.widget.event;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public interface LabelItem {
    String getName();

    ColorStateList getTextColor();

    Drawable getIcon();
}
