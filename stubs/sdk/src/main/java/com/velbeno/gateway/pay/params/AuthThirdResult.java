// Stand-in for the maker's gateway pay SDK (com.velbeno.gateway.pay.params.AuthThirdResult), which no registry
// serves: the outcome of a third-party authorization.
package com.velbeno.gateway.pay.params;

import java.io.Serializable;

public class AuthThirdResult implements Serializable {
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;
    public static final int CANCEL = -1;

    public final int result;
    public final String code;
    public final String msg;

    private AuthThirdResult(int result, String code, String msg) {
        this.result = result;
        this.code = code;
        this.msg = msg;
    }

    public static AuthThirdResult success(String code, String authCode) {
        return new AuthThirdResult(SUCCESS, code, authCode);
    }

    public static AuthThirdResult fail(String code, String msg) {
        return new AuthThirdResult(FAIL, code, msg);
    }

    public static AuthThirdResult cancel(String code, String msg) {
        return new AuthThirdResult(CANCEL, code, msg);
    }
}
