package app.perf.upload;

import app.config2.TaskEvent;
import app.helper.StringUtils2;
import app.info.proto.DeviceProtos;

import app.info.event.EventPackageProtos;
import app.info.stat.StatPackageProtos;

import im.sdk.evmero.Analytics;

import kuaishou.perf.env.IPerfLogger;
import kuaishou.perf.sdk.PerfLoggerContext;

import u.a.d_2;

/**
 * Forwards SDK performance records to d_2 under TAG. The structured events are also sent to
 * Analytics as task events of type 3, with the event serialized to JSON as params. Throwable
 * errors, custom events and hook failures are only logged through d_2.
 */
public class PerfLoggerImpl implements IPerfLogger {
    public static final String TAG = "spaceship-perf";

    @Override
    public EventPackageProtos.UrlPackage getCurrentUrl() {
        // Always null, so no current page is supplied to the SDK.
        return null;
    }

    @Override
    public void onThrowableError(String methodSignature, Throwable throwable) {
        d_2.tag(TAG).i(StringUtils2.concatTwo("on throwable error ", methodSignature), throwable);
    }

    @Override
    public void logPerformanceMonitoringStatus(DeviceProtos.AppState appState) {
        d_2.tag(TAG).i(StringUtils2.concatObject("performance monitor status ", appState));
        // Each event kind has its own action name so that the records can be told apart. All of
        // them share type 3.
        TaskEvent event = TaskEvent.builder()
                .action("action_monitor_status")
                .params(PerfLoggerContext.convert2JsonString(appState))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(event);
    }

    @Override
    public void logActivityLaunchEvent(StatPackageProtos.ActivityLaunchEvent event) {
        d_2.tag(TAG).i(StringUtils2.concatObject("activity launch ", event));
        TaskEvent taskEvent = TaskEvent.builder()
                .action("action_activity")
                .params(PerfLoggerContext.convert2JsonString(event))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(taskEvent);
    }

    @Override
    public void logMainThreadBlockEvent(StatPackageProtos.MainThreadBlockEvent event) {
        d_2.tag(TAG).i(StringUtils2.concatObject("main thread block ", event));
        TaskEvent taskEvent = TaskEvent.builder()
                .action("action_block")
                .params(PerfLoggerContext.convert2JsonString(event))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(taskEvent);
    }

    @Override
    public void logFrameRateEvent(StatPackageProtos.FrameRateEvent event) {
        d_2.tag(TAG).i(StringUtils2.concatObject("frame rate event ", event));
        TaskEvent taskEvent = TaskEvent.builder()
                .action("action_fps")
                .params(PerfLoggerContext.convert2JsonString(event))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(taskEvent);
    }

    @Override
    public void logBatteryStatEvent(StatPackageProtos.BatteryStatEvent event) {
        d_2.tag(TAG).i(StringUtils2.concatObject("battery stat ", event));
        TaskEvent taskEvent = TaskEvent.builder()
                .action("action_battery")
                .params(PerfLoggerContext.convert2JsonString(event))
                .type(3)
                .build();
        Analytics.get().addTaskEvent(taskEvent);
    }

    @Override
    public void logCustomEvent(String eventName, String customData) {
        // Not forwarded to Analytics, unlike the structured events above.
        d_2.tag(TAG).i(StringUtils2.concatFourStrings("log custom event ", eventName, ":", customData));
    }

    @Override
    public void logBlockHookFailed(Exception e) {
        d_2.tag(TAG).i("block hook failed ", e);
    }
}
