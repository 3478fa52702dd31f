/*
 * Drives a WeChat login and reports the outcome to the starting activity. onCreate schedules a
 * WeChatAuthTimerTask. requestLogin sends a SendAuth request and registers its transaction with
 * ShareManager. onPause clears resumed2; a later onResume, while a response is still awaited, arms
 * a 3-second timeout that fails the login. Every failure path sets RESULT_CANCELED with
 * "exception" and "transaction" extras, and onDestroy always removes and completes the
 * transaction.
 */
package com.kuaishou.athena.sns.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.sns.SSOCancelException;
import com.kuaishou.athena.sns.SSOLoginFailedException;
import com.kuaishou.athena.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.IntentExtras;
import im.sdk.evmero.Analytics;
import app.login.share.ShareManager;
import app.sso.callback.WeChatAuthTimerTask;
import app.util2.RxUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class WeChatSSOActivity extends BaseActivity {
    public static final String TAG = "WechatSSO";
    public static final long TIMEOUT_MS = 3000L;

    public static final String ACCESS_TOKEN_URL =
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
    public static final String USER_INFO_URL =
            "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

    public Timer timer;
    public Disposable timeoutSubscription;
    public boolean awaitingResponse;
    /**
     * Starts true and is only cleared by onPause, so the timeout in onResume is armed only after
     * the activity has been paused at least once.
     */
    public boolean resumed2 = true;
    /**
     * Starts empty; its current value goes into every ShareManager call and result Intent.
     */
    public String transaction = "";

    public boolean suppressToast;

    public static final String SUPPRESS_TOAST_EXTRA = "suppressToast";

    public static boolean isResumed2(WeChatSSOActivity activity) {
        return activity.resumed2;
    }

    public static Timer getTimer(WeChatSSOActivity activity) {
        return activity.timer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.get().prepare();
        // Login work starts 500 ms later on the timer's own thread, not synchronously here.
        startLoginTimer();
        // Callers can pass the suppressToast extra to silence every failure toast; it defaults to
        // false.
        suppressToast = IntentExtras.getBooleanExtra(getIntent(), SUPPRESS_TOAST_EXTRA, false);
    }

    private void startLoginTimer() {
        timer = new Timer("wechat-login");
        timer.schedule(new WeChatAuthTimerTask(this), 500L);
    }

    public void finishWithException(final Exception e) {
        if (!suppressToast) {
            runOnUiThread(() -> {
                // IOException messages, such as those thrown by requestLogin, are shown verbatim;
                // any other exception gets a generic retry message.
                if (e instanceof IOException) {
                    ToastUtil.savePendingActivityToast(null, e.getMessage());
                } else {
                    ToastUtil.savePendingActivityToast(null, "登录失败，请再次尝试");
                }
            });
        }
        setResult(RESULT_CANCELED, new Intent().putExtra("exception", e)
                .putExtra("transaction", transaction));
        finish();
    }

    public void finishWithLoginFailure() {
        finishWithLoginFailed("");
    }

    @Override
    public void onDestroy() {
        // The pending timeout is disposed first so it cannot call finishWithFailure on a destroyed
        // activity.
        RxUtils.dispose(timeoutSubscription);
        super.onDestroy();
        ShareManager.onRequestRemoved(transaction, 1);
        ShareManager.completeTransaction(transaction);
    }

    @Override
    public void onPause() {
        super.onPause();
        ShareManager.onWechatSsoPause(transaction);
        resumed2 = false;

        RxUtils.dispose(timeoutSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        ShareManager.onWechatSsoActivityResume(transaction);
        // Example: the activity pauses (resumed2 becomes false), then resumes with
        // awaitingResponse true. A 3000 ms timer is armed. If awaitingResponse is still true and
        // the activity is resumed when it fires, the transaction is removed with status 0,
        // completed, and the login fails.
        if (awaitingResponse && !resumed2) {
            ShareManager.onWechatSsoResume(transaction);

            RxUtils.dispose(timeoutSubscription);
            timeoutSubscription = Observable.timer(TIMEOUT_MS, TimeUnit.MILLISECONDS).subscribe(l -> {
                if (awaitingResponse && isActivityResumed()) {
                    // still no response after the timeout: report failure
                    ShareManager.onRequestRemoved(transaction, 0);
                    ShareManager.completeTransaction(transaction);
                    finishWithFailure("no response from wechat");
                }
            });
        }
    }

    public void finishWithFailure(String errStr) {
        if (!suppressToast) {
            ToastUtil.savePendingActivityToast(null, getResources().getString(R.string.T_g));
        }
        // A null errStr yields SSOCancelException, and anything else yields
        // SSOLoginFailedException carrying the text. The toast is the same resource string either
        // way.
        setResult(RESULT_CANCELED,
                new Intent().putExtra("exception", (errStr == null ? new SSOCancelException() : new SSOLoginFailedException(errStr))).putExtra(
                        "transaction", transaction));
        finish();
    }


    public void finishWithLoginFailed(String msg) {
        if (!suppressToast) {
            // An empty or null message falls back to a generic failure toast, while the exception
            // still carries the original msg.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.savePendingActivityToast(null, msg);
            } else {
                ToastUtil.savePendingActivityToast(null, "登录失败");
            }
        }
        setResult(RESULT_CANCELED, new Intent().putExtra(
                "exception", new SSOLoginFailedException(msg)).putExtra(
                "transaction", transaction));
        finish();
    }

    public String requestLogin(ShareManager.WeChatResponseListener callback) throws IOException {
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            throw new IOException("未安装微信");
        }
        // 将该app注册到微信
        if (!api.registerApp("YOUR_WECHAT_APP_ID")) {
            throw new IOException("连接微信失败");
        }
        final SendAuth.Req req = new SendAuth.Req();

        // The timestamp makes the transaction id distinct per call; the same id is registered with
        // ShareManager and returned.
        req.transaction = "wx-login-" + System.currentTimeMillis();
        req.scope = "snsapi_userinfo";
        req.state = "spaceship_wechat_login";
        if (callback != null) {
            ShareManager.registerRequest(req.transaction, 0, "login", null, callback);
        }
        api.sendReq(req);
        return req.transaction;
    }
}
