/*
 * Clickable span for the TYPE_CT agreement in the one-key consent text, opening it through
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

//点击“天翼账号服务协议”前往对应的Url
public class TelecomContractSpan extends ClickableSpan {

    public final OneKeyLoginFragment fragment;

    public TelecomContractSpan(OneKeyLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String contractUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=E_189&hidetop=true&returnUrl=";
        // The fragment's throttler, shared with the other contract spans, can skip the launch, but
        // the consent text still loses focus and redraws.
        if (!OneKeyLoginFragment.getThrottle(fragment).isThrottled()) {
            WebViewActivity.launch(fragment.getActivity(), contractUrl, false, false);
        }
        OneKeyLoginFragment.getUserContract(fragment).clearFocus();
        OneKeyLoginFragment.getUserContract(fragment).invalidate();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Replaces ClickableSpan's default link styling with a resource color and no underline.
        ds.setColor(ResourceUtils.getColor(R.color.tng));
        ds.setUnderlineText(false);
    }
}
