package app.pay.api;

import android.app.Activity;

import app.pay.callback.PayStatusListener;
import app.pay.callback.WebPayCallback;

import com.kwai.sdk.pay.api.parmas.JsVerifyRealNameInfoParams;

import androidx.annotation.Nullable;

/**
 * Provides apis for webview.
 */
public interface PayBridge {

    /**
     * 实名鉴权
     */
    void verifyRealName(Activity activity
            , String accountNo
            , String orderId
            , JsVerifyRealNameInfoParams.InputData inputData
            , PayStatusListener listener);

    /**
     * 支付状态查询
     */
    void queryPayStatus(Activity activity
            , String type
            , @Nullable WebPayCallback callback);
}
