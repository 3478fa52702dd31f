// Stand-in for the Huawei HMS push SDK (not served by any registry). HMS is not on this host: the
// services report themselves missing and nothing connects.
package com.huawei.hms.api;

/** Why a client could not connect. */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
