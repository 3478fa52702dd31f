/*
 * Exposes the drawingPathLength field of CleanUpView as an animatable Float property. Each set
 * stores the unboxed value and invalidates the view, so the next frame draws with it.
 */
package app.widget.event;

import android.util.Property;

import com.velbeno.drabelia.widget.CleanUpView;

public final class DrawingPathLengthProperty extends Property<CleanUpView, Float> {
    public DrawingPathLengthProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override
    public Float get(CleanUpView view) {
        return view.drawingPathLength;
    }

    @Override
    public void set(CleanUpView view, Float value) {
        // This writes the field directly instead of calling setDrawingPathLength.
        view.drawingPathLength = value.floatValue();
        view.invalidate();
    }
}
