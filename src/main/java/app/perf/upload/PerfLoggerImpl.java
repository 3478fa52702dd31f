/*
 * Implements the SDK's logger interface; PerformanceSdkConfig hands one instance to the SDK. Each
 * of the five structured callbacks first writes a Timber line, then builds a task event through
 * TaskEventRecord and adds it to the Analytics instance.
 */
package app.perf.upload;

import app.helper.StringUtils2;
import app.info.proto.DeviceProtos;

import app.sdk.analytics.event.TaskEventRecord;
import lib.log.proto.client.page.model.url.UrlInfos;
import lib.log.proto.client.stat.model.perf.PerfEvents;

import im.sdk.evmero.Analytics;

import kuaishou.perf.env.IPerfLogger;
import kuaishou.perf.sdk.PerfLoggerContext;

import timber.log.Timber;

/**
 * Forwards SDK performance records to Timber under TAG. The structured events are also sent to
 * Analytics as task events of type 3, with the event serialized to JSON as params. Throwable
 * errors, custom events and hook failures are only logged through Timber.
 */
public class PerfLoggerImpl implements IPerfLogger {
    /**
     * Same tag literal that PerfFileSender uses for its upload log lines.
     */
    public static final String TAG = "spaceship-perf";

    @Override
    public UrlInfos.Url getCurrentUrl() {
        // Reports no current page URL to the SDK.
        return null;
    }

    @Override
    public void onThrowableError(String methodSignature, Throwable throwable) {
        // Logged at info level with the throwable attached, so Timber can print its stack trace.
        Timber.tag(TAG).i(StringUtils2.concatTwo("on throwable error ", methodSignature), throwable);
    }

    @Override
    public void logPerformanceMonitoringStatus(DeviceProtos.AppState appState) {
        Timber.tag(TAG).i(StringUtils2.concatTwo("performance monitor status ", appState));
        // All five task events share type 3, so the action string is what tells them apart:
        // action_monitor_status here, then action_activity, action_block, action_fps and
        // action_battery below.
        app.config2.TaskEvent event = TaskEventRecord.builder()
                .action("action_monitor_status")
                .params(PerfLoggerContext.convert2JsonString(appState))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(event);
    }

    @Override
    public void logActivityLaunchEvent(PerfEvents.ActivityLaunchEvent event) {
        // The Timber line uses the event's toString, while Analytics gets the JSON form from
        // PerfLoggerContext.
        Timber.tag(TAG).i(StringUtils2.concatTwo("activity launch ", event));
        app.config2.TaskEvent taskEvent = TaskEventRecord.builder()
                .action("action_activity")
                .params(PerfLoggerContext.convert2JsonString(event))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(taskEvent);
    }

    @Override
    public void logMainThreadBlockEvent(PerfEvents.MainThreadBlockEvent event) {
        Timber.tag(TAG).i(StringUtils2.concatTwo("main thread block ", event));
        app.config2.TaskEvent taskEvent = TaskEventRecord.builder()
                .action("action_block")
                .params(PerfLoggerContext.convert2JsonString(event))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(taskEvent);
    }

    @Override
    public void logFrameRateEvent(PerfEvents.FrameRateEvent event) {
        Timber.tag(TAG).i(StringUtils2.concatTwo("frame rate event ", event));
        app.config2.TaskEvent taskEvent = TaskEventRecord.builder()
                .action("action_fps")
                .params(PerfLoggerContext.convert2JsonString(event))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(taskEvent);
    }

    @Override
    public void logBatteryStatEvent(PerfEvents.BatteryStatEvent event) {
        Timber.tag(TAG).i(StringUtils2.concatTwo("battery stat ", event));
        app.config2.TaskEvent taskEvent = TaskEventRecord.builder()
                .action("action_battery")
                .params(PerfLoggerContext.convert2JsonString(event))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(taskEvent);
    }

    @Override
    public void logCustomEvent(String eventName, String customData) {
        // Produces lines such as "log custom event startup:cold" for name startup and data cold;
        // no task event is created.
        Timber.tag(TAG).i(StringUtils2.concatFourStrings("log custom event ", eventName, ":", customData));
    }

    @Override
    public void logBlockHookFailed(Exception e) {
        // The message and exception go to Timber separately, so the exception's stack trace is
        // printed after the text.
        Timber.tag(TAG).i("block hook failed ", e);
    }
}
