/*
 * Every method here has an empty body, so attaching, detaching or reporting a result through this
 * class has no effect.
 */
package app.listener;

public final class Callbacks {

    public static void attach(TaskCallback callback) {
        /* nop */
    }

    public static void detach(TaskCallback callback) {
        /* nop */
    }

    public static void attachWithResult(TaskCallback callback, int code, String message) {
        /* nop */
    }
}
