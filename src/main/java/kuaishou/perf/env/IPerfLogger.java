/*
 * Interface the performance SDK uses to report its results to the host app. Each monitor kind has
 * its own typed event method, plus hook failures, errors, free-form key/value events, and a way to
 * read the page currently shown. Every parameter is nullable, so implementations must tolerate
 * null input. AbstractPerfLogger implements the two error methods by routing them into
 * logCustomEvent.
 */
package kuaishou.perf.env;

import androidx.annotation.Nullable;

import lib.log.proto.client.page.model.url.UrlInfos.Url;

import lib.log.proto.client.stat.model.perf.PerfEvents.ActivityLaunchEvent;
import lib.log.proto.client.stat.model.perf.PerfEvents.BatteryStatEvent;
import lib.log.proto.client.stat.model.perf.PerfEvents.FrameRateEvent;
import lib.log.proto.client.stat.model.perf.PerfEvents.MainThreadBlockEvent;

import app.info.proto.DeviceProtos;

public interface IPerfLogger {

    void logActivityLaunchEvent(
            @Nullable ActivityLaunchEvent event);

    void logBatteryStatEvent(
            @Nullable BatteryStatEvent event);

    void logMainThreadBlockEvent(
            @Nullable MainThreadBlockEvent event);

    void logFrameRateEvent(
            @Nullable FrameRateEvent event);

    void logPerformanceMonitoringStatus(@Nullable DeviceProtos.AppState appState);

    /**
     * AbstractPerfLogger forwards this to onThrowableError under the key "perf_err".
     */
    void logBlockHookFailed(@Nullable Exception e);

    void onThrowableError(@Nullable String key, @Nullable Throwable throwable);

    void logCustomEvent(@Nullable String key, @Nullable String value);

    /**
     * May return null when no page is known.
     */
    @Nullable
    Url getCurrentUrl();
}
