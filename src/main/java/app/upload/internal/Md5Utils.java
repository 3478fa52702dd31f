/*
 * MD5 helpers for strings, whole files and a byte range of a file. Strings are hashed over the
 * bytes from getBytes, and files are streamed in 4096-byte buffers. Every method returns a raw
 * 16-byte digest except getMd5Digest, which returns 32 lowercase hex characters.
 */
package app.upload.internal;

import app.log4.LogFacade;
import app.log4.LogLevelRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5的辅助类
 */
public class Md5Utils {

    public static byte[] getBytes(String value) {
        byte[] keyBytes;
        try {
            // Falls back to the platform default charset only if UTF-8 is reported as unsupported.
            keyBytes = value.getBytes(Charset.forName("utf-8"));
        } catch (UnsupportedCharsetException e) {
            keyBytes = value.getBytes();
        }
        return keyBytes;
    }

    public static byte[] getFileMD5Digest(File file) throws NoSuchAlgorithmException, IOException {
        if (file == null)
            return null;
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream is = new FileInputStream(file);
        byte[] buffer = new byte[4096];
        int length;
        // Exceptions from opening or reading reach the caller; a null file gives null without
        // hashing.
        while ((length = is.read(buffer)) != -1) {
            digest.update(buffer, 0, length);
        }
        IoUtils.closeQuietly(is);
        return digest.digest();
    }

    public static byte[] getFileMD5Digest(String file) throws NoSuchAlgorithmException, IOException {
        return getFileMD5Digest(new File(file));
    }

    /**
     * 获取文件指定位置MD5摘要值
     *
     * @param path 文件路径
     * @param offset 起始位置
     * @param length 后面的长度
     * @return 如果读取文件失败的话，返回null。
     */
    public static byte[] getPartOfFileMD5Digest(String path, long offset, long length) {
        byte[] result = null;
        File headerFile = new File(path);
        // length() is 0 for both a missing and an empty file, so either gives null without the
        // file being opened.
        long headerLength = headerFile.length();
        if(headerLength > 0) {

            RandomAccessFile ra = null;
            try {
                ra = new RandomAccessFile(headerFile, "r");

                // 越界时不要报错，全部用默认值算Md5
                if (offset < 0 || (offset >= headerLength))
                    offset = 0;
                // Example: an offset of 5000 in a 4000-byte file hashes from byte 0 rather than
                // failing.
                ra.seek(offset);
                byte[] buffer = new byte[4096];
                int len;
                MessageDigest digest = MessageDigest.getInstance("MD5");
                int count = 0;
                while(count < length && (len = ra.read(buffer)) != -1) {
                    // The last read is cut down to what remains of length. With length 5000, the
                    // first 4096-byte read counts in full and the second adds only 904 bytes. End
                    // of file also stops hashing, so fewer than length bytes may be hashed.
                    if(len > 0 && count + len > length) {
                        int remain = (int) (length - count);
                        digest.update(buffer, 0, remain);
                        count += remain;
                    } else {
                        digest.update(buffer, 0, len);
                        count += len;
                    }
                }
                ra.close();
                result = digest.digest();
            } catch (Exception e) {
                if (LogLevelRegistry.enableErrorLog("log_control_utils")) {
                    LogFacade.e(e.getMessage(), e);
                }
            }
        }
        return result;
    }

    public static byte[] getMd5ByteDigest(String input) {
        if (input != null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(getBytes(input));
                return digest.digest();
            } catch (NoSuchAlgorithmException e) {
                // ignore
            }
        }
        return null;
    }

    public static String getMd5Digest(String input) {
        if (input != null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(getBytes(input));
                // BigInteger with signum 1 reads the digest as a positive number, and the 032
                // width zero-pads it to 32 hex digits so leading zero bytes are kept. On
                // NoSuchAlgorithmException the input itself is returned unhashed.
                return String.format("%1$032X", new BigInteger(1, digest.digest())).toLowerCase();
            } catch (NoSuchAlgorithmException e) {
                // ignore
            }
            return input;
        }
        return null;
    }
}
