/*
 * Broadcast receiver tied to one crash dialog activity: when it fires, it cancels everything
 * queued on that activity's handler and then finishes the activity.
 */
package app.protector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kuaishou.anthena.protector.CrashDialogActivity;

/**
 * 关闭弹窗 activity 的广播 Receiver
 *
 * @see CrashDialogActivity
 */
public class CrashDialogReceiver extends BroadcastReceiver {
    private final CrashDialogActivity activity;

    public CrashDialogReceiver(CrashDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //移除弹窗的延迟任务
        if (CrashDialogActivity.getHandler(activity) != null) {
            // Passing null removes every pending callback and message, so no delayed task runs
            // after the activity closes.
            CrashDialogActivity.getHandler(activity).removeCallbacksAndMessages(null);
        }
        //关闭activity
        activity.finish();
    }
}
