/*
 * Runnable that appends one LogInfoItem to a LogcatFloatingView's list and then gives that same
 * list to the view's adapter, so the change can run as a posted task.
 */
package app.logcat;

import com.kwai.yoda.tool.LogInfoItem;
import com.kwai.yoda.tool.LogcatFloatingView;

public class AddLogItemRunnable implements Runnable {

    public final LogcatFloatingView logcatFloatingView;
    public final LogInfoItem logItem;

    public AddLogItemRunnable(LogcatFloatingView logcatFloatingView, LogInfoItem logItem) {
        this.logcatFloatingView = logcatFloatingView;
        this.logItem = logItem;
    }

    @Override
    public void run() {
        LogcatFloatingView.getLogItems(logcatFloatingView).add(logItem);
        // The list is changed in place, so it is passed back to the adapter afterwards for the
        // display to pick up the new entry.
        LogcatFloatingView.getAdapter(logcatFloatingView).setLogItems(LogcatFloatingView.getLogItems(logcatFloatingView));
    }
}
