/*
 * Computes MD5 digests of a byte array, a string or a file's contents. It renders the 16-byte
 * digest as 32 uppercase hex characters by splitting each byte into its high and low nibble.
 * Errors return null instead of throwing. stripSeparators is unrelated to hashing: it removes
 * spaces, hyphens and colons, so "AB:CD-EF 01" becomes "ABCDEF01".
 */
package i.t.e.s.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * 利用MD5进行加密
 *
 */
public class Md5Util {

    /**
     * 用MD5算法加密字节数组
     *
     * @param input 要加密的字节数组
     * @return 加密后的密文
     */
    public static final String md5Hex(byte[] input) {
        // Because the table is uppercase, these strings match lowercase hex from elsewhere only in
        // a case-insensitive comparison.
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input);
            byte[] buff = md.digest();
            char[] hexChars = new char[buff.length * 2];
            int k = 0;
            for (int i = 0; i < buff.length; i++) {
                byte b = buff[i];
                // A negative byte widens to an int with sign bits set, so the & 0xf is what keeps
                // the index within 0..15. For example, (byte)0xA5 gives 10 and then 5, which
                // writes "A5".
                hexChars[k++] = hexDigits[b >>> 4 & 0xf];    // 取字节中高4位的数字转换,>>>为逻辑右移
                hexChars[k++] = hexDigits[b & 0xf];          // 取字节中低4位的数字转换
            }
            return new String(hexChars);
        } catch (Exception ex) {
            // Any exception from the digest lookup or from hashing is swallowed, and null is
            // returned with nothing logged.
            return null;
        }
    }


    /**
     * 用MD5算法加密字符串
     *
     * @param text 要加密的字符串
     * @return 加密后的密文
     */
    public static final String md5HexOfString(String text) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            // The string is hashed in the platform default charset, so non-ASCII text gives
            // different digests under different defaults; a null text ends in the catch and
            // returns null.
            byte[] textBytes = text.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(textBytes);
            byte[] buff = md.digest();
            char[] hexChars = new char[buff.length * 2];
            int k = 0;
            for (int i = 0; i < buff.length; i++) {
                byte b = buff[i];
                hexChars[k++] = hexDigits[b >>> 4 & 0xf];    // 取字节中高4位的数字转换,>>>为逻辑右移
                hexChars[k++] = hexDigits[b & 0xf];          // 取字节中低4位的数字转换
            }
            return new String(hexChars);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 用MD5消息摘要算法生成文件的散列码
     *
     * @param file 需要加密的文件
     * @return 文件加密后的字符串
     */
    public static String md5OfFile(File file) {
        // A missing path or a directory returns null before any reading starts.
        if (!file.isFile()) {
            return null;
        }
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Reading in 1024-byte chunks keeps memory constant for any file size; only the len bytes
        // actually read reach the digest, which matters for the final partial chunk.
        byte[] buffer = new byte[1024];
        MessageDigest md;
        FileInputStream in = null;
        int len = -1;
        try {
            md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                md.update(buffer, 0, len);
            }
            try {
                // Closing early on success is harmless, because closing a FileInputStream a second
                // time in finally does nothing.
                in.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            byte[] buff = md.digest();
            char[] hexChars = new char[buff.length * 2];
            int k = 0;
            for (int i = 0; i < buff.length; i++) {
                byte b = buff[i];
                hexChars[k++] = hexDigits[b >>> 4 & 0xf];    // 取字节中高4位的数字转换,>>>为逻辑右移
                hexChars[k++] = hexDigits[b & 0xf];          // 取字节中低4位的数字转换
            }
            return new String(hexChars);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 去除一个字符串中的空格、横杠"-"和冒号":"
     *
     * @param source 带空格、横杠"-"和冒号":"的字符串
     * @return 去除空格、横杠"-"和冒号":"的字符串
     */
    public static String stripSeparators(String source) {
        // The match is on exact characters, so tabs and other whitespace are kept; a null source
        // throws NullPointerException.
        StringBuilder strBuilder = new StringBuilder();
        char[] sourceChars = source.toCharArray();
        for (char someChar : sourceChars) {
            if (someChar != ' ' && someChar != '-' && someChar != ':') {
                strBuilder.append(someChar);
            }
        }
        return strBuilder.toString();
    }
}
