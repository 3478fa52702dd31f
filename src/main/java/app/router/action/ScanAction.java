/*
 * Starts a QR scan from the front activity, and on success opens a non-empty result in the web
 * view. Both outcomes answer null, because any screen is started here rather than returned, and
 * the answer comes only from the scan callbacks.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.utils.ToastUtil;

import app.functional.ValueCallback2;
import app.log2.SpaceShipLog;
import app.qrcode.QrScanner;

public class ScanAction implements UriAction {

    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        QrScanner.get().start(KwaiApp.getCurrentActivity(), new QrScanner.ScanCallback() {

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                // A scan error shows its message and still ends routing with null.
                callback.accept(null);
            }

            @Override
            public void onSuccess(String result) {
                SpaceShipLog.d("qrcode", result);
                // An empty result opens nothing but still answers null below.
                if (!TextUtils.isEmpty(result)) {
                    WebViewActivity.open(KwaiApp.getCurrentActivity(), result);
                }
                callback.accept(null);
            }
        });
    }
}
