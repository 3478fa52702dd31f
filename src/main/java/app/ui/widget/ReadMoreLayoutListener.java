/*
 * One-shot global layout listener that computes the visible range of a ReadMoreTextView after
 * layout and then applies its text.
 */
package app.ui.widget;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.kuaishou.athena.widget.ReadMoreTextView;

public class ReadMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReadMoreTextView textView;

    public ReadMoreLayoutListener(ReadMoreTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = textView.getViewTreeObserver();
        // The listener removes itself only on API 16 and later, so it runs once there. On older
        // versions it stays registered and runs after every global layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            obs.removeOnGlobalLayoutListener(this);
        }

        ReadMoreTextView.callComputeVisibleRange(textView);
        ReadMoreTextView.callApplyText(textView);
    }
}
