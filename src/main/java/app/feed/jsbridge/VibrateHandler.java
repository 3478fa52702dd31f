/*
 * Gives a short vibration when the web page asks, using the system vibrator service reached
 * through the bridge's context.
 */
package app.feed.jsbridge;

import android.content.Context;
import android.os.Vibrator;

import com.kuaishou.athena.common.webview.model.JSEmptyParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;

/**
 * 振动反馈
 */
public class VibrateHandler extends JsInvokeHandler<JSEmptyParam>{
    public VibrateHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JSEmptyParam jsEmptyParam) {
        Vibrator vibrator = (Vibrator) bridgeHandlers.bridge.context.getSystemService(Context.VIBRATOR_SERVICE);
        // Skipped silently when the service is missing or the device has no vibrator. The 80 is
        // milliseconds, per Vibrator.vibrate(long). No reply is sent to the page.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(80);
        }
    }
}
