package app.widget.event;

import com.velbeno.drabelia.widget.StrokeEditLayout;

/**
 * Posted so focus is requested after the current layout or event pass.
 */
public class StrokeEditFocusRunnable implements Runnable {
    public final StrokeEditLayout this$0;

    public StrokeEditFocusRunnable(StrokeEditLayout strokeEditLayout) {
        this$0 = strokeEditLayout;
    }

    @Override
    public void run() {
        this$0.editText.requestFocus();
    }
}
