/*
 * A ClickableSpan for the agreement text on a PhoneLoginFragment. A tap hides the keyboard and
 * opens a fixed agreement page through ShortcutHelper, but only when clickThrottle does not report
 * the tap as throttled. Every tap, throttled or not, then clears focus from the fragment's
 * userContract view and redraws it.
 */
package app.login.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.fragment.PhoneLoginFragment;

import app.ViewUtils;
import app.util.Throttler;
import app.util2.ResourceUtils;
import app.util2.ShortcutHelper;

public class AgreementSpan extends ClickableSpan {

    public final PhoneLoginFragment fragment;

    public Throttler clickThrottle = new Throttler(1000L);

    public AgreementSpan(PhoneLoginFragment phoneLoginFragment) {
        fragment = phoneLoginFragment;
    }

    @Override
    public void onClick(View widget) {
        if (!clickThrottle.isThrottled()) {
            ViewUtils.hideKeyboard(fragment.getActivity());
            ShortcutHelper.openUrl(fragment.getActivity(),
                    "https://m.lanfan.example/html/app/content/index.html?cid=useragreement&app=lanfan");
        }
        // Runs on every tap, so the contract view loses focus and repaints even when the page is
        // not opened.
        fragment.userContract.clearFocus();
        fragment.userContract.invalidate();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Replaces ClickableSpan's default link color and underline with a plain colored span.
        ds.setColor(ResourceUtils.getColor(R.color.tng));
        ds.setUnderlineText(false);
    }
}
