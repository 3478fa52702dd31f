/*
 * Runs one identifier request round inside MiitService, guarded by a shared start flag so that
 * only one round is active at a time. It installs a fresh latch, issues requests 0 and 1 through
 * MiitHelper, and waits up to eight seconds on that latch. It then clears the flag and shuts the
 * process down with code 2, or with code 3 after any error.
 */
package app.sensor;

import com.kuaishou.dfp.MiitService;
import app.sensor.Logger2;
import app.sensor.ScanTaskBase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MiitTask extends ScanTaskBase {

    public final MiitService service;

    public MiitTask(MiitService service) {
        this.service = service;
    }

    @Override // app.sensor.ScanTaskBase
    public void execute() {
        try {
            // Only the caller that flips the flag from false to true goes on; a concurrent call
            // returns at once.
            if (!MiitService.getStartFlag().compareAndSet(false, true)) {
                return;
            }
            MiitService.setLatch(this.service, new CountDownLatch(1));
            MiitHelper miitHelper = new MiitHelper(this.service.getApplicationContext());
            if (MiitUtil.check(miitHelper, miitHelper.getMode())) {
                MiitService.shutdownProcessOf(this.service, 4);
            }
            miitHelper.request(0);
            boolean debug = Logger2.debug;
            miitHelper.request(1);
            // If anything is still pending after both requests, request 0 is cancelled before the
            // wait.
            if (miitHelper.getPendingCount() > 0) {
                miitHelper.cancel(0);
            }
            MiitService.getLatch(this.service).await(8L, TimeUnit.SECONDS);
            MiitService.getStartFlag().set(false);
            MiitService.shutdownProcessOf(this.service, 2);
        } catch (Throwable e) {
            Logger2.logError(e);
            MiitService.getStartFlag().set(false);
            MiitService.shutdownProcessOf(this.service, 3);
        }
    }
}
