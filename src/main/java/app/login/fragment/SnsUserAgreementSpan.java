/*
 * Makes a text span open the user agreement page when tapped, at most once per second. It also
 * draws the span in a resource colour with no underline.
 */
package app.login.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kuaishou.athena.R;

import app.ViewUtils;
import app.util.Throttler;
import app.util2.ShortcutHelper;

import androidx.annotation.NonNull;

public class SnsUserAgreementSpan extends ClickableSpan {
    public final SnsLoginFragment fragment;
    // 忽略1秒内的重复点击
    public Throttler clickThrottle = new Throttler(1000L);

    public SnsUserAgreementSpan(SnsLoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // Taps that fall within 1000 ms of the previous one do not open the page again.
        if (!clickThrottle.isThrottled()) {
            if (fragment.getActivity() != null) {
                ViewUtils.hideKeyboard(fragment.getActivity());
            }
            ShortcutHelper.openUrl(fragment.getActivity(), "https://m.appsite.example/content/index.html?cid=useragreement&app=demo");
        }
        // These two calls run on every tap, even a throttled one, so the agreement view loses
        // focus and redraws after the click.
        SnsLoginFragment.agreementViewOf(fragment).clearFocus();
        SnsLoginFragment.agreementViewOf(fragment).invalidate();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Reads the colour from the fragment's resources, so the span must be drawn only while the
        // fragment is attached.
        ds.setColor(fragment.getResources().getColor(R.color.tng));
        ds.setUnderlineText(false);
    }
}
