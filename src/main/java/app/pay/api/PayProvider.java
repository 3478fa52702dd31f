/*
 * Payment gateway contract: isAvailable reports whether the channel can be used with a Context,
 * and startPay launches payment for an account from an Activity with a request code and redirect
 * scheme. PayChannelCodes holds "00" for success and "01" for cancel.
 */
package app.pay.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 支付网关定义.
 */
public interface PayProvider {

    boolean isAvailable(Context ctx);

    /**
     * 拉起支付
     */
    void startPay(Activity activity
            , int requestCode
            , @NonNull String accountNo
            , String redirectScheme);

    @Retention(RetentionPolicy.SOURCE)
    @interface PayChannelCodes {
        String CODE_SUCCESS = "00";
        String CODE_CANCEL = "01";
    }
}
