package com.kuaishou.android.security.ku.klog;

import com.kuaishou.android.security.ku.KSException;

/**
 * Callbacks the app hands to KSecurity.Initialize: the outcome of the SDK's start and the
 * report lines it asks the app to send.
 */
public interface KSecuritySdkILog {
    void onSecuriySuccess();

    void report(String key, String value);

    void onSeucrityError(KSException ksException);
}
