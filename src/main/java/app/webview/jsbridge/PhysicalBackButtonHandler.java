/*
 * Lets the page take over the hardware back button by naming a JS function, or hand it back by
 * sending an empty name.
 */
package app.webview.jsbridge;

import android.content.Context;

import com.velbeno.drabelia.webview.KwaiWebView;
import com.velbeno.drabelia.webview.jsmodel.system.JsPhysicalBackButtonParams;

import app.helper.StringUtils2;

public class PhysicalBackButtonHandler extends BaseJsHandler<JsPhysicalBackButtonParams> {
    private final JsBridge bridge;

    public PhysicalBackButtonHandler(JsBridge bridge, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridge = bridge;
    }

    @Override
    public void handle(JsPhysicalBackButtonParams model) throws Exception {
        if (!StringUtils2.isEmpty(model.mOnClick)) {
            // The listener calls the function with no arguments, because callJs with a null result
            // uses the no-args template; it stays installed until another call replaces it.
            bridge.webView.setOnBackPressedListener(() -> callJs(model.mOnClick, null));
        }else {
            bridge.webView.setOnBackPressedListener( null );
        }
    }
}
