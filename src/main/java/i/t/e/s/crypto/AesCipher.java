/*
 * Builds AES keys straight from the bytes of a string and runs one-shot JCE encryption or
 * decryption, returning Base64 NO_WRAP text. encryptString chains these steps: UTF-8 text, Base64,
 * AES/ECB, Base64 again, then an uppercase hex MD5 from Md5Util. Its result is therefore a
 * 32-character fingerprint and not ciphertext that can be decrypted.
 */
package i.t.e.s.crypto;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 应用AES加密算法的工具类
 *
 */
public class AesCipher {

    /**
     * 定义ECB加密模式(AES/ECB/PKCS5Padding)的转换方案
     */
    public static final String AES_ECB_TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 定义AES加密算法的专用名称
     */
    public static final String AES_ALGORITHM = "AES";

    /**
     * 加密数据,返回密文的MD5值
     *
     * @param plainString 要加密的数据,先用Base64编码再加密
     */
    public static String encryptString(String key, String plainString) {
        try {
            // AES accepts only 16, 24 or 32 key bytes. Any other length makes cipher init throw,
            // and the catch turns that into a null result.
            Key aesKey = makeKey(getKeyBytes(key));
            String encodedPlainData = Base64.encodeToString(plainString.getBytes("utf-8"), Base64.NO_WRAP);
            //执行加密
            String httpContent = encrypt(encodedPlainData.getBytes("utf-8"), aesKey, AES_ECB_TRANSFORMATION);
            // Hashes the Base64 ciphertext string, giving 32 uppercase hex digits.
            return Md5Util.md5HexOfString(httpContent);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用AES的方式解密给定的字节数组
     *
     * @param toDecrypt      要解密的字节数组内容
     * @param aesKey         AES密钥
     * @param transformation 转换方案
     * @return 解密后数据的Base64字符串
     * @throws Exception 解密异常
     */
    public static String decrypt(byte[] toDecrypt, Key aesKey, String transformation) throws Exception {
        // The plaintext bytes come back Base64-encoded, not as a string, so callers must decode
        // them.
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, aesKey);
        byte[] decrypted = cipher.doFinal(toDecrypt);
        return Base64.encodeToString(decrypted, Base64.NO_WRAP);
    }

    /**
     * 用AES方式加密给定的中字节数组
     *
     * @param toEncrypt      要加密的字节数组内容
     * @param aesKey         AES密钥
     * @param transformation 转换方案名称
     * @return 加密后数据的Base64字符串
     */
    public static String encrypt(byte[] toEncrypt, Key aesKey, String transformation) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);
        byte[] encrypted = cipher.doFinal(toEncrypt);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static void encryptDefaultPayload() throws Exception {
        String key = "iuiu15";
        String ticketInfo = "发动机是路附近的萨克拉附近的临时卡;金佛而无偶尔破武器哦披肩发大家撒离开附件第三轮;啊";
        encryptString(key, ticketInfo);
    }

    /**
     * 根据指定字节数组生成AES算法使用的密钥
     *
     * @param originalKey 生成密钥的原始数据
     * @return 密钥
     */
    public static Key makeKey(byte[] originalKey) {
        return new SecretKeySpec(originalKey, AES_ALGORITHM);
    }

    /**
     * 将一个字符串编码成一个特定算法所需的密钥字节数组
     *
     * @param key 特定算法的密钥
     * @return 特定算法所需的密钥
     */
    public static byte[] getKeyBytes(String key) {

        // The round trip through SecretKeySpec returns the same bytes as key.getBytes() in the
        // platform default charset. A null key throws inside the try, and the method returns null.
        try {
            //先用SecretKeySpec生成密钥
            SecretKeySpec HmacSHA1Key = new SecretKeySpec(key.getBytes(), AES_ALGORITHM);
            //用SecretKey获取密钥
            return HmacSHA1Key.getEncoded();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
