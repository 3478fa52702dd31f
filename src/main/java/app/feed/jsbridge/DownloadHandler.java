/*
 * Starts a download requested by the web page once write access to external storage is granted.
 * The permission request is asynchronous, and its outcome decides whether the download is passed
 * to JsBridge or the page gets an error.
 */
package app.feed.jsbridge;

import android.Manifest;
import android.content.Context;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.common.webview.model.JsDownloadParams;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;
import app.util2.PermissionRequester;

/**
 * 下载
 */
public class DownloadHandler extends JsInvokeHandler<JsDownloadParams> {
    public DownloadHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsDownloadParams params) {
        // The bridge context must be a BaseActivity, or this cast throws ClassCastException before
        // any permission is requested.
        PermissionRequester.request(
                (BaseActivity) bridgeHandlers.bridge.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(
                hasPermission -> {
                    if (hasPermission) {
                        // This handler is passed along with the params. On the granted path, no
                        // reply is sent from this method.
                        JsBridge.handleDownloadActionFor(bridgeHandlers.bridge,params,DownloadHandler.this);
                    } else {
                        callJsFunction(params.callback,new JsErrorResult(412,"下载需要开启存储权限"));
                    }
                },
                throwable -> callJsFunction(params.callback,new JsErrorResult(412,throwable.getMessage()))
        );
    }
}
