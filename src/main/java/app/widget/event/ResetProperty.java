/*
 * A property whose getter always reports 0 and whose setter ignores its value. Each set calls
 * CleanUpView.reset and invalidates, so animating it resets and redraws the view on every frame.
 */
package app.widget.event;

import android.util.Property;

import com.velbeno.drabelia.widget.CleanUpView;

public final class ResetProperty extends Property<CleanUpView, Float> {
    public ResetProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override
    public Float get(CleanUpView view) {
        return 0.0f;
    }

    @Override
    public void set(CleanUpView view, Float value) {
        CleanUpView.reset(view);
        view.invalidate();
    }
}
