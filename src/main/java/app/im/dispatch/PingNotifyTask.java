/*
 * Runnable that pings once through PingService.doPing, then gives that same latency to every
 * registered ping listener.
 */
package app.im.dispatch;

import java.util.Set;

public class PingNotifyTask implements Runnable {
    public final PingService service;

    public PingNotifyTask(PingService service) {
        this.service = service;
    }

    @Override
    public void run() {
        long latency = PingService.doPing(service);
        for (PingService.PingListener listener : PingService.getListeners(service)) {
            listener.onPingResult(latency);
        }
    }
}
