/*
 * A background thread that sleeps five seconds and then shuts down the MiitService process with
 * code 0.
 */
package app.sensor;

import com.kuaishou.dfp.MiitService;
import app.sensor.Logger2;

public class MiitStarter extends Thread {

    public final MiitService service;

    public MiitStarter(MiitService service) {
        this.service = service;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            Thread.sleep(5000L);
        } catch (Throwable e) {
            Logger2.logError(e);
        } finally {
            boolean debug = Logger2.debug;
            // Placed in finally, so the shutdown still runs when the sleep throws.
            MiitService.shutdownProcessOf(this.service, 0);
        }
    }
}
