/*
 * Runs a player command the web page sends, by type and parameters, through PlayerCommandRunner.
 * It reports success or a parse error to the page.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.kuaishou.athena.common.webview.model.JsPlayerCmdParam;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.log2.SpaceShipLog;
import app.res.JsInvokeHandler;

public class PlayerCommandHandler extends JsInvokeHandler<JsPlayerCmdParam> {
    public PlayerCommandHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsPlayerCmdParam jsPlayerCmdParam) {
        SpaceShipLog.d("h5_play_bridge","runPlayerCommand   " + jsPlayerCmdParam);
        try {
            // The success reply follows run only when run returns normally. A JsonSyntaxException
            // from the parameters becomes code 412. Any other exception leaves this method without
            // a reply.
            PlayerCommandRunner.run(jsPlayerCmdParam.type,jsPlayerCmdParam.parameters);
            callJsFunction(jsPlayerCmdParam.mCallback,new JsSuccessResult());
        } catch (JsonSyntaxException e) {
            callJsFunction(jsPlayerCmdParam.mCallback,new JsErrorResult(412,"runPlayerCommand cannot parse"));
        }
    }
}
