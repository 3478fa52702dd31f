/*
 * Handler that, on message 0, reports the batcher's accumulated count for the view carried in
 * msg.obj to the batcher's callback and then sets the count back to zero.
 */
package app.widget.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class BatchFlushHandler extends Handler {

    public final ViewExposureBatcher batcher;

    public BatchFlushHandler(ViewExposureBatcher batcher, Looper looper) {
        super(looper);
        this.batcher = batcher;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            batcher.mCallback.onFlush((View) msg.obj, batcher.count);
            // Reset only after the callback has run, so the next batch counts from zero.
            batcher.count = 0;
        }
    }

}
