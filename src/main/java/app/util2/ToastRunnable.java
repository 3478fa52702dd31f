/*
 * Runnable that shows its fixed message through ToastUtil each time it runs.
 */
package app.util2;

import com.kuaishou.athena.utils.ToastUtil;

public final class ToastRunnable implements Runnable {
    public final String msg;

    public ToastRunnable(String msg) {
        this.msg = msg;
    }

    public final void run() {
        ToastUtil.showToast(this.msg, 1, 0);
    }
}
