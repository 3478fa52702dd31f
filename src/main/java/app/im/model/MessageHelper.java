/*
 * Static helper that takes a change listener and a state code and leaves both untouched.
 */
package app.im.model;

public final class MessageHelper {
    public static void notifyState(ChangeListener changeListener, int state) {
        // No-op.
    }
}
