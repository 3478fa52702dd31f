/*
 * Receives the outcome of an episode-info lookup made for a bridge request and forwards it to the
 * page. A result is wrapped in a DataResult, whose result flag is 1, and sent to the request's
 * callback through the detail handler. An error goes to the same callback through
 * JsBridge.sendErrorTo, using the detail handler's bridge.
 */
package app.feed.jsbridge;

import com.kuaishou.athena.common.webview.model.JsEpisodeInfoParam;

import app.res.JsInvokeHandler;
import app.webview.jsbridge.model.DataResult;
import app.podcast.model.EpisodeInfo;

public class ShareCallback implements JsBridge.JsBridgeCallback {
    public final JsEpisodeInfoParam request;
    public final JsInvokeHandler handler;
    public final EpisodeDetailJsHandler detailHandler;


    public ShareCallback(EpisodeDetailJsHandler detailHandler, JsEpisodeInfoParam request, JsInvokeHandler handler) {
        this.detailHandler = detailHandler;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void onResult(EpisodeInfo data) {
        DataResult dataResult = new DataResult();
        dataResult.data = data;
        detailHandler.callJsFunction(request.callback, dataResult);
    }

    @Override
    public void onError(Throwable t) {
        JsBridge.sendErrorTo(detailHandler.api.bridge, handler, request.callback, t);
    }
}
