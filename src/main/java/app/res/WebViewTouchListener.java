/*
 * Stateless singleton that passes each touch to KwaiWebView.handleTouchFocus, then returns false
 * so the view still handles the event itself.
 */
package app.res;

import android.view.MotionEvent;
import android.view.View;

import com.velbeno.drabelia.webview.KwaiWebView;

public final class WebViewTouchListener implements View.OnTouchListener {

    public static final WebViewTouchListener INSTANCE = new WebViewTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        KwaiWebView.handleTouchFocus(v, event);
        return false;
    }

    private WebViewTouchListener() {
    }

}
