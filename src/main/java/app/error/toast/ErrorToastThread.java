/*
 * Shows a fixed error toast from its own thread, using the host's context.
 */
package app.error.toast;

import android.os.Looper;
import android.widget.Toast;

public class ErrorToastThread extends Thread {
    public final ErrorToastHost host;

    public ErrorToastThread(ErrorToastHost host) {
        super();
        this.host = host;
    }

    @Override
    public void run() {
        // Toast needs a Looper on this thread; loop then blocks, running the queue that shows the
        // toast.
        Looper.prepare();
        Toast.makeText(ErrorToastHost.getContext(host), "很抱歉,程序出现异常,即将退出.",
                Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
