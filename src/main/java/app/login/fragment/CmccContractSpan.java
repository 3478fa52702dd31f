/*
 * Clickable span for the TYPE_CM agreement in the one-key consent text, opening it through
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

// 点击“中国移动认证服务协议”前往对应的Url
public class CmccContractSpan extends ClickableSpan {

    public final OneKeyLoginFragment fragment;


    public CmccContractSpan(OneKeyLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String contractUrl = "https://wap.cmpassport.com/resources/html/contract.html";
        // The throttler is shared with every other contract span. A blocked launch still reaches
        // the focus clearing and redraw below.
        if (!OneKeyLoginFragment.getThrottle(fragment).isThrottled()) {
            WebViewActivity.launch(fragment.getActivity(), contractUrl, false, false);
        }
        OneKeyLoginFragment.getUserContract(fragment).clearFocus();
        OneKeyLoginFragment.getUserContract(fragment).invalidate();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Overrides the default ClickableSpan look with a resource color and no underline.
        ds.setColor(ResourceUtils.getColor(R.color.tng));
        ds.setUnderlineText(false);
    }

}
