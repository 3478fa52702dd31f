/*
 * Waits on the mCb latch of the shared KWEGIDDFP object, then either reports a failure to its
 * callback or starts the identifier fetch. The wait is capped at 120 seconds, and a timeout does
 * not abort: it is recorded in STT_FLAG and passed to getEGid.
 */
package app.sensor;

import android.content.Context;

import com.kuaishou.dfp.KWEGIDDFP;
import app.sensor.Logger2;
import app.sensor.ScanTaskBase;

import java.util.concurrent.TimeUnit;

public class CallbackTask extends ScanTaskBase {

    public final KWEGIDDFP dfp;

    public final Context context;

    public final String param;

    public CallbackTask(KWEGIDDFP dfp, Context context, String param) {
        this.dfp = dfp;
        this.context = context;
        this.param = param;
    }

    @Override // app.sensor.ScanTaskBase
    public void execute() {
        try {
            boolean timedOut = false;
            // await returns false only when 120 seconds pass before the latch is counted down.
            if (!this.dfp.mCb.await(120L, TimeUnit.SECONDS)) {
                KWEGIDDFP.STT_FLAG.append("20").append(",");
                timedOut = true;
            }
            // The checks run in order: missing init gives -9 first, then a disallowed process
            // gives -6, and only then the fetch. A null callback skips the failure report.
            if (!KWEGIDDFP.IsInited.get()) {
                if (this.dfp.mCallBack != null) {
                    this.dfp.mCallBack.onFailed(-9, "Please call init first!");
                }
            } else if (KWEGIDDFP.PROCESSALLOW == 0) {
                if (this.dfp.mCallBack != null) {
                    this.dfp.mCallBack.onFailed(-6, "Limited in main process!");
                }
            } else {
                boolean debug = Logger2.debug;
                KWEGIDDFP.STT_FLAG.append("21").append(",");
                this.dfp.getEGid(this.context, this.param, this.dfp.mCallBack, timedOut);
            }
        } catch (Throwable e) {
            Logger2.logError(e);
        }
    }
}
