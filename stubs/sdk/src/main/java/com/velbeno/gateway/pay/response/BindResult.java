// Stand-in for the maker's gateway pay SDK (com.velbeno.gateway.pay.response.BindResult), which no registry serves:
// the outcome of binding a pay account.
package com.velbeno.gateway.pay.response;

import java.io.Serializable;

public class BindResult implements Serializable {
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;
    public static final int CANCEL = -1;

    public final int result;
    public final String msg;

    private BindResult(int result, String msg) {
        this.result = result;
        this.msg = msg;
    }

    public static BindResult success() {
        return new BindResult(SUCCESS, null);
    }

    public static BindResult fail(String msg) {
        return new BindResult(FAIL, msg);
    }

    public static BindResult cancel(String msg) {
        return new BindResult(CANCEL, msg);
    }
}
