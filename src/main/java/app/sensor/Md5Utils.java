/*
 * Produces a 16-character lowercase hex prefix of the MD5 digest of a string's UTF-8 bytes. It
 * returns "KWE_N" for empty or null input and "KWE_PE" if hashing throws. Unlike
 * HashUtils.md5Short, it does not pass "KWE"-prefixed values through.
 */
package app.sensor;

import android.text.TextUtils;

import java.security.MessageDigest;

public class Md5Utils {

    public static final int NIBBLE_MASK = 0xF;
    public static final int HEX_LENGTH = 16;
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5Hex(String data) {
        if (TextUtils.isEmpty(data)) {
            return "KWE_N";
        }
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(data.getBytes("utf-8"));
            byte[] md = mdInst.digest();
            return toHex(md);
        } catch (Throwable e) {
            return "KWE_PE";
        }
    }

    public static String toHex(byte[] buf) {
        final int len = buf.length;
        final StringBuilder result = new StringBuilder(2 * len);
        for (int i = 0; i < len; i++) {
            result.append(HEX_DIGITS[(buf[i] >> 4) & NIBBLE_MASK]);
            result.append(HEX_DIGITS[buf[i] & NIBBLE_MASK]);
        }
        // HEX_LENGTH counts output characters, so only the first 8 of the 16 digest bytes are
        // kept.
        return result.toString().substring(0, HEX_LENGTH);
    }

}
