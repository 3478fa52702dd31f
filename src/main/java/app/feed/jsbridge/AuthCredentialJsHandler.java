/*
 * Returns the signed-in user's device id, user id and service token to the page, wrapped in a
 * DataResult. The reply is always sent; when no user is logged in, the page receives an auth
 * object whose fields were never set.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.CurrentUser;
import com.kuaishou.athena.common.webview.model.JsActionParam;
import com.kuaishou.athena.common.webview.model.JsAuthParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.webview.jsbridge.model.DataResult;
import app.log2.SpaceShipLog;
import app.res.JsInvokeHandler;

public class AuthCredentialJsHandler extends JsInvokeHandler<JsActionParam> {
    public final JsBridge.JsApi api;

    public AuthCredentialJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(JsActionParam data) throws Exception {
        DataResult result = new DataResult();
        JsAuthParam jsAuthParam = new JsAuthParam();
        if (KwaiApp.ME.isLogin()) {
            jsAuthParam.did = KwaiApp.DEVICE_ID;
            CurrentUser user = KwaiApp.ME;
            jsAuthParam.userId = user.userId;
            // tokenRef must hold a value whenever isLogin is true, since the result of get() is
            // dereferenced here without a check.
            jsAuthParam.serviceToken = user.tokenRef.get().token;
            SpaceShipLog.d("getAuthorizationCredential", "authParam:  " + jsAuthParam);
        }
        result.data = jsAuthParam;
        callJsFunction(data.callback, result);
    }
}
