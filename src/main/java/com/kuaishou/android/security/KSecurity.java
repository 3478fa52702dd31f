package com.kuaishou.android.security;

import android.content.Context;

import com.kuaishou.android.security.kfree.ISecurityDfpCallback;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.ku.klog.KSecuritySdkILog;
import com.kuaishou.android.security.matrix.Matrix2;
import com.kuaishou.android.security.matrix.MatrixConfig;

/**
 * Entry of the security SDK (request signing, body encryption, device fingerprint). Its work is
 * done by the SDK's native library, which this build does not have: every call reports that the
 * SDK is not available (KSException / onFailed), and callers take their fallback paths.
 */
public final class KSecurity {
    /** Error code of every call: the SDK's native part is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static final String NOT_AVAILABLE = "security sdk not available";

    private KSecurity() {
    }

    public static void Initialize(Context context, String appKey, String dfpToken, String productName,
            String deviceId, KSecuritySdkILog log) throws KSException {
        // The init parameters are kept for the SDK's readers (Matrix2.getConfig) even though the
        // native part is absent.
        Matrix2.Holder.INSTANCE.init(new MatrixConfig(context, (key, msg) -> log.report(key, msg)));
        throw new KSException(NOT_AVAILABLE, ERROR_NOT_AVAILABLE);
    }

    public static void getEGidByCallback(String productName, ISecurityDfpCallback callback) {
        if (callback != null) {
            callback.onFailed(ERROR_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    public static String atlasSign(String input) throws KSException {
        throw new KSException(NOT_AVAILABLE, ERROR_NOT_AVAILABLE);
    }

    public static byte[] atlasEncrypt(byte[] data) throws KSException {
        throw new KSException(NOT_AVAILABLE, ERROR_NOT_AVAILABLE);
    }

    public static byte[] atlasDecrypt(byte[] data) throws KSException {
        throw new KSException(NOT_AVAILABLE, ERROR_NOT_AVAILABLE);
    }
}
