/*
 * Exposes native features to page script in a web view. getObject hands out a JsApi whose
 * @JavascriptInterface methods each wrap their raw string argument in a dedicated JsInvokeHandler
 * and call invoke or invokeDeferred on it. Handlers receive the JsApi and reach shared bridge
 * state through its bridge field and the static helpers. Those helpers forward to private routines
 * for error replies, the network check, the parameter cache and downloads. Native code pushes
 * events back to the page with dispatchJsEvent and dispatchJsEventDeferred, and reset empties the
 * cache and drops the listeners set through the JsPlugin setters.
 */
package app.feed.jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.account.login.api.AccountException;
import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.common.webview.model.JsDownloadParams;
import com.velbeno.download.DownloadTask;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.NetworkUtil;
import app.download.manager.DownloadManager;
import app.download.manager.TaskDownloadListener;
import app.log2.SpaceShipLog;
import app.net.captcha.callback.ResultCallback;
import app.podcast.model.EpisodeInfo;
import app.res.JsInvokeHandler;
import app.res.JsPlugin;
import app.res.JsPluginHelper;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.HashMap;

import retrofit2.HttpException;

public class JsBridge implements JsPlugin {
    /**
     * PlayerRegisterListener compares incoming event names against this value.
     */
    public static final String H5_PLAYER_REGISTER_EVENT = "H5_PLAYER_REGISTER";
    public static final String EVENT_HANDLER_GET_REAL_CONTENT_HEIGHT = "EVENTHANDLER_GET_REAL_CONTENT_HEIGHT";
    public static final String EVENT_HANDLER_OPEN_TAG_PAGE = "EVENTHANDLER_OPEN_TAG_PAGE";
    public static final String TAG = "DefaultJsBridge";
    public static final String EVENT_HANDLER_PLAY_EPISODE_FROM_TIME = "EVENTHANDLER_PLAY_EPISODE_FROM_TIME";
    public static final String EVENT_HANDLER_FINISH_LOADING = "EVENTHANDLER_FINISH_LOADING";
    public static final String EVENT_HANDLER_FETCH_EPISODE_DETAIL = "EVENTHANDLER_FETCH_EPISODE_DETAIL";
    public static final String DATASTORE_FEED_INFO_KEY = "DATASTORE_FEED_INFO";
    public static final String EVENT_HANDLER_SHOW_WEB_DIALOG = "EVENTHANDLER_SHOW_WEB_DIALOG";
    /**
     * String parameters that handlers share through getParamCache; the map lives as long as the
     * bridge and is emptied only by reset or clearParams.
     */
    public HashMap<String, String> paramCache;
    public Context context;
    public KwaiWebView webView;
    /**
     * Listeners installed through the JsPlugin setters; reset sets both to null, so their owners
     * must set them again after a reset.
     */
    public DataListener pageListener;
    public EventListener eventListener;
    public ResultCallback logger;
    public JsBridge(Context context, KwaiWebView webView) {
        this.context = context;
        this.webView = webView;
        paramCache = new HashMap<>();
    }


    /**
     * 每个插件自定义
     */
    @Override
    public Object getObject() {
        // Each call builds a new JsApi, but every instance is an inner object of this bridge and
        // shares its fields, so no state is duplicated per instance.
        return new JsApi();
    }

    /**
     * Unlike clearParams, this also drops both listeners; context, webView and logger are kept.
     */
    @Override
    public void reset() {
        if (paramCache != null) {
            paramCache.clear();
        }
        pageListener = null;
        eventListener = null;
    }

