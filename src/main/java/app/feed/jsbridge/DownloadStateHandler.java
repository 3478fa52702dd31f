/*
 * Reports the progress and paused state of the download for a given URL back to the web page. The
 * URL is mapped to a download id, the id's progress pair is turned into a percent, and a stage of
 * "pause" or null is chosen.
 */
package app.feed.jsbridge;

import android.content.Context;
import android.util.Pair;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.common.webview.model.JsDownloadParams;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.NetworkUtil;
import app.download.manager.DownloadManager;
import app.res.JsInvokeHandler;

public class DownloadStateHandler extends JsInvokeHandler<JsDownloadParams> {
    public DownloadStateHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsDownloadParams params) {
        Integer id = DownloadManager.getInstance().getIdByUrl(params.url);
        DownloadManager manager = DownloadManager.getInstance();
        JsDownloadParams.DownloadInfo resultInfo = new JsDownloadParams.DownloadInfo();
        resultInfo.mResult = 1;
        Pair<Long,Long> info = DownloadManager.getInstance().getProgress(id);
        if (info != null) {
            // The percent is first over second times 100, truncated toward zero: a pair (512,
            // 2048) gives 25. A second value of zero reports 100 instead of dividing.
            resultInfo.mPercent = info.second == 0 ? 100:(int) (info.first * 100f / info.second);
        }
        if (info == null) {
            // With no progress pair, the stage is null only when the percent is non-zero and Wi-Fi
            // is connected. Every other case reports "pause".
            if (resultInfo.mPercent != 0 && NetworkUtil.isWifiConnected(KwaiApp.theApp)) { //没有正在下载的任务
                resultInfo.mStage = null;
            } else {
                resultInfo.mStage = "pause";
            }
        } else {
            // With a progress pair, the download manager's paused flag alone decides the stage.
            resultInfo.mStage = manager.isPaused(id) ? "pause" : null;
        }
        callJsFunction(params.callback,resultInfo);
    }
}
