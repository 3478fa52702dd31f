/*
 * Every method takes a ViewCallback but has an empty body, so none of them calls onStart, onFinish
 * or any other callback method.
 */
package app.chat.sync;

// No-op handlers for ViewCallback.
public final class DispatchHelper {

    public static void dispatchCount(ViewCallback callback, int counter) {
    }

    public static void dispatchStart(ViewCallback callback) {
    }

    public static void dispatchRefresh(ViewCallback callback) {
    }

    public static void dispatchStop(ViewCallback callback) {
    }
}
