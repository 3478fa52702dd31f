package app.sensor;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the device-id module's report callbacks: each registered callback runs once on the module's
 * pool right away, and all of them run again on every trigger (e.g. when the network comes back).
 */
public final class ReportManager {
    /** A report step of the device-id module. */
    public interface ReportCallback {
        void onReport();
    }

    private static volatile ReportManager instance;

    private final Context context;
    private final CopyOnWriteArrayList<ReportCallback> callbacks = new CopyOnWriteArrayList<>();

    private ReportManager(Context context) {
        this.context = context;
    }

    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /** Adds the callback (once) and runs it on the pool. */
    public void register(ReportCallback callback) {
        if (callback == null) {
            return;
        }
        callbacks.addIfAbsent(callback);
        post(callback);
    }

    public void unregister(ReportCallback callback) {
        callbacks.remove(callback);
    }

    /** Runs every registered callback on the pool. */
    public void trigger() {
        for (ReportCallback callback : callbacks) {
            post(callback);
        }
    }

    private void post(final ReportCallback callback) {
        TaskExecutor.getInstance().submit(new ScanTaskBase() {
            @Override
            public void execute() {
                try {
                    callback.onReport();
                } catch (Throwable e) {
                    Logger2.logError(e);
                }
            }
        });
    }
}
