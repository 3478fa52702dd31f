/*
 * Decides at startup, from the stored crash count, whether to do nothing, run the normal repair,
 * show the crash dialog, or set the rollback flag, and then resets the count after 10 seconds. For
 * the dialog, it empties the observer file, starts the dialog activity, and waits until a file
 * observer reports a change or about 30 seconds pass. It then reads the number in the file as the
 * user's choice. dialogShown and dialogClosed are the state shared with finishDialog and
 * DialogExitObserver.
 */
package app.protector.repair;

import android.content.Context;
import android.content.Intent;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kuaishou.anthena.protector.CrashDialogActivity;

import app.io.FileCopier;
import app.protector.Protector;
import app.protector.config.ProtectorConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 异常修复逻辑
 */
public class RepairManager {
    /**
     * Set only after the dialog flow ends; finishDialog sends its close broadcast only while this
     * is true.
     */
    public boolean dialogShown;

    /**
     * Written by DialogExitObserver on its own thread and polled by showCrashDialog.
     */
    public boolean dialogClosed;

    /**
     * 弹出对话框并只能等待对话框的选择再做 action 处理
     *
     * @param context 应用Context
     */
    private void showCrashDialog(Context context) {
        if (context == null) {
            return;
        }

        String path = prepareObserverPath();
        if (TextUtils.isEmpty(path)) {
            //回退：设置回滚标记
            Protector.getInstance().setRollback(true);
            return;
        }
        //启动闪退弹窗
        Intent intent = new Intent(context, CrashDialogActivity.class);
        // Needed because the context may be the application context, which cannot start an
        // activity outside a task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.resolveActivity(context.getPackageManager());
        context.startActivity(intent);
        //监听 observer 文件是否变化，变化说明用户在弹窗中进行了操作
        FileObserver observer = new DialogExitObserver(this, path, FileObserver.MODIFY);
        // The file was emptied just before, so old content is not taken as this launch's choice.
        observer.startWatching();
        //最多等待 30 秒
        long startTimeMs = SystemClock.elapsedRealtime();
        long elapsedMs = 0;
        // Polls once per second, so a closed dialog is noticed up to about a second late, and the
        // calling thread is blocked the whole time.
        while (!dialogClosed && elapsedMs < 30000) {
            elapsedMs = SystemClock.elapsedRealtime() - startTimeMs;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        //读取弹窗选择结果，为 1 时执行高级修复
        if (readDialogState() == 1) {
            // Any other value, including 0 for a missing, empty or unparsable file, skips the
            // high-level action.
            RepairActions.forType(RepairActions.TYPE_HIGH).execute();
        }
        //重置闪退次数
        Protector.getInstance().resetCrashCount();
        // This must be set before finishDialog below; otherwise no close broadcast is sent.
        dialogShown = true;
        //停止监听
        observer.stopWatching();
        //关闭弹窗
        finishDialog();
    }

    /**
     * 确保闪退次数保存文件存在
     *
     * @return true-succeed
     */
    private boolean ensureCrashFile() {
        File file = Protector.getInstance().getCrashCountFile();
        if (file == null || file.getParentFile() == null) {
            return false;
        }
        try {
            if (!file.getParentFile().exists()
                    && !file.getParentFile().mkdirs()) {
                return false;
            }
            if (!file.exists()) {
                return file.createNewFile();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 需要监听的地址（文件）
     */
    private String prepareObserverPath() {
        File file = Protector.getInstance().getObserverFile();
        if (file == null || file.getParentFile() == null) {
            return null;
        }
        String path = null;
        try {
            if (!file.getParentFile().exists()
                    && !file.getParentFile().mkdirs()) {
                return null;
            }
            if (!file.exists()) {
                file.createNewFile();
            } else {
                // Empty the file so that a choice from an earlier launch is not read again.
                new FileOutputStream(file).close();
            }
            // The canonical path is preferred, and the absolute path is used if it fails, so null
            // comes only from a missing parent or a failed mkdirs.
            path = file.getCanonicalPath();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (TextUtils.isEmpty(path)) {
            path = file.getAbsolutePath();
        }
        return path;
    }

    /**
     * 检测当前dialog状态
     *
     * @return 状态类型
     */
    private int readDialogState() {
        File file = Protector.getInstance().getObserverFile();
        if (file == null || !file.exists() || !file.canRead()) {
            return 0;
        }
        String value = null;
        try {
            value = FileCopier.readString(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (value != null && !value.isEmpty()) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException t) {
                //值格式错误会异常，直接设置为回滚，不走异常修复
                Protector.getInstance().setRollback(true);
                t.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * 异常修复逻辑执行顺序：
     * 1。crash 记录文件不可用或闪退次数异常时直接做一次回退处理
     * 2。异常闪退次数执行不同修复逻辑
     * 3。延迟重置crash次数
     *
     * @see NormalRepair
     * @see HighLevelRepair
     */
    public void checkRepair() {
        ProtectorConfig config = Protector.getInstance().getConfig();
        if (config == null || !config.isEnabled()) {
            return;
        }
        //确认有crash记录文件
        if (!ensureCrashFile()) {
            //回退：设置回滚标记
            Protector.getInstance().setRollback(true);
            return;
        }
        //获取应用闪退次数
        int crashCount = Protector.getInstance().getCrashCount();
        // A count of 10 or more, or -1 from an unreadable file, sets the rollback flag, which
        // makes ProtectorConfig report disabled on the next start.
        if (crashCount < 0 || crashCount >= 10) {
            //回退：设置回滚标记
            Protector.getInstance().setRollback(true);
            return;
        }
        // With the default levels 2 and 3, counts 0–1 do nothing, 2 runs the normal repair, and 3
        // to 9 show the dialog; the high check comes first, so it wins when both levels are met.
        if (crashCount >= config.getHighLevel()) {
            // 达到高等级时弹出闪退弹窗
            String message = "checkRepair: high level. " + crashCount;
            showCrashDialog(config.getContext());
        } else if (crashCount >= config.getNormalLevel()) {
            // 达到普通等级时执行普通修复
            String message = "checkRepair: normal level. " + crashCount;
            RepairActions.forType(RepairActions.TYPE_NORMAL).execute();
        } else {
            String message = "checkRepair: crash count less than normal level. " + crashCount;
        }
        //延迟10s后闪退次数置0
        Handler handler = new Handler(Looper.getMainLooper());
        // Crashes before this reset keep adding up across launches; once it runs, the next crash
        // starts again from 1.
        handler.postDelayed(() -> Protector.getInstance().resetCrashCount(), 10 * 1000);
    }

    /**
     * 若已弹出修复弹窗，发送广播关闭弹窗
     */
    public void finishDialog() {
        // Clearing the flag first means repeated calls send at most one broadcast per shown
        // dialog.
        if (dialogShown) {
            dialogShown = false;
            if (Protector.getInstance().getContext() != null) {
                Intent intent = new Intent();
                intent.setAction("com.kuaishou.anthena.protector.FINISH_DIALOG");
                // Restricting the broadcast to this app's package keeps other apps from receiving
                // it.
                intent.setPackage(Protector.getInstance().getContext().getPackageName());
                Protector.getInstance().getContext().sendBroadcast(intent);
            }
        }
    }
}
