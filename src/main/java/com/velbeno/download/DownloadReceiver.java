/*
 * Builds intents that pause, resume or cancel a download task by id, and handles them by
 * forwarding the id to DownloadManager. Before the first intent is built, createIntent may
 * register one instance dynamically on the application context for the three actions, only on API
 * 26 and above and only in the main process. The static flag makes that attempt happen at most
 * once per process. onReceive reads the task id extra and, for cancel, also notifies
 * TaskEventDispatcher.
 */
package com.velbeno.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.velbeno.utility.SystemUtil;

import app.download.manager.DownloadManager;
import app.download.manager.TaskEventDispatcher;

public class DownloadReceiver extends BroadcastReceiver {
    private static final String EXTRA_TASK_ID = "download.intent.action.EXTRA_TASK_ID";

    public static final String pauseAction = "download.intent.action.DOWNLOAD_PAUSE";

    public static final String resumeAction = "download.intent.action.DOWNLOAD_RESUME";

    public static final String cancelAction = "download.intent.action.DOWNLOAD_CANCEL";

    /**
     * Set true after the first createIntent call whether or not registration ran, so later calls
     * skip all the checks.
     */
    public static boolean receiverRegistered = false;

    public static Intent createIntent(Context context, int taskId, String action) {
        if (!receiverRegistered) {
            if (SystemUtil.aboveApiLevel(26)
                    && SystemUtil.checkApiLevel(context, 26)) {
                if (SystemUtil.isInMainProcess(context)) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(pauseAction);
                    filter.addAction(resumeAction);
                    filter.addAction(cancelAction);
                    // From API 33 the flagged overload is used; RECEIVER_NOT_EXPORTED keeps other
                    // apps from delivering broadcasts to this receiver.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.getApplicationContext().registerReceiver(
                                new DownloadReceiver(), filter, Context.RECEIVER_NOT_EXPORTED
                        );
                    } else {
                        context.getApplicationContext().registerReceiver(
                                new DownloadReceiver(), filter
                        );
                    }
                }
            }
            receiverRegistered = true;
        }
        Intent intent = new Intent(action);
        // The explicit class makes the intent target this receiver by name, independent of the
        // dynamic registration above.
        intent.setClass(context, DownloadReceiver.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        return intent;
    }

    public static Intent cancelIntent(Context context, int taskId) {
        return createIntent(context, taskId, cancelAction);
    }

    public static Intent pauseIntent(Context context, int taskId) {
        return createIntent(context, taskId, pauseAction);
    }

    public static Intent resumeIntent(Context context, int taskId) {
        return createIntent(context, taskId, resumeAction);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (pauseAction.equals(intent.getAction())) {
            // A missing task id extra yields 0.
            DownloadManager.getInstance().pause(intent.getIntExtra(EXTRA_TASK_ID, 0));
        } else if (resumeAction.equals(intent.getAction())) {
            DownloadManager.getInstance().resume(intent.getIntExtra(EXTRA_TASK_ID, 0));
        } else if (cancelAction.equals(intent.getAction())) {
            // Cancel both stops the task and announces the cancel, reading the same id twice.
            DownloadManager.getInstance().cancel(intent.getIntExtra(EXTRA_TASK_ID, 0));
            TaskEventDispatcher.getInstance().dispatchCancel(intent.getIntExtra(EXTRA_TASK_ID, 0));
        }
    }
}
