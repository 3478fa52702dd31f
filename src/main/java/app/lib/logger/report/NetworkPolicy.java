package app.lib.logger.report;

/**
 * Network settings of the log upload: a host that replaces the built-in ones (for a test or
 * local server), whether the test host is used, and whether large log uploads wait for Wi-Fi.
 */
public final class NetworkPolicy {

    private static volatile String sCustomHost;
    private static volatile boolean sTestEnv;
    private static volatile boolean sLimitEnabled;

    private NetworkPolicy() {
    }

    public static String getCustomHost() {
        return sCustomHost;
    }

    public static void setCustomHost(String host) {
        sCustomHost = host;
    }

    public static boolean isTestEnv() {
        return sTestEnv;
    }

    public static void setTestEnv(boolean testEnv) {
        sTestEnv = testEnv;
    }

    /** When on, a log zip over the single-file limit is sent only on Wi-Fi. */
    public static boolean isLimitEnabled() {
        return sLimitEnabled;
    }

    public static void setLimitEnabled(boolean enabled) {
        sLimitEnabled = enabled;
    }
}
