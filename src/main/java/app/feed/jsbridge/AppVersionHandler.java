/*
 * Answers a page query for an installed app's version name. It looks the version up by the
 * identifier the page supplies and replies with either the version or an error.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsInstalledAppVersionResult;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.KwaiWebView;
import com.velbeno.drabelia.webview.jsmodel.system.JsAppIdentifierParams;
import com.velbeno.utility.SystemUtil;

import app.res.JsInvokeHandler;

/**
 * 查询App版本号
 */
public class AppVersionHandler extends JsInvokeHandler<JsAppIdentifierParams> {
    public AppVersionHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsAppIdentifierParams param) {
        String version = SystemUtil.getAppVersionName(bridgeHandlers.bridge.context,param.mIdentifier);
        // Only a non-null version name is sent back as a result. A null one becomes error code -1
        // with a null message.
        if(version != null) {
            callJsFunction(param.mCallback,new JsInstalledAppVersionResult(version));
        } else {
            callJsFunction(param.mCallback,new JsErrorResult(-1,null));
        }
    }
}
