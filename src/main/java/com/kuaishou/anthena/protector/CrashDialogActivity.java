package com.kuaishou.anthena.protector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.kuaishou.athena.R;

import app.protector.CrashDialogReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Asks, after repeated crashes at start, whether to repair the app. Runs in the protector process
 * while the main process waits: the answer is written to the observer file that RepairManager
 * watches ("1" repair, "0" not), and the FINISH_DIALOG broadcast closes it.
 */
public class CrashDialogActivity extends Activity {
    public static final String ACTION_FINISH_DIALOG = "com.kuaishou.anthena.protector.FINISH_DIALOG";
    /** RepairManager waits 30 s at most; the dialog closes itself a little earlier. */
    public static final long AUTO_CLOSE_MS = 28000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CrashDialogReceiver mReceiver;

    public static Handler getHandler(CrashDialogActivity activity) {
        return activity.mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReceiver = new CrashDialogReceiver(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, new IntentFilter(ACTION_FINISH_DIALOG), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, new IntentFilter(ACTION_FINISH_DIALOG));
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.protector_dialog_title)
                .setMessage(R.string.protector_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.protector_dialog_repair, (dialog, which) -> answer(1))
                .setNegativeButton(R.string.protector_dialog_cancel, (dialog, which) -> answer(0))
                .show();
        mHandler.postDelayed(() -> answer(0), AUTO_CLOSE_MS);
    }

    private void answer(int state) {
        mHandler.removeCallbacksAndMessages(null);
        File file = new File(getDir("protector", Context.MODE_PRIVATE), "observer");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(state).getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}
