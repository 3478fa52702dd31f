/*
 * Runs content queries for a SonyHomeBadger off the main thread and keeps the worker thread alive
 * when a query throws. createHandler swaps in a worker handler that sends any exception to
 * BadgeUpdater.sLogger, tagged with the badger given to the constructor.
 */
package app.push.badge;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PushQueryHandler extends AsyncQueryHandler {
    private final SonyHomeBadger badger;

    public PushQueryHandler(SonyHomeBadger badger, ContentResolver cr) {
        super(cr);
        this.badger = badger;
    }

    @Override
    public Handler createHandler(Looper looper) {
        return new PushQueryWorkerHandler(looper);
    }

    /**
     * 查询线程中的异常交给 BadgeUpdater.sLogger 记录，而不是让进程崩溃
     */
    public class PushQueryWorkerHandler extends WorkerHandler {

        public PushQueryWorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only Exception is caught, so Errors still propagate. When sLogger is null, the
            // exception is dropped without a trace.
            try {
                super.handleMessage(msg);
            } catch (Exception e) {
                if (BadgeUpdater.sLogger != null) {
                    BadgeUpdater.sLogger.onLogError(badger, e);
                }
            }

        }
    }
}
