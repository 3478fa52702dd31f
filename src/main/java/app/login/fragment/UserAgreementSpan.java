/*
 * Clickable span over the user agreement title. It opens the page through ShortcutHelper.openUrl,
 * unlike the carrier spans, which use WebViewActivity.
 */
package app.login.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.kuaishou.athena.R;

import app.util2.ResourceUtils;
import app.util2.ShortcutHelper;

// 点击 User Agreement （用户注册协议）前往对应 Url
public class UserAgreementSpan extends ClickableSpan {

    public final OneKeyLoginFragment fragment;

    public UserAgreementSpan(OneKeyLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String contractUrl = "https://m.portal.example/html/app/content/index.html?cid=useragreement&app=client";
        // A throttled click opens nothing, but the clearFocus and invalidate calls below run
        // either way.
        if (!OneKeyLoginFragment.getThrottle(fragment).isThrottled()) {
            ShortcutHelper.openUrl(fragment.getActivity(), contractUrl);
        }
        OneKeyLoginFragment.getUserContract(fragment).clearFocus();
        OneKeyLoginFragment.getUserContract(fragment).invalidate();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Drawn in the same resource color as the carrier links, without underline.
        ds.setColor(ResourceUtils.getColor(R.color.tng));
        ds.setUnderlineText(false);
    }
}
