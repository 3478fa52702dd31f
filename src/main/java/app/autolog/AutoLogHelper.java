package app.autolog;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

/**
 * The default behaviour of {@link AutoLogRecyclerView.AutoLogAdapter} that implementations hand
 * on to: no header or footer rows are left out of the logged range, hiding an item records
 * nothing, and auto logging is on.
 */
public final class AutoLogHelper {
    private AutoLogHelper() {
    }

    /** Rows before the first logged item (headers); none by default. */
    public static int getLogStartCount(AutoLogRecyclerView.AutoLogAdapter<?> adapter) {
        return 0;
    }

    /** Rows after the last logged item (footers); none by default. */
    public static int getLogEndCount(AutoLogRecyclerView.AutoLogAdapter<?> adapter) {
        return 0;
    }

    /** An item going out of sight is not logged by default. */
    public static void recordItem(AutoLogRecyclerView.AutoLogAdapter<?> adapter, Object item, int position) {
    }

    public static boolean isAutoLogEnabled(AutoLogRecyclerView.AutoLogAdapter<?> adapter) {
        return true;
    }
}
