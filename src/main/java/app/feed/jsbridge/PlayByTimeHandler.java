/*
 * Forwards a time sent by the web page to the bridge's event listener as a play-from-time event.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsPlayByTimeParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.log3.FileLog;
import app.res.JsInvokeHandler;

/**
 * 从指定时间点播放节目
 */
public class PlayByTimeHandler extends JsInvokeHandler<JsPlayByTimeParam>{
    public PlayByTimeHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsPlayByTimeParam jsPlayByTimeParam) throws Exception {
        if (jsPlayByTimeParam == null) {
            return;
        }
        // Without a listener, nothing is logged or sent, and a null param returns even earlier. No
        // reply goes back to the page in any case.
        if (bridgeHandlers.bridge.eventListener != null) {
            FileLog.writeLog("clickTimeLine " + jsPlayByTimeParam.time);
            bridgeHandlers.bridge.eventListener.onEvent("EVENTHANDLER_PLAY_EPISODE_FROM_TIME",jsPlayByTimeParam.time);
        }
    }
}
