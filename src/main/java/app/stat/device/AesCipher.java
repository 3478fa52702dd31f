/*
 * Encrypts bytes with AES in CBC mode with PKCS5 padding, using the UTF-8 bytes of the IV string.
 * Any failure, such as a key or IV of the wrong length, returns null instead of throwing.
 */
package app.stat.device;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密
 *
 */
public final class AesCipher {
  public static byte[] encrypt(byte[] plainBytes, byte[] key, String iv) {
    byte[] encryptedBytes;
    try {
      SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes("utf-8")));
      encryptedBytes = cipher.doFinal(plainBytes);
    } catch (Exception e) {
      encryptedBytes = null;
    }
    return encryptedBytes;
  }
}
