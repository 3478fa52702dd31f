/*
 * Property adapter that lets an animator read and write a ShootRefreshView's tail angle. Each set
 * also invalidates the view so the new angle is drawn.
 */
package app.widget.refresh.anim;

import android.util.Property;

import com.kuaishou.athena.widget.refresh.ShootRefreshView;

public final class ShootRefreshViewOffsetProperty extends Property<ShootRefreshView, Float> {
    public ShootRefreshViewOffsetProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Float get(ShootRefreshView object) {
        return ShootRefreshView.getTailAngle(object);
    }

    @Override
    public void set(ShootRefreshView object, Float value) {
        ShootRefreshView.setTailAngle(object, value);
        object.invalidate();
    }
}
