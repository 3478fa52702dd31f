// Stand-in for com.tencent.smtt.utils.TbsLog of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.utils;

import android.util.Log;

public final class TbsLog {
    private TbsLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
