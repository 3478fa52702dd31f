/*
 * Computes HMAC-SHA256 signatures and encodes bytes as unpadded URL-safe Base64.
 */
package app.util2;

import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {
    public static final String hmacAlgorithm = "HmacSHA256";

    /**
     * Output uses the URL-safe alphabet, with no line breaks and no trailing '='. A 32-byte HMAC
     * yields 43 characters.
     */
    public static String toBase64Url(byte[] input) {
        return Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP)
                .replace('+', '-')
                .replace('/', '_')
                .replaceAll("=", "");
    }

    public static byte[] hmacSha256(byte[] key, byte[] input) {
        SecretKeySpec signingKey = new SecretKeySpec(key, hmacAlgorithm);

        try {
            Mac hmacSha256 = Mac.getInstance(signingKey.getAlgorithm());
            hmacSha256.init(signingKey);
            return hmacSha256.doFinal(input);
        } catch (Exception e) {
            throw new RuntimeException("Fail to generate the signature", e);
        }
    }
}
