package app.util.checksum;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

/**
 * CRC32 helpers; read failures return a sentinel instead of throwing.
 */
public class FileChecksum {
  /**
   * Size of the I/O buffer
   */
  public static final int BUFFER_SIZE = 4096;

  /**
   * Computes the CRC32 checksum for the given file
   *
   * @param filePath path of the file
   * @return checksum value, or -1 if the file could not be read
   */
  public static long computeCrc32(String filePath) {
    BufferedInputStream bis = null;

    try {
      bis = new BufferedInputStream(new FileInputStream(filePath));
      CRC32 crc = new CRC32();
      byte[] buffer = new byte[BUFFER_SIZE];

      int len;
      while ((len = bis.read(buffer)) != -1) {
        crc.update(buffer, 0, len);
      }
      // An empty file yields 0. A file that could not be read yields -1, which a real CRC can
      // never equal.
      return crc.getValue();
    } catch (IOException e) {
      return -1;
    } finally {
      if (bis != null) {
        try {
          bis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Returns the CRC as a decimal string, or null on I/O failure.
   */
  public static String computeSampledChecksum(String filePath) {
    File file = new File(filePath);
    String ret;

    BufferedInputStream bis = null;

    try {
      bis = new BufferedInputStream(new FileInputStream(filePath));
      CRC32 crc = new CRC32();
      byte[] buffer = new byte[1024];
      int len;
      long totalLen = 0;
      long fileSize = file.length();
      while ((len = bis.read(buffer)) != -1) {
        crc.update(buffer, 0, len);
        totalLen += len;
        // for files over 600 KB, skip ahead once after the first 300 KB
        if (fileSize > 600 * 1024 && totalLen > 300 * 1024) {
          long toSkip = fileSize - 300 * 1024 - totalLen;
          while (toSkip > 0) {
            long skipped = bis.skip(toSkip);
            if (skipped <= 0) {
              break;
            }
            toSkip -= skipped;
          }
          fileSize = 0;
        }
      }

      ret = String.valueOf(crc.getValue());
    } catch (IOException e) {
      ret = null;
    } finally {
      if (bis != null) {
        try {
          bis.close();
        } catch (IOException e) {
          //ignore
        }
      }
    }
    return ret;
  }
}
