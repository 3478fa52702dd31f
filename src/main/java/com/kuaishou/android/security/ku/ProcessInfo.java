package com.kuaishou.android.security.ku;

import android.app.Application;
import android.os.Build;
import android.os.Process;

/**
 * The current process, as the SDK names it in its reports.
 */
public final class ProcessInfo {

    private ProcessInfo() {
    }

    /** Process name and pid, e.g. "com.example:push(1234)". */
    public static String current() {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return (name == null ? "" : name) + "(" + Process.myPid() + ")";
    }
}
