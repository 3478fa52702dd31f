/*
 * Label entry that carries just a name. It returns null for both the icon and the text color, so
 * anything reading these must cope with null values.
 */
package app.widget.event;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velbeno.drabelia.widget.LabelsView;

public class SimpleLabelItem implements LabelItem {
    public final LabelsView labelsView;
    public final String name;

    public SimpleLabelItem(LabelsView labelsView, String name) {
        this.labelsView = labelsView;
        this.name = name;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ColorStateList getTextColor() {
        return null;
    }
}
