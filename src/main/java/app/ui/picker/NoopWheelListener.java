/*
 * Stateless singleton that ignores wheel scroll changes, for pickers that only act on the
 * confirmed selection.
 */
package app.ui.picker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

public final class NoopWheelListener implements OnOptionsSelectChangeListener {
    public static final NoopWheelListener INSTANCE = new NoopWheelListener();

    private NoopWheelListener() {
    }

    @Override
    public final void onOptionsSelectChanged(int options1, int options2, int options3) {
        // do nothing
    }
}
