/*
 * Exposes the sweepAngle field of CleanUpView as an animatable Integer property. Each set stores
 * the unboxed value and invalidates the view so it redraws.
 */
package app.widget.event;

import android.util.Property;

import com.velbeno.drabelia.widget.CleanUpView;

public final class SweepAngleProperty extends Property<CleanUpView, Integer> {
    public SweepAngleProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override
    public Integer get(CleanUpView view) {
        return view.sweepAngle;
    }

    @Override
    public void set(CleanUpView view, Integer value) {
        view.sweepAngle = value.intValue();
        view.invalidate();
    }
}
