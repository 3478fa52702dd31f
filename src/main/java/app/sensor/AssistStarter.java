/*
 * A background thread that sleeps three seconds and then asks DfpAssistService to shut down its
 * process with code 0.
 */
package app.sensor;

import com.kuaishou.dfp.DfpAssistService;
import app.sensor.Logger2;

public class AssistStarter extends Thread {

    public final DfpAssistService service;

    public AssistStarter(DfpAssistService service) {
        this.service = service;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            Thread.sleep(3000L);
        } catch (Throwable e) {
            Logger2.logError(e);
        } finally {
            boolean debug = Logger2.debug;
            DfpAssistService.shutdownProcessOf(this.service, 0);
        }
    }
}
