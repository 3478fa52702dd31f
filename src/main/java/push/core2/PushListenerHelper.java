/*
 * notifyListener has an empty body, so it never calls the listener.
 */
package push.core2;

public final class PushListenerHelper {
    public static void notifyListener(PushListener pushListener) {
    }
}
