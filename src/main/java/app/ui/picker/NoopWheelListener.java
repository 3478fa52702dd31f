package app.ui.picker;

import i.i.a.d.d_2;

/**
 * Shared stateless instance handed to the picker builder so option-change callbacks have a target.
 */
public final class NoopWheelListener implements d_2 {
    public static final NoopWheelListener INSTANCE = new NoopWheelListener();

    private NoopWheelListener() {
    }

    @Override
    public final void d(int options1, int options2, int options3) {
        // do nothing
    }
}
