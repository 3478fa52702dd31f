package com.kuaishou.android.security.ku;

/**
 * RSA encryption with the SDK's server public key. The key ships inside the native security library, which is not
 * part of this build, so encryption fails with KSException 613 like a failed native call.
 */
public final class RsaUtil {

    private RsaUtil() {
    }

    public static byte[] encrypt(byte[] data) throws KSException {
        throw new KSException("no public key available", 613);
    }
}
