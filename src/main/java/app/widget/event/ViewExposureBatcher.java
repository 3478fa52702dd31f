package app.widget.event;

import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Counts how often a view is shown and reports the count once the showing has paused for
 * FLUSH_DELAY_MS (one report per burst of scrolling, not one per frame).
 */
public class ViewExposureBatcher {
    public static final long FLUSH_DELAY_MS = 500;

    public interface Callback {
        void onFlush(View view, int count);
    }

    public final Callback mCallback;
    public int count;
    public final BatchFlushHandler handler;

    public ViewExposureBatcher(Callback callback) {
        this.mCallback = callback;
        this.handler = new BatchFlushHandler(this, Looper.getMainLooper());
    }

    public void onExposed(View view) {
        count++;
        handler.removeMessages(0);
        handler.sendMessageDelayed(Message.obtain(handler, 0, view), FLUSH_DELAY_MS);
    }
}
