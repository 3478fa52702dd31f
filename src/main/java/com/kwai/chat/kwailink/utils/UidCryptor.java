package com.kwai.chat.kwailink.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a user id into bytes fit for a log line without showing the id itself (a SHA-256 digest).
 */
public final class UidCryptor {

    private UidCryptor() {
    }

    public static byte[] encrypt(String uid) {
        if (uid == null) {
            return new byte[0];
        }
        try {
            return MessageDigest.getInstance("SHA-256").digest(uid.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }

    public static byte[] encrypt(long uid) {
        return encrypt(String.valueOf(uid));
    }
}
