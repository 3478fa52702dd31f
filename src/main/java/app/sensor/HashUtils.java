/*
 * Hashes strings into short identifiers. md5Short gives the first 16 lowercase hex characters of
 * an MD5 digest. sha256Encoded runs MD5, then SHA-256, then a base64-style encoder with a URL-safe
 * alphabet and no padding. Inputs starting with "KWE" pass through unhashed, and hashing failures
 * become the constant "KWE_PE". encodeBase64 streams bits through an int accumulator, six at a
 * time.
 */
package app.sensor;

import android.text.TextUtils;

import java.security.MessageDigest;

public class HashUtils {

    public static final int HEX_DIGIT_MASK = 0xF;
    public static final int BYTE_BITS = 8;
    public static final int SHORT_HALF_BITS = 16;
    public static final int THREE_BYTES_BITS = 24;
    public static final int INT_BITS = 32;
    public static final char[] HEX_DIGITS_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final char[] BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();
    /**
     * Bits per output character: 64 has 25 leading zeros in an int, so 31 - 25 gives 6.
     */
    public static final int BASE64_BITS_PER_CHAR = 31 - Integer.numberOfLeadingZeros(BASE64_CHARS.length);

    public static String md5Short(String src) {

        try {
            // Empty or null input, and any value already starting with "KWE", is returned
            // unchanged.
            if (TextUtils.isEmpty(src) || src.startsWith("KWE")) {
                return src;
            }
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.reset();
            mdInst.update(src.getBytes("utf-8"));
            byte[] md = mdInst.digest();
            return toHex16(md);
        } catch (Throwable e) {
            return "KWE_PE";
        }
    }

    public static String toHex16(byte[] buf) {
        final int l = buf.length;
        final StringBuilder result = new StringBuilder(2 * l);
        for (byte b : buf) {
            result.append(HEX_DIGITS_LOWER[(b >> 4) & HEX_DIGIT_MASK]);
            result.append(HEX_DIGITS_LOWER[b & HEX_DIGIT_MASK]);
        }
        // Keeps only the first 16 hex characters, that is the first 8 bytes; buf must hold at
        // least 8 bytes or substring throws.
        return result.toString().substring(0, 16);
    }

    public static byte[] sha256Bytes(byte[] data) {
        byte[] result = null;
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(data);
            result = sha256.digest();
        } catch (Throwable e) {
        }
        // Any failure, including a null data array, leaves result null.
        return result;
    }

    public static byte[] md5Bytes(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.reset();
            mdInst.update(data.getBytes("utf-8"));
            return mdInst.digest();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String sha256Encoded(String src) {
        try {
            // Only a non-empty value starting with "KWE" skips hashing. An empty or null src
            // reaches md5Bytes, which returns null, and that null flows through to a null result.
            if (!TextUtils.isEmpty(src) && src.startsWith("KWE")) {
                return src;
            }
            // md5转为bytes[],然后sha256n转为bytes[]，然后编码为base64,不可逆
            byte[] md5 = md5Bytes(src);
            byte[] sha256 = sha256Bytes(md5);
            // A 32-byte SHA-256 digest is 256 bits: 42 full 6-bit characters plus 4 leftover bits
            // gives 43 characters.
            return encodeBase64(sha256);
        } catch (Throwable e) {
            return "KWE_PE";
        }
    }

    public static String encodeBase64(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        // uByte holds the not-yet-emitted bits in its low tBits positions; oBit is simply zero.
        int oBit, tBits, uByte, tByte;

        if (BASE64_BITS_PER_CHAR <= BYTE_BITS) {
            oBit = 0;
            tBits = oBit;
            uByte = 0;
            tByte = uByte;
            StringBuilder uBuf = new StringBuilder();
            for (byte tByte1 : data) {
                uByte = uByte << BYTE_BITS;
                // Adds the byte as an unsigned value 0..255: shifting left 24, then unsigned right
                // 24, clears the sign-extended bits.
                uByte = (tByte1 << (INT_BITS - BYTE_BITS) >>> (INT_BITS - BYTE_BITS)) + uByte;
                tBits += BYTE_BITS;
                // Masks uByte down to its low tBits bits, discarding bits already emitted.
                uByte = uByte << (INT_BITS - tBits) >>> (INT_BITS - tBits);
                do {
                    // Takes the top six pending bits as an index into BASE64_CHARS.
                    tByte = (uByte >>> (tBits - BASE64_BITS_PER_CHAR));
                    uBuf.append(BASE64_CHARS[tByte]);
                    tBits -= BASE64_BITS_PER_CHAR;
                    // When no bits remain, the mask would shift by 32, which Java treats as a
                    // shift by 0 that keeps the old bits, so uByte is zeroed explicitly instead.
                    if (tBits == oBit) {
                        uByte = oBit;
                    } else {
                        uByte = uByte << (INT_BITS - tBits) >>> (INT_BITS - tBits);
                    }
                } while (tBits >= BASE64_BITS_PER_CHAR);
            }

            // Two or four leftover bits are left-aligned into one final character, with no '='
            // padding. For example, the single byte 0xFF emits index 63 '_', keeps the 2 bits
            // 0b11, then 3 << 4 = 48 gives 'w', so the result is "_w".
            if (tBits > oBit) {
                tByte = uByte << (BASE64_BITS_PER_CHAR - tBits);
                uBuf.append(BASE64_CHARS[tByte]);
            }
            return uBuf.toString();
        } else {
            throw new RuntimeException("power over " + 8);
        }
    }
}
