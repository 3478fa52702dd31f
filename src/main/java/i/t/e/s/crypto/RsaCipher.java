/*
 * Runs RSA with PKCS#1 v1.5 padding using a public key given as X.509 DER bytes. Each method
 * rebuilds the PublicKey through KeyFactory and makes a single doFinal call. Null arguments return
 * null, and any failure is rethrown wrapped in a plain Exception with the original as its cause.
 */
package i.t.e.s.crypto;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {

    /**
     * 定义RSA加密模式(RSA/ECB/PKCS1Padding)的转换方案
     */
    public static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 对一个字节数组进行RSA加密
     *
     * @param publicKey 公钥
     * @param toEncrypt 要加密的字节数组
     * @return 加密后的字节数组
     * @throws Exception 加密异常
     */
    public static byte[] encode(byte[] publicKey, byte[] toEncrypt)
            throws Exception {
        // Only one block is processed: the input may be at most the modulus size minus 11 bytes,
        // for example 245 bytes for a 2048-bit key. Longer input makes doFinal throw.
        if (null == publicKey || null == toEncrypt) {
            return null;
        }
        try {
            //创建一个密钥指示
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
            //取得指定的RSA的 KeyFactory对象
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            //取得公钥
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            if (null != pubKey) {
                Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
                //执行加密所做的初始化工作
                cipher.init(Cipher.ENCRYPT_MODE, pubKey);
                return cipher.doFinal(toEncrypt);
            } else {
                return null;
            }
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * 对一个字节数组进行RSA解密
     *
     * @param toDecrypte 要解密的字节数组
     * @param publicKey     公钥
     * @return 解密后的字节数组
     * @throws Exception 解密异常
     */
    public static byte[] decode(byte[] publicKey, byte[] toDecrypte)
            throws Exception {
        // The input must be exactly one modulus-sized block, for example 256 bytes for a 2048-bit
        // key, and its padding must be valid or doFinal throws.
        if (null == publicKey || toDecrypte == null) {
            return null;
        }
        try {
            //创建一个指定公钥的密钥指示类
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
            //取得指定的RSA的 KeyFactory对象
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            //取得公钥
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            if (null != pubKey) {
                Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
                //执行解密所做的初始化工作
                cipher.init(Cipher.DECRYPT_MODE, pubKey);
                return cipher.doFinal(toDecrypte);

            } else {
                return null;
            }
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
}
