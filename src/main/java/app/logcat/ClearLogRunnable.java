/*
 * Runnable that empties a LogcatFloatingView's log list in place and then passes the now-empty
 * list back to its adapter, in the same two steps as AddLogItemRunnable.
 */
package app.logcat;

import com.kwai.yoda.tool.LogcatFloatingView;

public class ClearLogRunnable implements Runnable {

    public final LogcatFloatingView logcatFloatingView;

    public ClearLogRunnable(LogcatFloatingView logcatFloatingView) {
        this.logcatFloatingView = logcatFloatingView;
    }

    @Override
    public void run() {
        LogcatFloatingView.getLogItems(logcatFloatingView).clear();
        LogcatFloatingView.getAdapter(logcatFloatingView).setLogItems(LogcatFloatingView.getLogItems(logcatFloatingView));
    }
}
