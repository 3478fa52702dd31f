/*
 * Turns an ActionDialog result into a reply to the page's JavaScript callback named in the action
 * parameter. Code 0 sends a plain success result. Any other code, for example 2, sends an error
 * result carrying that code and the dialog's message, which may be null.
 */
package app.feed.jsbridge;

import com.kuaishou.athena.common.webview.model.JsActionParam;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;

import base.client.app.common.dialog.ActionDialog;

import org.jetbrains.annotations.Nullable;

public class ActionResultCallback implements ActionDialog.Callback {
    public final ActivityActionJsHandler handler;
    public final JsActionParam actionParam;

    public ActionResultCallback(ActivityActionJsHandler handler, JsActionParam actionParam) {
        this.handler = handler;
        this.actionParam = actionParam;
    }

    @Override
    public void onResult(int code, @Nullable String msg) {
        if (code == 0) {
            handler.callJsFunction(actionParam.callback, new JsSuccessResult());
        } else {
            handler.callJsFunction(actionParam.callback, new JsErrorResult(code, msg));
        }
    }
}
