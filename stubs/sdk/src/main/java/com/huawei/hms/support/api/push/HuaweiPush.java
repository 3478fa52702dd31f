// Stand-in for the Huawei HMS push SDK (not served by any registry). HMS is not on this host: the
// services report themselves missing and nothing connects.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiPush {
    public static final Api<Object> PUSH_API = new Api<>("HuaweiPush.API");
    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();

    /** The answer of a token request. */
    public static class TokenResp {
        private final int retCode;
        private final String token;

        public TokenResp(int retCode, String token) {
            this.retCode = retCode;
            this.token = token;
        }

        public int getRetCode() {
            return retCode;
        }

        public String getToken() {
            return token;
        }
    }

    public static class TokenResult {
        private final TokenResp tokenRes;

        public TokenResult(TokenResp tokenRes) {
            this.tokenRes = tokenRes;
        }

        public TokenResp getTokenRes() {
            return tokenRes;
        }
    }

    public interface ResultCallback<R> {
        void onResult(R result);
    }

    public static class PendingResult<R> {
        private final R result;

        PendingResult(R result) {
            this.result = result;
        }

        public void setResultCallback(ResultCallback<R> callback) {
            callback.onResult(result);
        }
    }

    public static class HuaweiPushApi {
        /** No HMS: the answer carries error code 907135000 (client not connected) and no token. */
        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>(new TokenResult(new TokenResp(907135000, null)));
        }
    }
}
