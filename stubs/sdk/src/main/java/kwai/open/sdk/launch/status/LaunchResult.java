// Stand-in for the Kwai open SDK's launch result (kwai.open.sdk.launch.status.LaunchResult): only
// the code that sdk.launch.StartActivityTask reads when the target activity is missing.
package kwai.open.sdk.launch.status;

public final class LaunchResult {
    /** Code of a launch whose target activity could not be found. */
    public static int errorCode = -1;

    private LaunchResult() {
    }
}
