/*
 * Shows a web page inside a swipe-back activity and connects it to app events and audio playback.
 * onCreate reads the swipe, title, immersive and loading options from intent extras and from the
 * data URI's query parameters. It then either hands a non-http URI to an external VIEW intent, or
 * wires up logging and loads the URL, calling the overridable hooks onPrepare, initViews,
 * initData, onLoadData and shouldLoadUrl in a fixed order. Main-thread event-bus handlers and the
 * nested PlayerListener turn app events and player callbacks into JS bridge events, with payloads
 * serialized by Gson. LaunchBuilder builds the launch intent, and onDestroy tears down the web
 * view, bridge, logger and player listener.
 */
package com.kuaishou.athena.common.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import com.google.gson.JsonObject;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;
import com.kuaishou.athena.common.webview.model.JsAudioParams;
import com.kuaishou.athena.widget.TitleBar;
import com.kuaishou.athena.widget.refresh.RefreshLayout;
import com.kuaishou.athena.widget.refresh.RefreshLayout2;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.IntentExtras;
import app.ViewUtils;
import app.main.AppPrefs;
import app.core.main.event.model.AccountChangedEvent;
import i.t.e.k.model.IntentInfo;
import i.t.e.c.p.model.UnReadMessageHolder;
import i.t.e.k.model.UserEvents;
import app.audio.player.AudioTask;
import app.player.callback.AudioPlayerListener;
import app.audio.player2.PlayerManager;
import app.audio.model.OrderParams;
import app.swipe.SwipeLayoutHelper;
import app.util2.GsonHolder;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;
import app.feed.jsbridge.JsBridge;
import app.feed.jsbridge.PlayerRegisterListener;
import app.feed.jsbridge.RefreshListener;
import app.feed.jsbridge.StopRefreshTask;
import app.feed.jsbridge.WebViewLogger;
import app.webview.jsbridge.model.DataResult;
import app.util.ThreadUtils;
import app.util.marker.TypeMarker;
import app.log2.SpaceShipLog;
import im.sdk.evmero.Analytics;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle callbacks, the ThreadMode.MAIN bus handlers and the stop-refresh task posted to
 * ThreadUtils.mainHandler all run on the main thread.
 */
@TypeMarker
public class WebViewActivity extends SwipeBackBaseActivity {
    // ==================== 核心成员变量 ====================
    public DefaultWebView mWebView;                    // WebView组件
    public WebViewLogger logger;                  // WebView日志记录器
    public TitleBar titleBar;                     // 标题栏
    public RefreshLayout2 refreshLayout;          // 刷新布局
    public View loadingView;                      // 加载视图
    public String currentUrl;                     // 当前加载的URL
    /**
     * putData removes a key when given null, so the map never stores null values, and getData
     * returns null both for absent and for cleared keys.
     */
    public Map<String, Object> data = new HashMap<>();  // 生命周期数据存储
    /**
     * The same instance is both posted and removed, which lets removeCallbacks in
     * triggerPullToRefreshFeedback and onDestroy cancel a pending run.
     */
    public Runnable stopRefreshRunnable = new StopRefreshTask(WebViewActivity.this);  // 停止刷新任务
    
    // ==================== 状态控制变量 ====================
    public boolean refreshPending;                    // 是否等待刷新
    /**
     * Both swipe flags are settled in onCreate before super.onCreate and are reported through
     * usesSwipeBack and isFullScreenSwipe.
     */
    public boolean swipeBackEnabled = true;           // 滑动返回是否启用
    public boolean fullSwipeEnabled = false;          // 全屏滑动是否启用
    public View root;                                 // 根视图
    /**
     * -1 means not yet captured; the first insets dispatch stores the top inset, and later
     * dispatches reuse that value even if the real inset changes.
     */
    public int insetTop = -1;                         // 顶部系统窗口内边距
    /**
     * Set through setPlayerListener; onDestroy removes this exact instance from
     * PlayerManager.currentPlayer.
     */
    public PlayerListener playerListener;             // 播放器监听器
    
