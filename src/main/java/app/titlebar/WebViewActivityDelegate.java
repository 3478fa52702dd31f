/*
 * Carries out page-level actions for a web view activity. setPageMode parses button JSON and
 * forwards its page action to invokeJs. There "close" finishes the activity, leaving fullscreen
 * first if the stored position is "none", and "backOrClose" posts GoBackRunnable to the UI thread.
 * Any action taken while the page is still loading is first reported as a user cancel. The other
 * overrides start a new activity from a launch model, pass a launch model to LaunchConfigApplier,
 * set the slide behavior and open a system file chooser.
 */
package app.titlebar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RestrictTo;

import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.models.BehaviorParams;
import com.kwai.yoda.models.ButtonParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import app.middleware.util.UiThreadUtils;
import app.util4.GsonUtils;
import app.launch2.LaunchConfigApplier;
import app.yoda.launch.WindowUtils;
import app.yoda.logger.YodaEventLogger;
import yoda.manager.PageActionManager;

public class WebViewActivityDelegate extends PageActionManager {
    public YodaWebViewActivity mWebViewActivity;
    public YodaBaseWebView mWebView;

    public WebViewActivityDelegate(@NonNull final YodaWebViewActivity activity, YodaBaseWebView webView) {
        this.mWebViewActivity = activity;
        this.mWebView = webView;
    }

    public static YodaBaseWebView getWebView(WebViewActivityDelegate delegate) {
        return delegate.mWebView;
    }

    @Override
    public void setPageMode(final String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }

        ButtonParams buttonParams = GsonUtils.fromJson(params, ButtonParams.class);
        // Only a non-empty page action is dispatched, and invokeJs receives the whole JSON string,
        // not just the action.
        if (!TextUtils.isEmpty(buttonParams.mPageAction)) {
            invokeJs(buttonParams.mPageAction, params);
        }
    }

    @Override
    public void invokeJs(String jsName, String params) {
        // Reported for every action name, including unknown ones that reach the default case, with
        // status 0 and no message.
        if (mWebView != null && !mWebView.getPageLoadFinished()){
            YodaEventLogger.reportWebViewLoad(mWebView, ResultType.USER_CANCEL, 0,null);
        }

        switch(jsName){
            case "close" :
                if (mWebView != null && mWebView.getRunTimeState() != null
                        && "none".equals(mWebView.getRunTimeState().getStatusBarPosition())) {
                    // Same as in GoBackRunnable: the fullscreen set for position "none" is undone
                    // before finishing.
                    WindowUtils.setFullscreen(mWebViewActivity.getWindow(), false);
                }
                mWebViewActivity.finish();
                break;
            case "backOrClose" :
                // WebView history calls must happen on the UI thread, so the back-or-finish
                // decision runs there.
                UiThreadUtils.runOnUiThread(new GoBackRunnable(this));
                break;
            default :
                break;
        }
    }

    @Override
    public void launchPage(LaunchModel launchModel) {
        YodaWebViewActivity.startWebViewActivity(mWebViewActivity, launchModel);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public void updateLaunchModel(final LaunchModel launchModel) {
        LaunchConfigApplier.apply(launchModel);
    }

    @Override
    public void setSlideBehavior(@Nullable final String params) {
        // Null or empty params reset the behavior to "default"; otherwise the parsed behavior type
        // is passed on.
        if (!TextUtils.isEmpty(params)) {
            BehaviorParams behaviorParams = new Gson().fromJson(params, BehaviorParams.class);
            mWebViewActivity.setSlideBehavior(behaviorParams.mBehaviorType);
        } else {
            mWebViewActivity.setSlideBehavior("default");
        }
    }

    @Override
    public boolean handleSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }

    @Override
    public void openFileChooser(String acceptType, final boolean allowMultipleSelect,
                                final ValueCallback<Uri[]> filePathCallback,
                                final ValueCallback<Uri> fileSelectedCallback) {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits results to content that can be opened
        // as a stream, and acceptType becomes the MIME filter.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);
        // With no activity, nothing is launched and neither callback is ever answered.
        if(mWebViewActivity != null) {
            // The chooser's result comes back through the activity's result registry and answers
            // whichever callback was given, with null when nothing was picked.
            // allowMultipleSelect is not used here.
            mWebViewActivity.getActivityResultRegistry().register("file_chooser",
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        Uri uri = result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                                ? result.getData().getData() : null;
                        // When both callbacks are given, only filePathCallback receives the
                        // result.
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
                        } else if (fileSelectedCallback != null) {
                            fileSelectedCallback.onReceiveValue(uri);
                        }
                    }).launch(Intent.createChooser(intent, "File Chooser"));
        }
    }
}
