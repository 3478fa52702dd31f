package app.sensor;

/**
 * Checks for the MSA id service.
 */
public final class MiitUtil {
    private MiitUtil() {
    }

    /** True when the ids cannot be asked for in this mode (no MSA SDK), so the service should end. */
    public static boolean check(MiitHelper helper, int mode) {
        return helper == null || mode == MiitHelper.MODE_NONE;
    }
}
