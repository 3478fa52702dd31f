/*
 * Applies a status bar style received as JSON. setStatusBarStyle parses it into StatusBarParams
 * and applies background color, text color and position, in that order. Text color and position
 * are saved in the web view's runtime state, where later calls read them back, and "default"
 * values fall back to the web view's launch model. Position "none" makes the window fullscreen and
 * hides the status bar view; while it is stored, a text color is only recorded, not applied.
 */
package app.titlebar;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.models.StatusBarParams;

import app.yoda.launch.WindowUtils;
import app.util4.ColorUtils;
import app.util4.GsonUtils;
import app.util4.UiUtils;
import yoda.manager.StatusBarManager;

public class StatusBarController implements StatusBarManager {

    public Activity mActivity;
    public View statusBarView;
    public YodaBaseWebView mWebView;

    public StatusBarController(Activity activity, View statusBarView) {
        this.mActivity = activity;
        this.statusBarView = statusBarView;
        // Every apply method uses mWebView without a null check, so the activity layout must
        // contain web_view.
        mWebView = activity.findViewById(R.id.web_view);
    }

    // 退出全屏后恢复状态栏文字颜色
    private void applyLightStatusBarFlags() {
        // This is an equality test, not a bit test: it acts only when FULLSCREEN is the sole flag
        // set. It then switches to layout-fullscreen and reapplies the stored text color.
        if (mActivity.getWindow().getDecorView().getSystemUiVisibility() == View.SYSTEM_UI_FLAG_FULLSCREEN) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (mWebView.getRunTimeState() != null){
                applyTextColor(mWebView.getRunTimeState().getStatusBarTextColor());
            }
        }
    }

    private void applyBackgroundColor(String color)  {
        // "default" takes the launch model's color. Other values apply only if ColorUtils accepts
        // them as hex, so empty or malformed colors leave the background unchanged.
        if (TextUtils.equals(color, "default")) {
            if (mWebView.getLaunchModel() != null) {
                statusBarView.setBackgroundColor(Color.parseColor(mWebView.getLaunchModel().getStatusBarBgColor()));
            }
        } else {
            if (!TextUtils.isEmpty(color) && ColorUtils.isHexColor(color)) {
                statusBarView.setBackgroundColor(Color.parseColor(color));
            }
        }
    }

    private void applyStatusBarPosition(String color) {
        if (TextUtils.isEmpty(color)){
            return;
        }
        
        // Stored before the switch, so the text color reapplied through applyLightStatusBarFlags
        // no longer sees "none".
        if (mWebView.getRunTimeState() != null) {
            mWebView.getRunTimeState().setStatusBarPosition(color);
        }

        switch (color) {
            case "default":
                applyLightStatusBarFlags();
                statusBarView.setVisibility(View.VISIBLE);
                WindowUtils.setFullscreen(mActivity.getWindow(), false);
                break;
            case "fixed":
                applyLightStatusBarFlags();
                statusBarView.setVisibility(View.GONE);
                WindowUtils.setFullscreen(mActivity.getWindow(), false);
                break;
            case "none":
                WindowUtils.setFullscreen(mActivity.getWindow(), true);
                statusBarView.setVisibility(View.GONE);
                break;
            // An unknown position is still saved to the runtime state above, but it changes no
            // views.
            default:
        }
    }

    private void applyTextColor(String color) {
        // A stored position of "none" sends the call to the else branch, which only records light
        // or dark.
        if (!TextUtils.isEmpty(color) && (mWebView.getRunTimeState() == null || !TextUtils.equals(mWebView.getRunTimeState().getStatusBarPosition(), "none"))) {
            String mode = color;
            switch (color) {
                case "default":
                    if (mWebView.getLaunchModel() != null) {
                        mode = mWebView.getLaunchModel().getStatusBarColorType();
                        // Recurses once with the launch model's type; this check stops endless
                        // recursion when that type is also "default".
                        if (!TextUtils.equals(mode, "default")) {
                            applyTextColor(mode);
                        }
                    }
                    break;
                case "light":
                    if (mWebView.getRunTimeState() != null) {
                        mWebView.getRunTimeState().setStatusBarTextColor("light");
                    }
                    UiUtils.setStatusBarStyle(mActivity, Color.WHITE, false);
                    break;
                case "dark":
                    if (mWebView.getRunTimeState() != null) {
                        mWebView.getRunTimeState().setStatusBarTextColor("dark");
                    }
                    UiUtils.setStatusBarStyle(mActivity, Color.WHITE, true);
                    break;
                default:
            }
        } else {
            if ("light".equals(color) || "dark".equals(color)){
                if (mWebView.getRunTimeState() != null) {
                    mWebView.getRunTimeState().setStatusBarTextColor(color);
                }
            }
        }
    }

    @Override
    public void setStatusBarStyle(String params) {
        StatusBarParams statusBarParams = GsonUtils.fromJson(params, StatusBarParams.class);
        applyBackgroundColor(statusBarParams.mBackgroundColor);
        // Text color runs before position. Example: with "none" stored, a style with dark text and
        // position default first only records dark. The position switch then reapplies dark,
        // provided the decor flags are exactly fullscreen.
        applyTextColor(statusBarParams.mTextColor);
        applyStatusBarPosition(statusBarParams.mPosition);
    }
}
