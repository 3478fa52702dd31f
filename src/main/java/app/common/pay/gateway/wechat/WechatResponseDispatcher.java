package app.common.pay.gateway.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.pay.gateway.callback.AuthCallback;
import app.sdk.pay.gateway.model.AuthResponse;

/**
 * Hands WeChat authorization answers to the pay gateway callback that asked for them (by the request's
 * transaction); answers nobody waits for are dropped.
 */
public final class WechatResponseDispatcher {

    private static final Map<String, AuthCallback> CALLBACKS = new ConcurrentHashMap<>();

    private WechatResponseDispatcher() {
    }

    public static void register(String transaction, AuthCallback callback) {
        CALLBACKS.put(transaction, callback);
    }

    public static void dispatch(BaseResp resp) {
        if (resp == null || resp.transaction == null) {
            return;
        }
        AuthCallback callback = CALLBACKS.remove(resp.transaction);
        if (callback == null) {
            return;
        }
        String state = resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).state : null;
        String code = resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code : null;
        callback.onAuthResult(0, state, code, new AuthResponse(resp.errCode, resp.errStr, resp));
    }
}
