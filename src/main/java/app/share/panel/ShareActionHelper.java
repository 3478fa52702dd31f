/*
 * Helpers that ignore their arguments: canRunAction always returns true and prepareAction does
 * nothing.
 */
package app.share.panel;

import android.view.View;

public final class ShareActionHelper {
    public static boolean canRunAction(ShareAction action, Object bean, Object param) {
        return true;
    }

    public static void prepareAction(ShareAction action, Object bean, Object param, View eventSource) {
    }
}
