/*
 * Connects a page's script events to a native dialog. Only the show-dialog event key opens the
 * promoting dialog activity on the current activity, using the URL given at construction, and then
 * runs the optional onClose action. All other keys are ignored.
 */
package app.webdialog;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.promoting.PromotingWebDialogActivity;

import app.res.JsPlugin;

public class DialogEventListener implements JsPlugin.EventListener {

    private final WebDialogManager manager;
    private final String url;
    private final Runnable onClose;

    public DialogEventListener(WebDialogManager manager, String url, Runnable onClose) {
        this.manager = manager;
        this.url = url;
        this.onClose = onClose;
    }

    @Override
    public void onEvent(Object key, Object event) {
        if (key != null && key instanceof String && key.equals("EVENTHANDLER_SHOW_WEB_DIALOG")) {
            PromotingWebDialogActivity.start(KwaiApp.getCurrentActivity(), this.url);
            if (onClose != null) {
                onClose.run();
            }
        }
    }
}
