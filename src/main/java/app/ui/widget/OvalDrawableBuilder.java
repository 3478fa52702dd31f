/*
 * Supplies a filled oval as the icon drawable for a text builder, configured through chained color
 * and size setters.
 */
package app.ui.widget;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class OvalDrawableBuilder extends IconTextBuilder {
    public int color;
    public int size;

    public OvalDrawableBuilder(CharSequence text) {
        super(text);
    }

    public OvalDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public OvalDrawableBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public Drawable getIconDrawable() {
        // Null is returned unless both setters gave nonzero values, so a fully transparent color
        // (0) counts as unset. Square bounds of size make the oval a circle.
        if(color != 0 && size != 0){
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            shapeDrawable.getPaint().setColor(color);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            shapeDrawable.setBounds(0,0,size,size);
            return shapeDrawable;
        }
        return null;
    }
}
