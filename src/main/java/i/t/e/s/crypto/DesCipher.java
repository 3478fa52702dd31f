/*
 * Runs DES through the JCE. Each method takes a string's default-charset bytes as a DESKeySpec,
 * turns it into a SecretKey through SecretKeyFactory, and makes a single Cipher.doFinal call. The
 * CBC methods need an IV that must match between encryption and decryption; the byte-array and
 * string variants differ only in how the IV is supplied. Null arguments return null, and failures
 * are rethrown wrapped in a new Exception. encryptDesWithRandomIv is the exception to this: it
 * prints the error and returns null.
 */
package i.t.e.s.crypto;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 应用DES加密算法的工具类
 */
public class DesCipher {

    /**
     * 定义DES/CBC/PKCS5Padding加密模式的转换方案
     */
    public static final String DES_CBC_TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /**
     * 定义DES加密算法的专用名称
     */
    public static final String DES_ALGORITHM = "DES";

    /**
     * 对加密的数据进行解密,算法加密模式（DES/CBC/PKCS5Padding）
     *
     * @param dkey       用来解密的密钥
     * @param desIv      DES加密的向量,解密的时候要与加密时使用的向量一致
     * @param toDecrypte 要解密的数据
     * @return 解密后的数据
     * @throws Exception 解密异常
     */
    public static byte[] decryptDes(String dkey, byte[] desIv, byte[] toDecrypte)
            throws Exception {
        // doFinal throws rather than returning null, so a null result here only ever means a null
        // argument.
        if (null == dkey || null == desIv || null == toDecrypte) {
            return null;
        }
        try {
            //创建一个DESKeySpec对象
            DESKeySpec desKeySpec = new DESKeySpec(dkey.getBytes());
            //创建一个密匙工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES_ALGORITHM);
            //将DESKeySpec对象转换成SecretKey对象
            SecretKey securekey = keyFactory.generateSecret(desKeySpec);
            //Cipher对象实际完成解密操作
            Cipher cipher = Cipher.getInstance(DES_CBC_TRANSFORMATION);
            // DES has an 8-byte block, so CBC init rejects an IV of any other length.
            IvParameterSpec iv = new IvParameterSpec(desIv);
            //使用SecretKey初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
            //获取数据并解密
            return cipher.doFinal(toDecrypte);
        } catch (Exception ex) {
            // The original exception is kept as the cause; the new exception's message is that
            // cause's toString.
            throw new Exception(ex);
        }
    }

    /**
     * 对未加密的数据进行加密,算法使用DES加密模式（DES/CBC/PKCS5Padding）
     *
     * @param dkey 密钥
     * @param desIv 加密向量
     * @param toEncrypte 要加密的数据
     * @return 加密后的数据
     * @throws Exception 加密异常
     */
    public static byte[] encryptDes(String dkey, byte[] desIv, byte[] toEncrypte)
        throws Exception {
        // Same null rule as decryptDes; a null result means only a null argument.
        if (null == dkey || null == desIv || null == toEncrypte) {
            return null;
        }
        try{
            //创建一个DESKeySpec对象
            DESKeySpec desKeySpec = new DESKeySpec(dkey.getBytes());
            //创建一个密匙工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES_ALGORITHM);
            //将DESKeySpec对象转换成SecretKey对象
            SecretKey securekey = keyFactory.generateSecret(desKeySpec);
            //Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance(DES_CBC_TRANSFORMATION);
            IvParameterSpec iv = new IvParameterSpec(desIv);
            //使用SecretKey初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey,iv);
            //获取数据并加密
            return cipher.doFinal(toEncrypte);
        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    /**
     * 对数据进行DES加密
     *
     * @param input 要加密的数据
     * @param key  加密的密钥
     * @return Cipher加密后的数据
     */
    public static byte[] encryptDesWithRandomIv(byte[] input, String key) {
        // The bare "DES" transformation leaves mode and padding to the provider default. The
        // SecureRandom only supplies whatever randomness the cipher needs, and only the ciphertext
        // is returned.
        try {
            SecureRandom sr = new SecureRandom();
            //创建一个DESKeySpec对象
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            //创建一个密匙工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES_ALGORITHM);
            //将DESKeySpec对象转换成SecretKey对象
            SecretKey securekey = keyFactory.generateSecret(desKeySpec);
            //Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
            //使用SecretKey初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
            //获取数据并加密
            return cipher.doFinal(input);
        } catch (Throwable t) {
            // Any failure, such as a null key or one shorter than 8 bytes, is printed and becomes
            // a null return instead of an exception.
            t.printStackTrace();
        }
        return null;
    }

    /**
     * 对加密的数据进行解密,算法使用DES加密模式（DES/CBC/PKCS5Padding）
     *
     * @param dkey       密钥
     * @param iv         加密向量
     * @param toDecrypte 要解密的数据
     * @return 解密后的数据
     * @throws Exception 解密异常
     */
    public static byte[] decryptDesWithIv(String dkey, String iv, byte[] toDecrypte)
        throws Exception {
        // iv.getBytes() uses the platform default charset and must give exactly 8 bytes, for
        // example an 8-character ASCII string.
        if (null == dkey || null == iv || null == toDecrypte) {
            return null;
        }

        try{
            //创建一个DESKeySpec对象
            DESKeySpec desKeySpec = new DESKeySpec(dkey.getBytes());
            //创建一个密匙工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES_ALGORITHM);
            //将DESKeySpec对象转换成SecretKey对象
            SecretKey securekey = keyFactory.generateSecret(desKeySpec);
            //Cipher对象实际完成解密操作
            Cipher cipher = Cipher.getInstance(DES_CBC_TRANSFORMATION);
            /**
             * 使用CBC模式，需要一个向量iv，可增加加密算法的强度
             */
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            //使用SecretKey初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, securekey, ivSpec);
            //获取数据并解密
            return cipher.doFinal(toDecrypte);
        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    /**
     * 对未加密的数据进行加密,算法使用DES加密模式（DES/CBC/PKCS5Padding）
     *
     * @param dkey       密钥
     * @param iv         加密向量
     * @param toEncrypte 要加密的数据
     * @return 加密后的数据
     * @throws Exception 加密异常
     */
    public static byte[] encryptDesWithIv(String dkey, String iv, byte[] toEncrypte)
        throws Exception {
        // This mirrors decryptDesWithIv, so the same key and IV strings round-trip:
        // decryptDesWithIv(k, v, encryptDesWithIv(k, v, data)) returns data.
        if (null == dkey || null == iv || null == toEncrypte) {
            return null;
        }
        try {
            //创建一个DESKeySpec对象
            DESKeySpec desKeySpec = new DESKeySpec(dkey.getBytes());
            //创建一个密匙工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES_ALGORITHM);
            //将DESKeySpec对象转换成SecretKey对象
            SecretKey securekey = keyFactory.generateSecret(desKeySpec);
            //Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance(DES_CBC_TRANSFORMATION);
            /**
             * 使用CBC模式，需要一个向量iv，可增加加密算法的强度
             */
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            //使用SecretKey初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey, ivSpec);
            //获取数据并加密
            return cipher.doFinal(toEncrypte);
        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }
}
