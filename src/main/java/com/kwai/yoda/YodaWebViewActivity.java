/*
 * Hosts a YodaWebView page in an activity. A LaunchModel is read from the intent and passed
 * through an interceptor chain. The result then drives the title bar, status bar, swipe-back and
 * background setup, and is bound to the page. The activity is both the view's client provider and
 * its manager provider, and builds a new controller over a view from its layout on each manager
 * getter call. Lifecycle callbacks forward resume and pause to the web view and report page
 * events, and the back key follows a behavior stored in the view's runtime state.
 */
package com.kwai.yoda;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.interfaces.IYodaWebViewActivity;
import com.kwai.yoda.model.HybridPackageInfo;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.models.ButtonParams;
import com.kwai.yoda.models.PageStyleParams;
import com.kwai.yoda.slide.SwipeBackLayout;

import app.AppContextHolder;
import com.kwai.chat.components.utils.StringUtils;
import app.webview.StatusBarUpdateTask;
import app.webview.bridge.LaunchOptionsParser;
import app.webview.bridge.BridgeChromeClient;
import app.webview.bridge.BridgeWebViewClient;
import app.sdk.yoda.event.PageLoadTracker;
import app.hybrid.HybridSecurityPolicyChecker;
import yoda.interceptor.BizIdInterceptor;
import yoda.interceptor.InterceptorChain;
import yoda.interceptor.SchemeInterceptor;
import yoda.interceptor.UrlParamsInterceptor;
import yoda.interceptor.UrlValidInterceptor;
import yoda.manager.ManagerDispatcher;
import yoda.manager.PageActionManager;
import yoda.manager.StatusBarManager;
import yoda.manager.TitleBarManager;
import yoda.manager.ViewComponentManager;
import app.titlebar.WebViewActivityDelegate;
import app.titlebar.StatusBarController;
import app.titlebar.TopBarController;
import app.titlebar.ErrorView;
import app.util4.ColorUtils;
import app.util4.GsonUtils;
import app.util4.JsonUtils;
import app.util4.UiUtils;
import app.sdk.yoda.widget.ContentViewHelper;

