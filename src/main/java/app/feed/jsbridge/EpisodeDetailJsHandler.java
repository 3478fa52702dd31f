/*
 * Forwards a page's episode-detail request to the bridge's event listener under the
 * fetch-episode-detail event. It passes a ShareCallback built from this handler and the parameters
 * so the listener can answer. A null parameter, or no listener, means the page gets no reply.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsEpisodeInfoParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;
import app.res.JsPlugin;

/**
 * 请求获取稿件详情，交由事件监听器处理
 */
public class EpisodeDetailJsHandler extends JsInvokeHandler<JsEpisodeInfoParam> {
    public final JsBridge.JsApi api;

    public EpisodeDetailJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(JsEpisodeInfoParam param) {
        if (param == null) {
            return;
        }

        JsPlugin.EventListener listener = api.bridge.eventListener;
        if (listener != null) {
            listener.onEvent("EVENTHANDLER_FETCH_EPISODE_DETAIL", new ShareCallback(this, param, this));
        }
    }
}
