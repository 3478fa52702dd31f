package app.log2;

/**
 * Short entry for the app's debug log; hands on to {@link SpaceShipLog}.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void d(String tag, String msg) {
        SpaceShipLog.d(tag, msg);
    }
}
