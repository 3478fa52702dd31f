// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.reflect.performance;

import kuaishou.perf.util.reflect.RefMethod;

/** Mirror of the perf SDK's JvmHeapMonitor: its methods, called on a monitor instance. */
public final class JvmHeapMonitor {
    public static final RefMethod<Object> doHeapReportIfNeeded = new RefMethod<>("doHeapReportIfNeeded");
    public static final RefMethod<Object> dumpToFile = new RefMethod<>("dumpToFile");

    private JvmHeapMonitor() {
    }
}
