/*
 * Default block decisions that ignore the provider they are given and always return false, so none
 * of these helpers blocks anything.
 */
package privacy.guard;

public final class PrivacyDefaults {
    public static boolean isPackageListBlocked(PrivacyManager.PrivacyProvider provider) {
        return false;
    }

    public static boolean isTelephonyBlocked(PrivacyManager.PrivacyProvider provider) {
        return false;
    }


    public static boolean isHardwareBlocked(PrivacyManager.PrivacyProvider provider) {
        return false;
    }
}
