/*
 * Throttled click listener that finishes the given KwaiWebviewActivity on each click that
 * ThrottledClickListener lets through to doClick.
 */
package app.webview.jsbridge;

import android.view.View;

import com.kuaishou.athena.h5.kwai.KwaiWebviewActivity;

import app.ui.widget.ThrottledClickListener;

public class ActivityBackClickListener extends ThrottledClickListener {
    private final KwaiWebviewActivity activity;


    public ActivityBackClickListener(KwaiWebviewActivity activity) {
        super(false);
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.finish();
    }
}
