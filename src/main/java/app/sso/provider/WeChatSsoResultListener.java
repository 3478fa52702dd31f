/*
 * Turns WeChatSSOActivity's result into the outcome of WeChatSsoProvider.authorize. RESULT_OK
 * emits the "code" extra, or fails with FAIL when it is absent. Other results are split by their
 * "exception" extra. None means an implicit cancel, an SSOCancelException an explicit cancel, and
 * anything else a FAIL carrying the exception's message. The last two also attach the
 * "transaction" extra as an argument.
 */
package app.sso.provider;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.sns.SSOCancelException;

import app.activity.result.ActivityResultListener;
import app.helper.StringUtils2;

import io.reactivex.ObservableEmitter;

public class WeChatSsoResultListener implements ActivityResultListener {
    public final WeChatSsoProvider provider;
    public final ObservableEmitter<String> emitter;

    public WeChatSsoResultListener(WeChatSsoProvider provider, ObservableEmitter<String> emitter) {
        this.provider = provider;
        this.emitter = emitter;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 登录授权被成功处理
            String code = data == null ? null : data.getStringExtra("code");
            if (code == null) {
                LocalException e = new LocalException(LocalException.Type.FAIL,
                        "empty authentication code");
                emitter.onError(e);
            } else {
                emitter.onNext(code);
            }
        } else if (data == null || !data.hasExtra("exception")) {
            // resultCode != Activity.RESULT_OK，且未带异常信息
            emitter.onError(new LocalException(LocalException.Type.CANCEL, "user canceled implicitly"));
        } else {
            // resultCode != Activity.RESULT_OK，且带有异常信息
            Exception exception = (Exception) data.getSerializableExtra("exception");
            // getStringExtra returns null when the extra is absent, so transaction may be attached
            // as null.
            String transaction = data.getStringExtra("transaction");
            // For example, an SSOCancelException with transaction "t1" fails with CANCEL "user
            // canceled explicitly" and argument transaction="t1". Any other exception fails with
            // FAIL, using its message passed through StringUtils2.orDefault with a fixed fallback
            // text.
            if (exception instanceof SSOCancelException) {
                // 用户取消以微信的方式进行单点登录。
                emitter.onError(new LocalException(LocalException.Type.CANCEL, "user canceled explicitly")
                        .setArguments("transaction", transaction));
            } else {
                // 用户在微信侧登录失败。
                emitter.onError(new LocalException(LocalException.Type.FAIL,
                        StringUtils2.orDefault(exception.getMessage(), "登录失败，请再次尝试"))
                        .setArguments("transaction", transaction));
            }
        }
    }
}
