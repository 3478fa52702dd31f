// Stand-in for the OPPO (ColorOS/HeyTap) push SDK (not served by any registry), under the name the
// app's code uses for its controller. OPPO push is not on this host: isSupportPush is false.
package app.oppopush.sdk.callback;

/** Callbacks of the OPPO push SDK, each doing nothing unless overridden. */
public abstract class PushCallbackBase {
    public void onRegister(int responseCode, String registerId) {
    }

    public void onUnRegister(int responseCode) {
    }
}
