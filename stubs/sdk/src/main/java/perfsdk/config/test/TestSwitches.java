// Stand-in for the test switches of the maker's performance monitor SDK (not served on any
// registry): each switch forces one monitor on for testing; all are off.
package perfsdk.config.test;

public final class TestSwitches {
    private TestSwitches() {
    }

    public static boolean activityLaunchTest(Object config) {
        return false;
    }

    public static boolean batteryTest(Object config) {
        return false;
    }

    public static boolean bitmapTest(Object config) {
        return false;
    }

    public static boolean blockTest(Object config) {
        return false;
    }

    public static boolean fileDescriptorTest(Object config) {
        return false;
    }

    public static boolean frameRateTest(Object config) {
        return false;
    }

    public static boolean jvmHeapTest(Object config) {
        return false;
    }

    public static boolean sharedPreferencesTest(Object config) {
        return false;
    }

    public static boolean threadTest(Object config) {
        return false;
    }
}
