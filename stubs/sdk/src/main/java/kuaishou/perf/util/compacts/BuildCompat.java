// Stand-in for the reflection helpers of the maker's performance monitor SDK (kuaishou.perf; not served
// on any registry).
package kuaishou.perf.util.compacts;

import android.os.Build;

public final class BuildCompat {
    private BuildCompat() {
    }

    /** Below Android 9 (Pie). */
    public static boolean belowPie() {
        return Build.VERSION.SDK_INT < 28;
    }
}
