/*
 * Encrypts and decrypts byte arrays with AES in CBC mode and PKCS5 padding, using a key the caller
 * supplies. encrypt draws a fresh 16-byte IV from getRandomIV and puts it ahead of the ciphertext,
 * and decrypt splits that layout apart again, so both rely on the same IV length. Neither method
 * throws: each logs the failure and returns null, so callers must check for null.
 */
package com.kwai.chat.kwailink.utils.cryptor;

import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.utils.ByteConvertUtils;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class Cryptor {
  public static final String TAG = "Cryptor";

  /**
   * Length in bytes of the IV prefix that decrypt strips off. It equals the AES block size, and
   * getRandomIV passes the same 16 as a literal.
   */
  public static final int IV_LENGTH = 16;

  public static byte[] getRandomIV() {
    return generateRandomSecretBytes(16);
  }


  public static byte[] generateRandomSecretBytes(int length) {
    SecureRandom secureRandom = new SecureRandom();
    try {
      secureRandom.setSeed(UUID.randomUUID().toString().getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      KwaiLinkLog.e(TAG, e);
    }
    byte[] bytes = new byte[length];
    secureRandom.nextBytes(bytes);
    return bytes;
  }

  /**
   * The key must be 16, 24 or 32 bytes long, or init throws and null is returned. For example, 20
   * bytes of data pad to 32 bytes of ciphertext, giving 48 bytes once the IV is added.
   */
  public static byte[] encrypt(byte[] data, byte[] secretBytes) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(secretBytes, "AES");
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      byte[] iv = getRandomIV();
      cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

      byte[] encryptBytes = cipher.doFinal(data);
      // decrypt reads the IV from the first 16 bytes, so iv must come first in the merged output.
      return ByteConvertUtils.mergeBytes(iv, encryptBytes);
    } catch (Exception e) {
      KwaiLinkLog.e(TAG, "encrypt Exception " + e);
    }
    return null;
  }


  /**
   * AES 解密  AES/CBC/PKCS5Padding
   * PKCS5Padding 即 PKCS7Padding 区别是 Cipher 的选择
   */
  public static byte[] decrypt(byte[] data, byte[] secretBytes) {
    if (data == null || secretBytes == null || data.length <= IV_LENGTH) {
      return null;
    }
    try {
      byte[] iv = new byte[IV_LENGTH];
      byte[] encryPayload = new byte[data.length - IV_LENGTH];
      System.arraycopy(data, 0, iv, 0, IV_LENGTH);
      System.arraycopy(data, IV_LENGTH, encryPayload, 0, data.length - IV_LENGTH);

      SecretKeySpec secretKeySpec = new SecretKeySpec(secretBytes, "AES");

      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

      byte[] update = cipher.update(encryPayload, 0, encryPayload.length);
      byte[] doFinal = cipher.doFinal();

      int totalLen = (update == null ? 0 : update.length) + (doFinal == null ? 0 : doFinal.length);
      // Encrypting an empty array gives one padding block that decrypts to zero bytes, so in that
      // case this returns null rather than an empty array.
      if (totalLen <= 0) {
        return null;
      }
      byte[] result = new byte[totalLen];
      int pos = 0;
      if (update != null) {
        System.arraycopy(update, 0, result, 0, update.length);
        pos = update.length;
      }
      if (doFinal != null) {
        System.arraycopy(doFinal, 0, result, pos, doFinal.length);
      }

      return result;
    } catch (Exception e) {
      KwaiLinkLog.e(TAG, "decrypt Exception " + e);
    }
    return null;
  }

}
