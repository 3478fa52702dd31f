package com.kwai.chat.components.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of files (the Content-MD5 header of IM file uploads).
 */
public final class MD5Utils {

    private MD5Utils() {}

    /** The raw MD5 digest (16 bytes) of the file at {@code path}. */
    public static byte[] getFileMD5Digest(String path) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        }
        return digest.digest();
    }
}