import java.io.File;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class YodaWebViewActivity extends AppCompatActivity implements IYodaWebViewActivity {

    /**
     * Null when the intent carries no "model" extra, otherwise whatever the interceptor chain
     * returns; a null result finishes the activity in onCreate.
     */
    public LaunchModel mLaunchModel;

    /**
     * Starts true and is refreshed in onStart, which runs before onResume, so onResume can tell a
     * page resume from an app returning to the foreground.
     */
    public boolean isForeground = true;

    public SwipeBackLayout mSwipeBackLayout;

    public TitleBarManager mTitleBarManager;

    public StatusBarManager mStatusBarManager;

    public YodaBaseWebView mWebView;

    /**
     * The model travels as a Serializable extra under "model", which onCreate reads back.
     * FLAG_ACTIVITY_NEW_TASK allows launching from a context that is not an activity.
     */
    public static void startWebViewActivity(Context context, LaunchModel launchModel) {
        Intent intent = new Intent(context, YodaWebViewActivity.class);
        intent.putExtra("model", launchModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (this.getIntent() != null && this.getIntent().getSerializableExtra("model") != null) {
            mLaunchModel = (LaunchModel) this.getIntent().getSerializableExtra("model");
        }
        // The chain runs even when no model was found, and each interceptor gets this activity
        // along with the model.
        mLaunchModel = new InterceptorChain()
                .addInterceptor(new SchemeInterceptor())
                .addInterceptor(new BizIdInterceptor())
                .addInterceptor(new UrlParamsInterceptor())
                .addInterceptor(new UrlValidInterceptor())
                .process(mLaunchModel, this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initWebView, because generateWebView looks up
        // R.id.web_view in it.
        setContentView(getLayoutResId());
        try {
            View mContentView = findViewById(android.R.id.content);
            // Any exception while wrapping the content view is printed and ignored, so page setup
            // continues.
            new ContentViewHelper(mContentView);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs before the null-model check, so the view is wired up even when the activity is
        // about to finish.
        initWebView();
        if (mLaunchModel == null) {
            finish();
            return;
        }

        mTitleBarManager = getTitleBarManager();
        mStatusBarManager = getStatusBarManager();

        // The swipe layout must exist before handleLaunchModel, because setSlideBehavior
        // dereferences it.
        mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.bindActivity(this);

        initStatusPlace();
        handleLaunchModel(mLaunchModel);

        checkHybridPackage();
        // 将启动参数带入到Webview中去
        LaunchOptionsParser.bindLaunchModel(mWebView, mLaunchModel);
        UiUtils.setStatusBarStyle(this, 0, true);
        // 初始化默认的关闭键
        if (mTitleBarManager != null) {
            // Builds the default left button: a back icon whose page action "backOrClose" matches
            // the webview-namespace handler registered in YodaWebView.
            ButtonParams mButtonParams = new ButtonParams();
            mButtonParams.mButtonId = ButtonParams.PositionId.LEFT1;
            mButtonParams.mImage = ButtonParams.Icon.BACK.mValue;
            mButtonParams.mRole = "left1_close";
            mButtonParams.mPageAction = "backOrClose";
            mButtonParams.mViewType = "imageView";

            String titleButton = GsonUtils.toJson(mButtonParams);
            try {
                // Records the button's JSON in the view's runtime state under the LEFT1 position.
                // A parse failure is only printed, and the title bar is still updated below.
                mWebView.getRunTimeState().addTitleButtonInfoMap(ButtonParams.PositionId.LEFT1.mValue, new JSONObject(titleButton));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mTitleBarManager.onTitleBarUpdate(titleButton, mWebView);
            if (mStatusBarManager != null && mTitleBarManager.getTitleBarView() != null) {
                // The status bar update is posted to the title bar view, so it runs on the UI
                // thread after onCreate has returned.
                mTitleBarManager.getTitleBarView().post(new StatusBarUpdateTask(this));
            }
        }
    }

    private void initStatusPlace() {
        // 设置状态栏占位的高度
        View statusPlaceHoderView = findViewById(R.id.status_place_holder);
        if (statusPlaceHoderView != null) {
            LinearLayout.LayoutParams mLinearLayout = (LinearLayout.LayoutParams) statusPlaceHoderView.getLayoutParams();
            mLinearLayout.height = UiUtils.getStatusBarHeight(this);
            statusPlaceHoderView.setLayoutParams(mLinearLayout);
        }
    }

    /**
     * complexToFloat returns the dimension's number in its declared unit, not pixels, and the cast
     * truncates it. Example: a 48.5dp value yields 48.
     */
    public int getTitleBarHeight() {
        TypedValue mTypedValue = new TypedValue();
        getResources().getValue(R.dimen.title_bar_height, mTypedValue, true);
        return (int) TypedValue.complexToFloat(mTypedValue.data);
    }

    /**
     * Wires the view to this activity as client provider, activity and manager provider; the
     * launch model handed to it may still be null at this point.
     */
    private void initWebView() {
        mWebView = generateWebView();
        mWebView.setClientProvider(this);
        mWebView.attachToWebViewActivity(this);
        mWebView.setManagerProvider(this);
        mWebView.setLaunchModel(mLaunchModel);
        mWebView.setSecurityPolicyChecker(new HybridSecurityPolicyChecker());
        if (mLaunchModel != null && ColorUtils.isHexColor(mLaunchModel.getWebViewBgColor())) {
            mWebView.setBackgroundColor(Color.parseColor(mLaunchModel.getWebViewBgColor()));
        }
        // 在UA中加入标题栏的高度
        StringBuilder mStringBuffer = new StringBuilder(" ");
        mStringBuffer.append("TitleHT").append("/").append(getTitleBarHeight());
        if (mWebView.getSettings() != null) {
            mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + mStringBuffer.toString());
        }

    }

    /**
     * Returns early when the model lists no hybrid ids or no packages are known. For each known
     * package whose id is in the model's set and whose load type is 3, it calls loadPackage to
     * load that package into "<filesDir>/<hyId>".
     */
    private void checkHybridPackage() {
        if (mLaunchModel == null
                || mLaunchModel.getHyIdSet() == null
                || mLaunchModel.getHyIdSet().size() == 0) {
            return;
        }
        if (HybridManagerImpl.getInstance().getPackageMap().size() == 0) {
            return;
        }
        Collection<HybridPackageInfo> mHybridPackageInfo = HybridManagerImpl.getInstance().getPackageMap().values();
        for (HybridPackageInfo mHybridPackageInfoItem : mHybridPackageInfo) {
            if (mHybridPackageInfoItem != null && mLaunchModel.getHyIdSet().contains(mHybridPackageInfoItem.mHyId)) {
                if (mHybridPackageInfoItem.mLoadType == 3) {
                    String savePath = AppContextHolder.get().getContext().getFilesDir().getAbsolutePath() + File.separator + mHybridPackageInfoItem.mHyId;
                    HybridManagerImpl.getInstance().loadPackage(mHybridPackageInfoItem.mHyId, mHybridPackageInfoItem.mPackageUrl, false, mHybridPackageInfoItem.mChecksum, savePath, null);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is resumed after the activity, and the event type depends on whether onStart
        // saw the app in the foreground.
        mWebView.onResume();
        PageLoadTracker.getInstance().sendEvent(mWebView, "resume", String.format("{'type': '%s'}",
                isForeground ? "pageResume" : "appResume"));
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause handling.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        isForeground = YodaBridge.get().isForeground();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike onResume, the pause event reads the foreground state live from YodaBridge rather
        // than from the cached field.
        PageLoadTracker.getInstance().sendEvent(mWebView,
                "pause", JsonUtils.format("{'type': '%s'}",
                        YodaBridge.get().isForeground() ? "pagePause" : "appPause"));
    }



    @Override
    public void onBackPressed() {
        // Without runtime state the back key does nothing. Otherwise the behavior is first
        // reported as an event; "none" consumes the key, and any other value is invoked as a
        // JavaScript call by name. "close" additionally runs the dispatcher's default back
        // handling.
        if (mWebView.getRunTimeState() == null) {
            return;
        }
        String physicalBackBehavior = mWebView.getRunTimeState().getPhysicalBackBehavior();
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("behavior", physicalBackBehavior);
            PageLoadTracker.getInstance().sendEvent(mWebView, "physical-back-button", mJSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if ("none".equals(physicalBackBehavior)) {
            return;
        } else {
            ManagerDispatcher.invokeJs(mWebView, physicalBackBehavior, JsonUtils.EMPTY_STRING);
            if ("close".equals(physicalBackBehavior)) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The view is destroyed before the activity's own teardown, and the field is cleared
            // to drop the reference.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zeros turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.activity_yoda_web_view;
    }

    @Override
    public PageActionManager getPageActionManager() {
        // Each manager getter returns a new object. onCreate caches the title and status managers,
        // but the web view, which forwards through this provider, receives a new instance on every
        // call.
        return new WebViewActivityDelegate(this, mWebView);
    }

    @Override
    public StatusBarManager getStatusBarManager() {
        return new StatusBarController(this, findViewById(R.id.status_place_holder));
    }

    @Override
    public TitleBarManager getTitleBarManager() {
        return new TopBarController(findViewById(R.id.title_bar), mWebView);
    }

    @Override
    public ViewComponentManager getViewComponentManager() {
        return new ErrorView(findViewById(R.id.component_container));
    }

    @Override
    public YodaBaseWebView getWebView() {
        return mWebView;
    }

    @Override
    public BridgeChromeClient getWebChromeClient() {
        // Returning null for both clients makes YodaWebView create its default bridge clients.
        return null;
    }

    @Override
    public BridgeWebViewClient getWebViewClient() {
        return null;
    }

    public YodaBaseWebView generateWebView() {
        // Returns the view declared in the layout; this is public and not final, so a subclass can
        // override it.
        return findViewById(R.id.web_view);
    }

    /**
     * 进行启动Yoda的UI承载页的UI配置
     */
    public void handleLaunchModel(LaunchModel launchModel) {
        // Does nothing without a title bar manager or a model. The title and color are serialized
        // and passed to resetTitleBar, and the page style (position, colors, status bar type) is
        // passed to setTitle. Empty strings leave the matching fields unset.
        if (mTitleBarManager == null || launchModel == null) {
            return;
        }

        // 对滑动返回的行为进行处理
        setSlideBehavior(launchModel.getSlideBackBehavior());
        // 对TopBar进行更新
        // 1. title title文字set内容
        // 2. titleColor 标题内容的颜色
        ButtonParams mButtonParams = new ButtonParams();
        mButtonParams.mTitle = launchModel.getTitle();
        if (!StringUtils.isEmpty(launchModel.getTitleColor())) {
            mButtonParams.mTextColor = launchModel.getTitleColor();
        }
        String titleJson = GsonUtils.toJson(mButtonParams);
        mTitleBarManager.resetTitleBar(titleJson, mWebView);

        // 对TopBar进行更新 更新pageStyle
        PageStyleParams mPageStyleParams = new PageStyleParams();
        mPageStyleParams.mPosition = launchModel.getTopBarPosition();
        if (!StringUtils.isEmpty(launchModel.getTopBarBgColor())) {
            mPageStyleParams.mBackgroundColor = launchModel.getTopBarBgColor();
        }

        if (!StringUtils.isEmpty(launchModel.getTopBarBorderColor())) {
            mPageStyleParams.mBorderBottomColor = launchModel.getTopBarBorderColor();
        }

        if (!StringUtils.isEmpty(launchModel.getStatusBarColorType())) {
            mPageStyleParams.mStatusBarColorType = launchModel.getStatusBarColorType();
        }
        String pageStyleJson = GsonUtils.toJson(mPageStyleParams);
        mTitleBarManager.setTitle(pageStyleJson);

        // 处理webview的背景色
        if (ColorUtils.isHexColor(launchModel.getWebViewBgColor())) {
            mWebView.setBackgroundColor(Color.parseColor(launchModel.getWebViewBgColor()));
        } else if (!StringUtils.isEmpty(launchModel.getWebViewBgColor())) {
            mWebView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setSlideBehavior(String behavior) {
        // Empty input is ignored; "none" disables swipe-back, "default" enables it, and any other
        // value leaves the current setting as it was.
        if (StringUtils.isEmpty(behavior)) {
            return;
        }
        switch (behavior) {
            case "none":
                mSwipeBackLayout.setSwipeBackEnable(false);
                break;
            case "default":
                mSwipeBackLayout.setSwipeBackEnable(true);
                break;
        }
    }

}
