// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.reflect.performance;

import kuaishou.perf.util.reflect.RefConstructor;

/**
 * Mirror of the perf SDK's bitmap allocation monitor. That monitor's module is not part of this
 * app, so mCtor cannot create one.
 */
public final class BitmapAllocateMonitor {
    public static final RefConstructor<Object> mCtor = new RefConstructor<>(null);

    private BitmapAllocateMonitor() {
    }
}
