/*
 * Looks up the installed version name of the package the page names and returns it through
 * model.mCallback, or returns an error result with code -1 when the lookup yields null.
 */
package app.webview.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsInstalledAppVersionResult;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.KwaiWebView;
import com.velbeno.drabelia.webview.jsmodel.system.JsAppIdentifierParams;
import com.velbeno.utility.SystemUtil;

public class InstalledAppVersionHandler extends BaseJsHandler<JsAppIdentifierParams> {
    private final JsBridge bridge;

    public InstalledAppVersionHandler(JsBridge bridge, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridge = bridge;
    }

    @Override
    public void handle(JsAppIdentifierParams model) {
        // Only a null version name sends the error; an empty string is still returned as a
        // version.
        String version = SystemUtil.getAppVersionName(bridge.context, model.mIdentifier);
        if (version != null) {
            callJs(model.mCallback, new JsInstalledAppVersionResult(version));
        } else {
            callJs(model.mCallback, new JsErrorResult(-1L, null));
        }
    }
}
