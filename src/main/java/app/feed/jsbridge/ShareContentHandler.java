/*
 * Handles a bridge request to share the current feed item to a named platform. The request is
 * rejected with code 412 when the bridge has no page listener or when the platform name does not
 * map. Otherwise the feed is read from the page listener's data store, and a share dialog is built
 * and committed for it.
 */
package app.feed.jsbridge;

import android.app.Activity;
import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsShareTextParam;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;
import app.share.panel.ShareDialogBuilder;
import app.podcast.model.FeedItem;

public class ShareContentHandler extends JsInvokeHandler<JsShareTextParam> {
    public final JsBridge.JsApi handlers;

    public ShareContentHandler(JsBridge.JsApi h, Context context, KwaiWebView webView) {
        super(context, webView);
        handlers = h;
    }

    @Override
    public void handleResult(JsShareTextParam request) throws Exception {
        if (handlers.bridge.pageListener == null) {
            callJsFunction(request.callback, new JsErrorResult(412L, "cannot like this feed"));
            return;
        }
        // mapPlatform returning null is the second 412 case, checked before any feed lookup.
        String platform = handlers.mapPlatform(request.platform);
        if (platform == null) {
            callJsFunction(request.callback, new JsErrorResult(412L, "invalid platform"));
            return;
        }

        // If the page has no stored feed, no dialog is shown, but the callback still receives
        // success.
        FeedItem feed = (FeedItem) handlers.bridge.pageListener.getData("DATASTORE_FEED_INFO");
        if (feed != null) {
            ShareDialogBuilder cb = new ShareDialogBuilder((Activity) handlers.bridge.context, feed)
                    .setShareUrl(platform)
                    .setShareText("middle_share_button");
            cb.commit();
        }
        callJsFunction(request.callback, new JsSuccessResult());
    }
}
