/*
 * A shared, stateless RecordStateListener that ignores every state change; the private constructor
 * leaves INSTANCE as the only instance.
 */
package app.chat.panel;

import app.chat.keyboard.util.InputMethodHelper;

public final class NoOpRecordListener implements InputMethodHelper.RecordStateListener {
    public static final NoOpRecordListener INSTANCE = new NoOpRecordListener();

    @Override
    public final void onRecordStateChanged(boolean showing) {
    }

    private NoOpRecordListener() {
    }
}
