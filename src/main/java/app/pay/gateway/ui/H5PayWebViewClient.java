/*
 * WebView client for the H5 pay activity. SSL errors go to SslHelper together with the activity,
 * and every navigation goes to the activity's URL handlers instead of the WebView.
 */
package app.pay.gateway.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velbeno.gateway.pay.activity.GatewayH5PayActivity;

import app.sdk.pay.gateway.util.SslHelper;

public class H5PayWebViewClient extends WebViewClient {

    public final GatewayH5PayActivity mActivity;

    public H5PayWebViewClient(GatewayH5PayActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // An exception from SslHelper is printed and swallowed, so it does not leave the
            // WebView callback.
            SslHelper.handleSslError(mActivity, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The "wechat" provider gets its own handler; returning true keeps the WebView from
        // loading the URL itself.
        if (GatewayH5PayActivity.getPayProvider(mActivity).equals("wechat")) {
            GatewayH5PayActivity.handleWechatUrl(mActivity, view, url);
        } else {
            GatewayH5PayActivity.handleUrl(mActivity, view, url);
        }

        return true;
    }
}