    // ==================== 常量定义 ====================
    public static final String extraHideTitle = "extra_hide_title";           // 隐藏标题栏Intent key
    public static final String extraImmersion = "extra_immersion";            // 沉浸式Intent key
    public static final String extraSwipeBack = "extra_swipeback";            // 滑动返回Intent key
    public static final String extraNavBack = "extra_nav_back";               // 导航返回Intent key
    /**
     * When this extra is true, the web view's default progress is used instead of loadingView.
     */
    public static final String thirdPartLoadingKey = "KEY_THIRDPART_LOADING"; // 三方加载Intent key
    
    // ==================== 下拉刷新相关配置 ====================
    public final RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);  // 刷新监听器

    // ==================== 生命周期方法 ====================
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 解析Intent参数，设置滑动返回模式
        swipeBackEnabled = IntentExtras.getBooleanExtra(getIntent(), extraSwipeBack, true);
        // The swipe flags are resolved before super.onCreate, so usesSwipeBack and
        // isFullScreenSwipe already return their final values if the base class calls them during
        // its own onCreate.
        Uri data = getIntent().getData();
        if (data != null) {
            // A parsed mode of -1 turns swipe-back off even when the extra asked for it, and 1
            // turns on full-screen swipe. Any other result keeps the extra's value.
            int swipeMode = SwipeLayoutHelper.parseMode(data.getQueryParameter("swipe"));
            if (swipeMode == -1) {
                // 滑动模式为-1，禁用滑动返回
                swipeBackEnabled = false;
            } else if (swipeMode == 1) {
                // 滑动模式为1，启用全屏滑动
                this.fullSwipeEnabled = true;
            }
        }
        super.onCreate(savedInstanceState);
        // Subclasses can swap the layout through getLayoutId, but the ids looked up below (root,
        // title_bar, loading_view, webview, refresh_layout) are expected in it.
        setContentView(getLayoutId());

        // Without a data URI the activity finishes right after inflating, before any hook runs or
        // any view is looked up.
        if (data == null) {
            finish();
            return;
        }

        // 检查__navBtnStyle参数
        Uri uri = Uri.parse(getIntentUrl());
        // Only the exact value close swaps in the close icon; a missing parameter or any other
        // value keeps the default nav icon.
        String navBtnStyle = uri.getQueryParameter("__navBtnStyle");
        boolean navBackEnable = TextUtils.equals(navBtnStyle, "close");

        // 解析Intent参数
        boolean hideTitle = IntentExtras.getBooleanExtra(getIntent(), extraHideTitle, true);
        // Immersion is on if the extra says so or if the URL has immersive equal to exactly 1; a
        // value such as true does not count.
        boolean immersion = IntentExtras.getBooleanExtra(getIntent(), extraImmersion, false)
                || "1".equals(data.getQueryParameter("immersive"));
        boolean thirdPartLoading = IntentExtras.getBooleanExtra(getIntent(), thirdPartLoadingKey, false);

        // onPrepare runs after the layout is inflated but before the status bar, title bar and web
        // view are set up.
        onPrepare();

        // 检查titlebar参数
        if (hideTitle) {
            // titlebar defaults to true, and getBooleanQueryParameter treats only false or 0 as
            // false. With the builder's default hideTitle of true, a URL without titlebar
            // therefore still shows the title bar, while titlebar=0 keeps it hidden.
            boolean showTitle = data.getBooleanQueryParameter("titlebar", true);
            if (showTitle) {
                hideTitle = false;
            }
        }

        // 设置状态栏
        if (immersion) {
            setupStatusBar();
        } else if (hideTitle) {
            setupStatusBar();
        } else {
            setupStatusBar();
        }

        // 设置根视图
        root = findViewById(R.id.root);
        if (root != null) {
            boolean finalImmersion = immersion;
            boolean finalHideTitle = hideTitle;
            // Insets are changed only when the page is not immersive and the title bar is hidden.
            // The root is then padded by the status-bar inset and the insets are consumed so
            // children do not apply them again; otherwise they pass through unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(root, (OnApplyWindowInsetsListener) (view, insets) -> {
                if (insetTop == -1) {
                    insetTop = insets.getSystemWindowInsetTop();
                }
                if (!finalImmersion && finalHideTitle) {
                    view.setPadding(view.getPaddingLeft(), WebViewActivity.this.insetTop, view.getPaddingRight(), view.getPaddingBottom());
                    insets = insets.consumeSystemWindowInsets();
                }
                return insets;
            });
        }

        // 设置标题栏
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        if (navBackEnable && titleBar != null) {
            titleBar.setNavIcon(R.drawable.nav_btn_close);
        }
        if (titleBar != null) {
            // Back navigation goes through the page's history first, and only an empty history
            // falls through to onBackPressed.
            titleBar.setNavIconClickListener(v -> {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    onBackPressed();
                }
            });
        }

        // 隐藏标题栏
        if (hideTitle && titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }

        // 设置加载视图
        loadingView = findViewById(R.id.loading_view);
        // initViews runs before the null check below, so a subclass override must cope with a null
        // mWebView when the layout has no webview.
        mWebView = (DefaultWebView) findViewById(R.id.webview);

        initViews();

        if (mWebView == null) {
            finish();
            return;
        }

        // 设置进度视图
        if (!thirdPartLoading) {
            // With the app's own loading view, the web view's built-in progress is turned off so
            // the two are not shown together.
            mWebView.setDefaultProgressShown(false);
            mWebView.setProgressView(loadingView);
        } else {
            mWebView.setDefaultProgressShown(true);
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        // 处理非HTTP协议的URL
        String schemeType = data.getScheme();
        // Any scheme not starting with http, which covers both http and https, is forwarded as a
        // browsable VIEW intent and this activity finishes without loading anything.
        if (schemeType != null && !schemeType.startsWith("http")) {
            if (TextUtils.isEmpty(data.getQueryParameter("pageType"))) {
                // Only the local data is rebuilt, so only the forwarded intent sees the added
                // pageType; a pageType already in the URI is kept.
                data = data.buildUpon().appendQueryParameter("pageType", Analytics.get().getPageType()).build();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(data);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            ShortcutHelper.startActivity(this, intent, null);
            finish();
            return;
        }

        // 设置WebView
        String urlStr = data.toString();
        // When logging is on, the same logger is shared by the bridge, the host and the web view
        // client, and the start of the load is logged before initData, onLoadData and loadUrl run.
        if (!shouldSkipLogger()) {
            this.logger = new WebViewLogger(mWebView);
            if (mWebView.getJsBridge() != null) {
                mWebView.getJsBridge().setClientLogger(logger);
            }
            if (mWebView.getHost() != null) {
                mWebView.getHost().setClientLogger(logger);
            }
            mWebView.setWebviewClientLogger(logger);
            this.logger.setUrl(urlStr);
            this.logger.logStartLoad();
        }

        initData();
        // Hook order is initData, then onLoadData, then loadUrl if shouldLoadUrl allows it, so
        // both hooks run before navigation starts.
        onLoadData();

        if (shouldLoadUrl()) {
            mWebView.loadUrl(urlStr);
        }

        // currentUrl is recorded even when shouldLoadUrl returned false.
        currentUrl = urlStr;
        refreshLayout = (RefreshLayout2) findViewById(R.id.refresh_layout);
        // Pull-to-refresh starts disabled; refreshListener is attached only by
        // setRefreshEnabled(true).
        setRefreshEnabled(false);
        // Binds after loading starts; onDestroy clears this listener again by setting it to null.
        bindJsBridgeListener();
    }

    public void onPrepare() {
        // 预留方法，子类可重写
    }

    /**
     * Base layout; an override must still provide the view ids that onCreate looks up.
     */
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    public void initViews() {
        // 预留方法，子类可重写
    }

    public void initData() {
        // 预留方法，子类可重写
    }

    /**
     * Returning false lets a subclass load content itself in initData or onLoadData; currentUrl is
     * still set to the intent URL.
     */
    public boolean shouldLoadUrl() {
        return true;
    }

    /**
     * Returning true leaves logger null, and onDestroy then skips logger.close.
     */
    public boolean shouldSkipLogger() {
        return false;
    }

    public void onLoadData() {
        // 预留方法，子类可重写
    }

    @Override
    public void onDestroy() {
        // Teardown order matters: loading stops, child views and the client are cleared, the
        // bridge is unhooked, and the view is detached from its parent before destroy. Any
        // Throwable is swallowed, and finally makes sure super.onDestroy always runs.
        try {
            // 清理WebView资源
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                mWebView.setWebViewClient(null);

                // 清理JsBridge
                if (mWebView.getJsBridge() instanceof JsBridge) {
                    // Clearing the listener and the bridge parameters drops the
                    // PlayerRegisterListener that holds this activity.
                    mWebView.getJsBridge().setEventListener(null);
                    ((JsBridge) mWebView.getJsBridge()).clearParams();
                }

                // 停止Cookie同步
                if (mWebView.getHost() != null && !mWebView.getHost().isDefaultHost()) {
                    // Cookie sync is stopped only for a non-default host.
                    CookieSyncManager.getInstance().stopSync();
                }

                // The web view is taken out of the view tree before destroy() is called on it.
                ViewParent parent = mWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mWebView);
                }

                mWebView.setPageLoadingListener(null);
                mWebView.destroy();
                mWebView = null;
            }

            // 清理Handler消息
            ThreadUtils.mainHandler.removeCallbacks(stopRefreshRunnable);

            // 关闭日志记录
            if (logger != null) {
                logger.close();
            }

            // 移除播放器监听
            if (playerListener != null) {
                // Removal needs the same instance that setPlayerListener stored.
                PlayerManager.currentPlayer.removeListener(playerListener);
            }

            // 停止播放
            if (PlayerManager.currentPlayer.isPlaying() && PlayerManager.currentType == 10012) {
                // Playback stops only when something is playing and currentType is 10012; the
                // switch to player type 10011 after it runs in every case.
                PlayerManager.currentPlayer.stop();
            }

            // 切换播放器类型
            PlayerManager.switchPlayer(10011);

        } catch (Throwable throwable) {
            // 忽略异常
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public void onResume() {
        // viewDidAppear is sent on every resume, deferred, and its data object holds the intent
        // URL under url.
        super.onResume();
        if (mWebView.getJsBridge() != null && (mWebView.getJsBridge() instanceof JsBridge)) {
            if (refreshPending) {
                ((JsBridge) mWebView.getJsBridge()).dispatchJsEvent("listenPageRefresh", null);
            }

            DataResult dataResult = new DataResult();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("url", getIntentUrl());
            dataResult.data = jsonObject;
            ((JsBridge) mWebView.getJsBridge()).dispatchJsEventDeferred("webView.viewDidAppear", GsonHolder.instance.gson.toJson(dataResult));
        }
    }

    // ==================== 工具方法 ====================
    public void reload() {
        mWebView.reload();
    }

    public void setupStatusBar() {
        // Color 0 is fully transparent, so content can draw behind the status bar.
        StatusBarUtil.setColor(this, 0, null);
        StatusBarUtil.applyStyle(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is shown in the title bar as well as set on the activity, when the layout has
        // a title bar.
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public boolean isFullScreenSwipe() {
        return fullSwipeEnabled;
    }

    @Override
    public boolean usesSwipeBack() {
        return swipeBackEnabled;
    }

    public String getIntentUrl() {
        // Returns null when the intent has no data URI; onCreate reaches its parse of this value
        // only after checking that the data URI exists.
        return getIntent().getData() == null ? null : getIntent().getData().toString();
    }

    // ==================== 事件处理方法 ====================
    public boolean isRefreshEnabled() {
        return true;
    }

    private void setRefreshEnabled(boolean enabled) {
        // A no-op when the layout has no refresh_layout. Disabling does not detach the listener or
        // turn off nested scrolling.
        if (refreshLayout == null) {
            return;
        }
        if (enabled) {
            refreshLayout.setEnabled(true);
            refreshLayout.setNestedScrollingEnabled(true);
            refreshLayout.setOnRefreshListener(refreshListener);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    private void bindJsBridgeListener() {
        // Without a bridge no listener is set, so PlayerRegisterListener is never created.
        if (mWebView.getJsBridge() == null) {
            return;
        }
        mWebView.getJsBridge().setEventListener(new PlayerRegisterListener(WebViewActivity.this));
    }
    /**
     * 触发下拉刷新反馈
     */
    public void triggerPullToRefreshFeedback() {
        // The page gets listenPagePullToRefresh and the device vibrates for 100 ms. The stop task
        // is removed before being posted again, so repeated pulls push back one deadline instead
        // of stacking: a pull at 0 s and another at 3 s stop refreshing once, at 8 s.
        if (mWebView != null && mWebView.getJsBridge() != null && (mWebView.getJsBridge() instanceof JsBridge)) {
            ((JsBridge) mWebView.getJsBridge()).dispatchJsEvent("listenPagePullToRefresh", null);
        }
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);

        // 停止刷新任务 5 秒后执行

        ThreadUtils.mainHandler.removeCallbacks(stopRefreshRunnable);
        ThreadUtils.mainHandler.postDelayed(stopRefreshRunnable, 5000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTask(OrderParams.ItemCoverHolder itemCoverHolder) {
        // The payload is a DataResult whose data is an object with itemId, sent as the deferred
        // event playlist.AddTask.
        DataResult data = new DataResult();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("itemId", itemCoverHolder.itemId);
        data.data = jsonObject;
        ((JsBridge) mWebView.getJsBridge()).dispatchJsEventDeferred("playlist.AddTask", GsonHolder.instance.gson.toJson(data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveTask(OrderParams.ItemTargetHolder itemTargetHolder) {
        // Same shape as onAddTask, sent as playlist.removeTask with the removed item's id.
        DataResult data = new DataResult();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("itemId", itemTargetHolder.itemId);
        data.data = jsonObject;
        ((JsBridge) mWebView.getJsBridge()).dispatchJsEventDeferred("playlist.removeTask", GsonHolder.instance.gson.toJson(data));
    }

    /**
     * Any account change sends loginStatusDidChange with an empty payload string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChange(AccountChangedEvent event) {
        ((JsBridge) mWebView.getJsBridge()).dispatchJsEventDeferred("account.loginStatusDidChange", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntentInfo.TypeExtra typeExtra) {
        // The event name comes from typeExtra.mType and its data from mExtra, so this can forward
        // any named event to the page; an empty type is dropped.
        if (typeExtra != null && !TextUtils.isEmpty(typeExtra.mType) && (mWebView.getJsBridge() instanceof JsBridge)) {
            DataResult data = new DataResult();
            data.data = typeExtra.mExtra;
            ((JsBridge) mWebView.getJsBridge()).dispatchJsEvent(typeExtra.mType, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnReadMessageHolder messageEvent) {
        // Forwarded only while the user is logged in, with an empty success result as payload.
        if (KwaiApp.ME.isLogin() && (mWebView.getJsBridge() instanceof JsBridge)) {
            ((JsBridge) mWebView.getJsBridge()).dispatchJsEvent("listenSignalMessage", new JsSuccessResult());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChange(UserEvents.UserFollowState userFollowState) {
        // status is 1 when the user is now followed and 0 when not, together with the user's id as
        // uid.
        if (userFollowState.user != null && (mWebView.getJsBridge() instanceof JsBridge)) {
            DataResult data = new DataResult();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("uid", userFollowState.user.getId());
            jsonObject.addProperty("status", Integer.valueOf(userFollowState.followed ? 1 : 0));
            data.data = jsonObject;
            ((JsBridge) mWebView.getJsBridge()).dispatchJsEvent("listenUserFollowChange", data);
        }
    }

    // ==================== 静态工厂方法 ====================
    public static void launch(Context context, String url, boolean hideTitle, boolean immersion) {
        // swipeBack is not set here, so it keeps the builder default of true.
        new LaunchBuilder(context, url)
                .setHideTitle(hideTitle)
                .setImmersive(immersion)
                .start();
    }

    public static void launchWithSwipeBack(Context context, String url, boolean hideTitle) {
        // Same as launch with immersion off; swipe-back stays at its default of true.
        launch(context, url, hideTitle, false);
    }

    public static void open(Context context, String url) {
        // Opens with the title-hide extra set to true and no immersion; the title bar still shows
        // unless the URL has titlebar set to false or 0.
        launch(context, url, true, false);
    }

    public static Intent buildIntent(Context context, String url, boolean hideTitle, boolean immersion) {
        // Returns null when url is empty, the same as LaunchBuilder.buildIntent.
        return new LaunchBuilder(context, url)
                .setHideTitle(hideTitle)
                .setImmersive(immersion)
                .buildIntent();
    }

    public static LaunchBuilder newBuilder(Context context, String url) {
        return new LaunchBuilder(context, url);
    }

    // ==================== 数据存储方法 ====================
    @Nullable
    public Object getData(String key) {
        return data.get(key);
    }

    public void putData(String key, @Nullable Object value) {
        // null means delete, so putData(key, null) and a key that was never set read back the same
        // through getData.
        if (value == null) {
            data.remove(key);
        } else {
            data.put(key, value);
        }
    }

    public KwaiWebView getWebView() {
        return mWebView;
    }

    public PlayerListener getPlayerListener() {
        return playerListener;
    }

    public void setPlayerListener(PlayerListener listener) {
        playerListener = listener;
    }

    // ==================== 内部类 ====================
    public static class PlayerListener extends AudioPlayerListener {
        /**
         * Every callback is turned into a deferred JS bridge event on this web view.
         */
        public DefaultWebView webView;

        public PlayerListener(DefaultWebView webView) {
            this.webView = webView;
        }

        /**
         * 通知JavaScript
         */
        private void notifyJs(@NonNull String eventType, String status, @NonNull long playbackTime) {
            // The item id is taken from PlayerManager.currentPlayer at the time of the callback
            // and is left unset when there is no current item or play info. If the bridge is not a
            // JsBridge, which includes null, the event is logged as an error and dropped.
            AudioTask audioTask = PlayerManager.currentPlayer.getCurrentItem();
            JsAudioParams params = new JsAudioParams();
            JsAudioParams.EpisodeParam episodeParam = new JsAudioParams.EpisodeParam();
            if (audioTask != null && audioTask.playInfo != null) {
                episodeParam.itemId = audioTask.playInfo.itemId;
            }
            params.episode = episodeParam;
            params.status = status;
            params.playbackTime = playbackTime;

            if (webView.getJsBridge() == null || !(webView.getJsBridge() instanceof JsBridge)) {
                SpaceShipLog.e("mPlayManagerListener", "getJsBridge is null");
                return;
            }

            String json = GsonHolder.instance.gson.toJson(params);
            // The event name and JSON are logged at debug level before dispatch.
            SpaceShipLog.d("mPlayManagerListener", eventType + "   notifyJs i:   " + json);
            ((JsBridge) webView.getJsBridge()).dispatchJsEventDeferred(eventType, json);
        }

        @Override
        public void onPrepared() {
            // Reports ready with a playback time of 0.
            notifyJs("player.status", "ready", 0);
        }

        @Override
        public void onError() {
            notifyJs("player.status", "failed", 0);
        }

        @Override
        public void onBufferingUpdate(int percent) {
            // Reports loading whatever the buffering percent is.
            notifyJs("player.status", "loading", 0);
        }

        @Override
        public void onSourceChanged(boolean isplay, Uri uri) {
            // Reports playing or paused according to isplay, with the player's current position as
            // the playback time.
            notifyJs("player.status", isplay ? "playing" : "paused", PlayerManager.currentPlayer.getCurrentPosition());
        }

        @Override
        public void onPlaybackStart() {
            // Playback start is reported as preparing, not playing.
            notifyJs("player.status", "preparing", 0);
        }

        @Override
        public void onPause() {
            notifyJs("player.status", "paused", PlayerManager.currentPlayer.getCurrentPosition());
        }

        @Override
        public void onProgress(float progress, long duration, long size) {
            // Sends the duration argument as playbackTime with an empty status; progress and size
            // are not passed on.
            notifyJs("player.playbackTime", "", duration);
        }

        @Override
        public void onItemChanged(AudioTask curAudioTask, AudioTask preAudioTask) {
            // Any item change is reported as player.playToEnd with status failed and a time of 0.
            notifyJs("player.playToEnd", "failed", 0);
        }
    }
    /**
     * Defaults: title hidden, not immersive, swipe-back on.
     */
    public static class LaunchBuilder {
        public Context context;
        public String url;
        public boolean hideTitle = true;
        public boolean immersive = false;
        public boolean swipeBack = true;

        public LaunchBuilder(@NonNull Context context, @NonNull String url) {
            this.context = context;
            this.url = url;
        }

        public LaunchBuilder setHideTitle(boolean hideTitle) {
            this.hideTitle = hideTitle;
            return this;
        }

        public LaunchBuilder setSwipeBack(boolean swipeBack) {
            this.swipeBack = swipeBack;
            return this;
        }

        public LaunchBuilder setImmersive(boolean immersive) {
            this.immersive = immersive;
            return this;
        }

        public Intent buildIntent() {
            // A null or empty url gives a null intent, and start() then does nothing.
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            // For a non-http URL the component is cleared, so the system resolves the intent by
            // action, category and data instead of opening this activity directly.
            if (!url.startsWith("http")) {
                intent.setComponent(null);
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
            }
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(KwaiApp.theApp);
            // tstmp gets a new random value on every build, and statusbar carries the status bar
            // height converted with ViewUtils.px2dip.
            Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("tstmp", String.valueOf(ThreadUtils.random()))
                    .appendQueryParameter("statusbar", String.valueOf(ViewUtils.px2dip(KwaiApp.theApp, statusBarHeight))).build();
            // A web_ver already in the URL wins; the cached resource version is appended only when
            // the URL has none and the stored version is non-empty.
            if (TextUtils.isEmpty(uri.getQueryParameter("web_ver")) && !TextUtils.isEmpty(AppPrefs.getResCacheVersion())) {
                uri = uri.buildUpon().appendQueryParameter("web_ver", AppPrefs.getResCacheVersion()).build();
            }
            intent.setData(uri);
            intent.putExtra(extraHideTitle, hideTitle);
            intent.putExtra(extraImmersion, immersive);
            intent.putExtra(extraSwipeBack, swipeBack);
            return intent;
        }

        public void start() {
            Intent intent = buildIntent();
            if (intent != null) {
                // Started only when an intent was built.
                ShortcutHelper.startActivity(context, intent, null);
            }
        }
    }
}