    @Override
    public void setClientLogger(ResultCallback logger) {
        this.logger = logger;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setDataListener(DataListener dataListener) {
        pageListener = dataListener;
    }

    @Override
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void clearParams() {
        if (paramCache != null) {
            paramCache.clear();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String getName() {
        return JsPluginHelper.getName(this);
    }

    /**
     * The event and its data travel in the handler's constructor, which is why invokeDeferred gets
     * null; the two dispatch methods differ only in the handler class used.
     */
    public void dispatchJsEvent(String event, Object data) {
        new EventDispatchHandler(this, context, webView, event, data).invokeDeferred(null);
    }

    public void dispatchJsEventDeferred(String event, Object data) {
        new DeferredEventDispatchHandler(this, context, webView, event, data).invokeDeferred(null);
    }

    // 供各 JsInvokeHandler 使用
    public static void sendErrorTo(JsBridge bridge, JsInvokeHandler handler, String callbackId, Throwable throwable) {
        bridge.sendError(handler, callbackId, throwable);
    }

    public static void ensureNetworkFor(JsBridge bridge, JsInvokeHandler handler, String callbackId) {
        bridge.ensureNetwork(handler, callbackId);
    }

    /**
     * Returns the bridge's own map, not a copy, so entries one handler adds stay visible to other
     * handlers until reset or clearParams.
     */
    public static HashMap<String, String> getParamCache(JsBridge bridge) {
        return bridge.paramCache;
    }

    public static void handleDownloadActionFor(JsBridge bridge, JsDownloadParams params, JsInvokeHandler handler) {
        bridge.handleDownloadAction(params, handler);
    }

    public static int getProgressPercentOf(JsBridge bridge, DownloadTask task) {
        return bridge.getProgressPercent(task);
    }

    /**
     * Each started download gets its own listener bound to the params and handler that requested
     * it, so every task's events stay tied to the request that started it.
     */
    private TaskDownloadListener createDownloadCallback(final JsDownloadParams params,final JsInvokeHandler handler) {
        return new DownloadProgressListener(this, handler, params);
    }

    /** 确保网络通畅. */
    private <T extends Serializable> void ensureNetwork(
            JsInvokeHandler<T> handler, String callbackId) {
        // With no connectivity the page callback first gets error 105 with a network-unavailable
        // message, then the IllegalStateException stops the calling handler; callers of
        // ensureNetworkFor must let it propagate or catch it.
        if (!NetworkUtil.isNetworkConnected(handler.getContext())) {
            handler.callJsFunction(callbackId, new JsErrorResult(105, "无法连接网络"));
            throw new IllegalStateException("network unavailable");
        }
    }


    /** 发送错误信息. */
    private <T extends Serializable> void sendError(
            JsInvokeHandler<T> handler, String callbackId, Throwable throwable) {
        // Maps a failure to an error code for the page callback. Retrofit HTTP errors become
        // negative codes offset by 200000: a 404 gives 404 * -1 - 200000 = -200404. The API
        // exception's mCode and the account error's result are passed through unchanged.
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            handler.callJsFunction(callbackId, new JsErrorResult(e.code() * -1 - 200000,
                    e.message()));
        } else if (throwable instanceof KwaiException) {
            KwaiException e = (KwaiException) throwable;
            handler.callJsFunction(callbackId, new JsErrorResult(e.mCode, e.mMessage));
        } else if (throwable instanceof LocalException) {
            // A cancel is reported as code 0 with an empty message; any other local failure uses
            // 412 with the exception's message.
            if (((LocalException) throwable).getType() == LocalException.Type.CANCEL) {
                handler.callJsFunction(callbackId, new JsErrorResult(0, ""));
            } else {
                handler.callJsFunction(callbackId, new JsErrorResult(412, throwable.getMessage()));
            }
        } else if (throwable instanceof AccountException) {
          handler.callJsFunction(callbackId, new JsErrorResult(((AccountException) throwable).result, throwable.getMessage()));
        } else {
            // Anything unrecognised, including a null throwable, which matches no instanceof test,
            // falls back to 412 with an empty message.
            handler.callJsFunction(callbackId, new JsErrorResult(412, ""));
        }
    }
    private void startDownload(JsDownloadParams params, JsInvokeHandler handler) {
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(params.url);
        if (params.notificaitonHidden) {
            request.setNotificationVisibility(0);
        } else {
            request.setNotificationVisibility(3);
        }
        // The task id returned by download() is the key the listener is attached to, so the
        // listener can only be added after the task exists.
        int taskId = DownloadManager.getInstance().download(request);
        DownloadManager.getInstance().addListeners(
                taskId, createDownloadCallback(params, handler));
    }

    private int getProgressPercent(DownloadTask task) {
        long finished = task.getSmallFileSoFarBytes();
        long total = task.getSmallFileTotalBytes();
        // Percent of the small-file byte counters, computed in float before truncation: 1 of 3
        // bytes gives 33.3, returned as 33. A zero total returns 0 instead of dividing by zero.
        return total == 0 ? 0 : (int) (finished * 100f / total);
    }

    private void handleDownloadAction(@androidx.annotation.NonNull JsDownloadParams params, JsInvokeHandler handler) {
        // START always creates a new task; every other action needs an existing task found by URL.
        if (params.action == JsDownloadParams.DownloadAction.START) {
            startDownload(params, handler);
        } else {
            Integer taskId = DownloadManager.getInstance().getIdByUrl(params.url);
            // A missing id and id 0 both count as no such task, and the page gets 412 with a
            // no-such-task message.
            if (taskId == null || taskId == 0) {
                handler.callJsFunction(params.callback, new JsErrorResult(412, "没有该下载任务"));
            } else {
                if (params.action == JsDownloadParams.DownloadAction.RESUME) {
                    DownloadManager.getInstance().resume(taskId);
                } else if (params.action == JsDownloadParams.DownloadAction.PAUSE) {
                    DownloadManager.getInstance().pause(taskId);
                } else {
                    DownloadManager.getInstance().cancel(taskId);
                }
                // Success is reported right after the manager call, for all three actions.
                handler.callJsFunction(params.callback, new JsSuccessResult());
            }
        }
    }

    public interface JsBridgeCallback {
        void onResult(EpisodeInfo info);

        void onError(Throwable throwable);
    }

    /**
     * The object exposed to page script. Each method builds a new handler per call and passes this
     * JsApi to it, so the handler can reach the bridge.
     */
    public class JsApi {
        /**
         * Handlers hold only the JsApi, so this field is their route to the bridge's context,
         * cache and helpers; ShareTextHandler reads bridge.context through it.
         */
        final JsBridge bridge = JsBridge.this;

        //client log
        @JavascriptInterface
        public void webviewLog(String data) {
              // WebView calls JavascriptInterface methods on its own background thread, not the
              // main thread, and a fresh handler is built on every call, so nothing is kept
              // between calls here.
              new ClientLogJsHandler(this, context, webView).invokeDeferred(data);
        }

        @JavascriptInterface
        public void finishLoading(String data) {
            new FinishLoadingHandler(this, context, webView).invokeDeferred(data);
        }


        @JavascriptInterface
        public void showWebDialog(String data) {
             new ShowDialogHandler(this, context, webView).invokeDeferred("");
        }

        ///////////////////////////////////////////////////////////////////////////
        // Player 相关
        ///////////////////////////////////////////////////////////////////////////

        /**
         * 执行播放器命令
         */
        @JavascriptInterface
        public void runPlayerCommand(String data){
           // Player commands use invoke rather than invokeDeferred, as do the playlist,
           // credential, installed-app, login, download, close, ordering, version, reward and
           // network-status calls.
           new PlayerCommandHandler(this, context, webView).invoke(data);
        }

        /**
         * 获取播放器状态
         */
        @JavascriptInterface
        public void getPlayerInfo(String data) {
            new PlayerInfoHandler(this, context, webView).invoke(data);
        }

        /**
         * 切换播放器模式
         */
        @JavascriptInterface
        public void switchPlayerMode(String data) {
            new SwitchPlayerModeJsHandler(this, context, webView).invoke(data);
        }

        @JavascriptInterface
        public void addMediaToPlaylist(String item) {
            new AddEpisodeHandler(this, context, webView).invoke(item);
        }

        @JavascriptInterface
        public void checkPlaylistContainsMedia(String item) {
            new CheckPlaylistHandler(this, context, webView).invoke(item);
        }

        @JavascriptInterface
        public void batchAddMediaToPlaylist(String item) {
            new AddEpisodesHandler(this, context, webView).invoke(item);
        }

        /**
         * 点击时间线
         */
        @JavascriptInterface
        public void clickTimeLine(String js) {
            new PlayByTimeHandler(this, context, webView).invokeDeferred(js);
        }

        /**
         * 打开标签页
         */
        @JavascriptInterface
        public void openTagPage(String data) {
            new OpenTagPageHandler(this, context, webView).invokeDeferred(data);
        }


        /**
         订阅通知
         */
        @JavascriptInterface
        public void addNotificationObserver(String event) {
            new TriggerEventByNameJsHandler(this, context, webView).invokeDeferred(event);
        }

        /**
         提供给前端主动trigger
         */
        @JavascriptInterface
        public void onTriggerEvent(String data) {
            new TriggerEventByTypeJsHandler(this, context, webView).invokeDeferred(data);
        }

        /**
         * 获取当前集的信息
         */
        @JavascriptInterface
        public void episodeInfo(String item) {
            // Logged before dispatch, so the raw argument is recorded even if the handler then
            // throws.
            SpaceShipLog.d(TAG, "episodeInfo -- " + item);
            new EpisodeDetailJsHandler(this, context, webView).invokeDeferred(item);
        }

        @JavascriptInterface
        public void toast(String item) {
            new ToastHandler(this, context, webView).invokeDeferred(item);
        }

        /**
         * 分享.
         */
        @JavascriptInterface
        public void shareContent(String item) {
            new ShareContentHandler(this, context, webView).invokeDeferred(item);
        }

        /**
         * 分享.
         * @param data {@link com.kuaishou.athena.common.webview.model.JsShareTextParam}
         */
        @JavascriptInterface
        public void shareText(final String data) {
            new ShareTextHandler(this, context, webView).invokeDeferred(data);
        }

        /**
         * 获取authCredential
         */
        @JavascriptInterface
        public void getAuthorizationCredential(String data) {
             new AuthCredentialJsHandler(this, context, webView).invoke(data);
        }

        /**
         * 以原生方式打开链接
         */
        @JavascriptInterface
        public void openURLInNewWebView(String data) {
             new OpenWebUrlHandler(this, context, webView).invokeDeferred(data);

        }

        /**
         * 检查是否已经安装了对应app
         */
        @JavascriptInterface
        public void hasInstalledApp(String data) {
             new AppInstalledJsHandler(this, context, webView).invoke(data);
        }

        /**
         * 检查登录态
         */
        @JavascriptInterface
        public void loginIfNeeded(String callback) {
            new LoginCheckHandler(this, context, webView).invoke(callback);
        }

        /**
         * 拉取数据
         */
        @JavascriptInterface
        public void requestDataByNative(String callback) {
              new NetworkRequestJsHandler(this, context, webView).invokeDeferred(callback);
        }

        /**
         * 启动下载
         */

        @JavascriptInterface
        public void download(String params) {
              new DownloadHandler(this, context, webView).invoke(params);
        }

        /**
         * 下载状态取得回调
         */
        @JavascriptInterface
        public void downloadProgress(String url) {
              new DownloadStateHandler(this, context, webView).invoke(url);
        }

        /**
         * 关闭H5页面
         */
        @JavascriptInterface
        public void close(String item) {
            new CloseActivityJsHandler(this, context, webView).invoke(item);
        }

        /**
         * 复制数据到剪贴板
         */

        @JavascriptInterface
        public void copyToBoard(String itme) {
             new CopyTextHandler(this, context, webView).invokeDeferred(itme);
        }

        /**
         * 获取数据
         */
        @JavascriptInterface
        public void getData(String callback) {
             new DataGetHandler(this, context, webView).invokeDeferred(callback);
        }

        /**
         * 生成顺序列表
         */
        @JavascriptInterface
        public void generateOrderlistByMedia(String params) {
            new GenerateOrderHandler(this, context, webView).invoke(params);
        }

        @JavascriptInterface
        public void installedAppVersion(String callback) {
             new AppVersionHandler(this, context, webView).invoke(callback);
        }

        @JavascriptInterface
        public void getReward(String callback) {
            new ActivityActionJsHandler(this, context, webView).invoke(callback);
         }

        @JavascriptInterface
        public void isNetworkConnected(String callback) {
            new NetworkStatusJsHandler(this, context, webView).invoke(callback);
        }

        /**
         * 触碰反馈
         */
        @JavascriptInterface
        public void generateHapticsFeedback(String inolved) {
            new VibrateHandler(this, context, webView).invokeDeferred("");
        }

        /**
         * 发送打点事件
         */
        @JavascriptInterface
        public void sendLog(String item) {
                  new LogJsHandler(this, context, webView).invokeDeferred(item);
        }

        /**
         * 将高度传递给原生
         */
        @JavascriptInterface
        public void getRealContentHeight(float height){
            // Unlike the other methods this takes a number: the height is rounded up and wrapped
            // in JSON, so 120.2 becomes {"contentHeight":121} for ContentHeightHandler.
            JsonObject result = new JsonObject();
            result.addProperty("contentHeight", (int)Math.ceil(height));
            new ContentHeightHandler(this, context, webView).invokeDeferred(result.toString());
        }

        String mapPlatform(int item) {
            switch (item) {
                case 1:
                    return "WECHAT";
                case 2:
                    return "TIMELINE";
                case 3:
                    return "QQ";
            }
            return null;
        }


        @JavascriptInterface
        public void requestDataForScanningQRCodeAuthorization(String jsonResult) {
            new ScanPostJsHandler(this, context, webView).invokeDeferred(jsonResult);
        }

        /**
         * 为Lottie注入动态字符串
         */
        @JavascriptInterface
        public void injectLottie(String jsonResult) {
            new LottieLoadHandler(this, context, webView).invokeDeferred(jsonResult);
        }

    }
}
