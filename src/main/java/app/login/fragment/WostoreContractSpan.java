/*
 * Clickable span for the TYPE_CU terms in the one-key consent text, opening them through
 * WebViewActivity.launch.
 */
package app.login.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.kuaishou.athena.R;
import com.kuaishou.athena.common.webview.WebViewActivity;

import app.util2.ResourceUtils;

// 点击“联通统一认证服务条款” 前往对应的的Url
public class WostoreContractSpan extends ClickableSpan {

    public final OneKeyLoginFragment fragment;

    public WostoreContractSpan(OneKeyLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View widget) {

        String contractUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        // The launch is skipped while the shared throttler blocks it. Dropping focus and redrawing
        // the consent text happen regardless.
        if (!OneKeyLoginFragment.getThrottle(fragment).isThrottled()) {
            WebViewActivity.launch(fragment.getActivity(), contractUrl, false, false);
        }
        OneKeyLoginFragment.getUserContract(fragment).clearFocus();
        OneKeyLoginFragment.getUserContract(fragment).invalidate();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Color and no underline match the other consent links, overriding ClickableSpan's default
        // look.
        ds.setColor(ResourceUtils.getColor(R.color.tng));
        ds.setUnderlineText(false);
    }
}
