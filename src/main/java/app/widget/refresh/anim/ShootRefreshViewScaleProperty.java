/*
 * Property adapter that exposes a ShootRefreshView's offset angle to animators. Each set stores
 * the value and invalidates the view to trigger a redraw.
 */
package app.widget.refresh.anim;

import android.util.Property;

import com.kuaishou.athena.widget.refresh.ShootRefreshView;

public final class ShootRefreshViewScaleProperty extends Property<ShootRefreshView, Float> {
    public ShootRefreshViewScaleProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Float get(ShootRefreshView object) {
        return ShootRefreshView.getOffsetAngle(object);
    }

    @Override
    public void set(ShootRefreshView object, Float value) {
        ShootRefreshView.setOffsetAngle(object, value);
        object.invalidate();
    }
}
