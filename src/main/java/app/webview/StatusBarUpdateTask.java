/*
 * Applies a web view activity's launch settings to its status bar. The task reads the activity's
 * LaunchModel, copies the top bar background colour and the status bar colour type into a
 * StatusBarParams, and hands it to the activity's status bar manager as JSON. It is a Runnable, so
 * the caller picks the thread it runs on.
 */
package app.webview;

import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.models.StatusBarParams;

import app.helper.StringUtils2;
import app.util4.GsonUtils;

public class StatusBarUpdateTask implements Runnable{
    public final YodaWebViewActivity activity;

    public StatusBarUpdateTask(YodaWebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // Any field not set below keeps the default that StatusBarParams gives it.
        StatusBarParams statusBarParams = new StatusBarParams();

        String topBarPosition = this.activity.mLaunchModel.getTopBarPosition();

        if (!StringUtils2.isEmpty(this.activity.mLaunchModel.getTopBarBgColor())) {
            String topBarBgColor = this.activity.mLaunchModel.getTopBarBgColor();
        }
        if (!StringUtils2.isEmpty(this.activity.mLaunchModel.getTopBarBorderColor())) {
            String topBarBorderColor = this.activity.mLaunchModel.getTopBarBorderColor();
        }

        if (!StringUtils2.isEmpty(this.activity.mLaunchModel.getStatusBarColorType())) {
            String statusBarColorType = this.activity.mLaunchModel.getStatusBarColorType();
        }

        // Both copies happen only for non-empty values, so an empty top bar colour leaves the
        // background unset rather than blank.
        if (!StringUtils2.isEmpty(this.activity.mLaunchModel.getTopBarBgColor())) {
            statusBarParams.mBackgroundColor = this.activity.mLaunchModel.getTopBarBgColor();
        }
        if (!StringUtils2.isEmpty(this.activity.mLaunchModel.getStatusBarColorType())) {
            statusBarParams.mTextColor = this.activity.mLaunchModel.getStatusBarColorType();
        }

        // GsonUtils turns the params into a JSON string, which is the form setStatusBarStyle
        // takes.
        this.activity.mStatusBarManager.setStatusBarStyle(GsonUtils.toJson(statusBarParams));

    }
}
