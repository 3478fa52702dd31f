/*
 * Base click listener whose subclasses implement doClick. onClick is final and routes each click
 * through this listener's own ClickThrottle, so clicks arriving too soon after the last one are
 * dropped.
 */
package app.ui.widget;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public ClickThrottle throttle;

    public ThrottledClickListener(boolean global) {
        throttle = new ClickThrottle(global);
    }

    public ThrottledClickListener() {
        this(false);
    }

    @Override
    public final void onClick(View v) {
        throttle.dispatchClick(v, this::doClick);
    }

    public abstract void doClick(View v);
}
