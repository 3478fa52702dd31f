/*
 * Verifies a file against an expected MD5 by streaming it through MessageDigest and turning the
 * digest into uppercase hex with bytesToHex.
 */
package app.util4;

import app.helper.StringUtils2;

import java.io.FileInputStream;
import java.security.MessageDigest;

public class Md5Utils {
    /**
     * Any failure, such as a missing file or an unreadable stream, gives false. The computed value
     * is 32 uppercase hex characters, so the comparison is against that form.
     */
    public static boolean checkMd5(String expectedMd5, String filePath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            byte[] buffer = new byte[1024];
            int len = 0;
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The loop ends once read returns -1. A zero-length read adds nothing to the digest.
            while (len != -1) {
                //读取文件数据
                len = fis.read(buffer);
                if (len > 0) {
                    //该方法更新摘要的字节
                    digest.update(buffer, 0, len);
                }
            }
            String fileMd5 = bytesToHex(digest.digest());
            if (StringUtils2.equals(expectedMd5, fileMd5)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    /**
     * 将byte转为16进制
     */
    public static String bytesToHex(byte[] bytes) {
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < bytes.length; n++) {
            // 整数转成十六进制表示
            stmp = Integer.toString((bytes[n] & 0XFF) + 0X100, 16);
            sb.append(stmp.substring(1));
        }
        return sb.toString().toUpperCase();
    }
}
