// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.reflect.os;

import kuaishou.perf.util.reflect.RefObject;

/** Mirror of android.os.Handler: its callback field mCallback. */
public final class Handler {
    public static final RefObject<Object> mCallback = new RefObject<>("android.os.Handler", "mCallback");

    private Handler() {
    }
}
