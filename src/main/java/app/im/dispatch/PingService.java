/*
 * Measures round-trip time to a ping domain on a periodic task while listeners exist. The
 * singleton registers on the default EventBus. The first listener starts a task on
 * IoScheduler.NETWORKING repeating every pingIntervalSeconds, and removing the last disposes it.
 * EventBus events stop the task when ForegroundParams reports false, restart it in the foreground
 * if listeners remain, re-read the interval, or stop it and drop all listeners.
 */
package app.im.dispatch;

import app.chat.session.util.IoScheduler;
import app.chat.session.util.Logger2;
import app.chat.session.util.Optional2;
import i.u.h.h.model.EmptyParams;
import i.u.h.h.model.EmptyResultParams;
import i.u.h.h.model.ForegroundParams;
import app.message.client.ClientSeqTracker;

import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.utils.NetworkUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PingService {
    public static final int DEFAULT_PING_RETRIES = 2;
    public static final String DEFAULT_PING_DOMAIN = "chat.example";
    public static final String TAG = "KwaiIMNetService";

    public Disposable pingTask;
    /**
     * Latest ping result, -1 until the first ping finishes.
     */
    public long pingResult;
    /**
     * Seconds between pings: 3 unless the client config gives device.count. A new value applies
     * only at the next start().
     */
    public int pingIntervalSeconds;
    public Set<PingListener> listeners;

    public void addListener(@NonNull PingListener listener) {
        if (listener == null) {
            Logger2.d(TAG, new IllegalArgumentException("KwaiIMPingHandler"));
            return;
        }
        // The first listener starts the periodic ping.
        if (listeners.isEmpty()) {
            start();
        }
        listeners.add(listener);
    }

    public void removeListener(@NonNull PingListener listener) {
        if (listener == null) {
            Logger2.d(TAG, new IllegalArgumentException("KwaiIMPingHandler"));
            return;
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            stop();
        }
    }

    public interface PingListener {
        void onPingResult(double rtt);
    }

    /**
     * POSTING runs these handlers on the posting thread. This one re-reads the interval without
     * restarting a running task.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EmptyParams params) {
        init();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ForegroundParams params) {
        if (params.foreground) {
           if (!listeners.isEmpty()) {
               start();
           }
        } else {
            stop();
        }
    }

    /**
     * Also empties the listeners, so a later foreground event does not restart the task.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EmptyResultParams params) {
        stop();
        listeners.clear();
    }

    public PingService() {
        listeners = new HashSet<>(2);
        pingResult = -1;
        pingIntervalSeconds = 3;
        // EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    /**
     * The holder builds the instance on the first getInstance call.
     */
    private static class SingletonHolder{
        public static final PingService INSTANCE = new PingService();
    }

    public static PingService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private String getPingDomain() {
        return Optional2.of(ConfigManager.getPingDomain()).or(DEFAULT_PING_DOMAIN);
    }

    private void init() {
        if (ClientSeqTracker.getInstance().getClientConfig() != null) {
            pingIntervalSeconds = ClientSeqTracker.getInstance().getClientConfig().device.count;
        }
    }

    @WorkerThread
    private long ping() {
        pingResult = NetworkUtils.ping(getPingDomain());
        return pingResult;
    }

    private void start() {
        // Stopping first keeps at most one periodic task; the first ping has no delay.
        stop();
        init();
        pingTask = IoScheduler.NETWORKING.schedulePeriodically(new PingNotifyTask(this), 0L, this.pingIntervalSeconds, TimeUnit.SECONDS);
    }

    private void stop() {
        if (pingTask == null || pingTask.isDisposed()) {
            return;
        }
        pingTask.dispose();
    }

    // ---- accessors for PingNotifyTask ----

    static long doPing(PingService service) {
        return service.ping();
    }

    static Set<PingListener> getListeners(PingService service) {
        return service.listeners;
    }
}
