/*
 * Starts the default login flow when no user is signed in. If a user already is, the page is told
 * so through an error reply.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.common.webview.model.JsActionParam;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.login.flow.LoginProcessorManager;
import app.log2.SpaceShipLog;
import app.res.JsInvokeHandler;

/**
 * 登录状态查询和登录
 */
public class LoginCheckHandler extends JsInvokeHandler<JsActionParam>{
    public LoginCheckHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsActionParam jsActionParam) throws Exception {
        SpaceShipLog.d("h5_play_bridge","loginIfNeeded   ");
        if (KwaiApp.ME.isLogin()) {
            callJsFunction(jsActionParam.callback, new JsErrorResult(-1,"user had login"));
        } else {
            // No reply is sent on this path, so this method leaves the page's callback unanswered
            // after login starts.
            LoginProcessorManager.getInstance().startDefaultLogin();
        }
    }
}
