/*
 * Handles a JavaScript bridge request to copy text: it puts the request's copyStr on the system
 * clipboard as plain text, then reports success to the page's callback.
 */
package app.feed.jsbridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsCopyParam;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;

public class CopyTextHandler extends JsInvokeHandler<JsCopyParam> {

    public final JsBridge.JsApi handlers;

    public CopyTextHandler(JsBridge.JsApi h, Context context, KwaiWebView webView) {
        super(context, webView);
        handlers = h;
    }

    @Override
    public void handleResult(JsCopyParam request) throws Exception {
        ClipboardManager clipboardManager = (ClipboardManager) handlers.bridge.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, so only the text is stored, and setPrimaryClip replaces whatever
        // clip was there before.
        ClipData clipData = ClipData.newPlainText(null, request.copyStr);
        clipboardManager.setPrimaryClip(clipData);
        callJsFunction(request.callback, new JsSuccessResult());
    }
}
