// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.reflect.performance;

import kuaishou.perf.util.reflect.RefMethod;

/** Mirror of the perf SDK's FrameRateMonitor: its methods, called on a monitor instance. */
public final class FrameRateMonitor {
    public static final RefMethod<Object> startInner = new RefMethod<>("startInner");
    public static final RefMethod<Object> cancel = new RefMethod<>("cancel");
    public static final RefMethod<Boolean> isDetecting = new RefMethod<>("isDetecting");

    private FrameRateMonitor() {
    }
}
