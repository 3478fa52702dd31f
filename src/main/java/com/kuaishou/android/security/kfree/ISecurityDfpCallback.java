package com.kuaishou.android.security.kfree;

/**
 * Answer of KSecurity.getEGidByCallback: the device fingerprint token, or why there is none.
 */
public interface ISecurityDfpCallback {
    void onFailed(int errorCode, String errorMsg);

    void onSuccess(String dfpToken);
}
