/*
 * Routes a page's log request to one of the app's logging paths, chosen by its type and matched
 * ignoring case. The page always gets a success reply afterwards, even for an unknown type.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsLogParam;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import im.sdk.evmero.Analytics;
import app.log3.PageTracker;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import base.foundation.util.MapUtils;
import app.res.JsInvokeHandler;

public class LogJsHandler extends JsInvokeHandler<JsLogParam> {
    public final JsBridge.JsApi api;

    public LogJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(JsLogParam data) throws Exception {
        // data.param must not be null, since its type is read right away.
        JsLogParam.LogDetail logParam = data.param;
        if ("CLICK".equalsIgnoreCase(logParam.type)) { //点击
            TaskEvent.sendTaskWithParams(logParam.action, MapUtils.toMap(logParam.data));
        } else if ("SHOW".equalsIgnoreCase(logParam.type)) { //展示
            ShowLogger.showEventWithBundle(logParam.action, MapUtils.toMap(logParam.data));
        } else if ("PAGE".equalsIgnoreCase(logParam.type)) { //页面
            // Only page entry and resume are tracked; for example, type "page" with action "leave"
            // logs nothing but still gets a success reply.
            if ("ENTER".equalsIgnoreCase(logParam.action) || "RESUME".equalsIgnoreCase(logParam.action)) {
                PageTracker.trackPage(logParam.page, MapUtils.toMap(logParam.data));
            }
        } else if ("CUSTOM".equalsIgnoreCase(logParam.type)) { //自定义
            // Custom events without data are dropped; otherwise the data is sent in its toString
            // form.
            if (logParam.data != null) {
                Analytics.get().logCustom(logParam.action, logParam.data.toString());
            }
        }
        callJsFunction(data.callback, new JsSuccessResult());
    }
}
