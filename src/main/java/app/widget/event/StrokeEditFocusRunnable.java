/*
 * When run, it requests focus for the edit text of a StrokeEditLayout. Because it is a Runnable,
 * it can be posted to a handler or a view to run later.
 */
package app.widget.event;

import com.velbeno.drabelia.widget.StrokeEditLayout;

public class StrokeEditFocusRunnable implements Runnable {
    public final StrokeEditLayout strokeEditLayout;

    public StrokeEditFocusRunnable(StrokeEditLayout strokeEditLayout) {
        this.strokeEditLayout = strokeEditLayout;
    }

    @Override
    public void run() {
        strokeEditLayout.editText.requestFocus();
    }
}
