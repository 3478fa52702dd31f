// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.reflect.app;

import android.os.Handler;

import kuaishou.perf.util.reflect.RefObject;
import kuaishou.perf.util.reflect.RefStaticMethod;

/** Mirror of android.app.ActivityThread: the current thread and its main handler mH. */
public final class ActivityThread {
    public static final RefStaticMethod<Object> currentActivityThread =
            new RefStaticMethod<>("android.app.ActivityThread", "currentActivityThread");
    public static final RefObject<Handler> mH = new RefObject<>("android.app.ActivityThread", "mH");

    private ActivityThread() {
    }
}
