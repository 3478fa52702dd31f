/*
 * Callback for web payment flows: it reports failures by error code, relays typed messages with a
 * URL and asks the host to show a payment WebView.
 */
package app.pay.callback;

import android.app.Activity;
import android.webkit.WebView;

public interface WebPayCallback {

    /**
     * 失败回调
     *
     * @param errorCode 错误码
     */
    void onFailed(int errorCode);

    void onMessage(String type, String url);

    void showPayWebView(Activity activity, WebView webView
            , String sorceUrl, String eventId);

}
