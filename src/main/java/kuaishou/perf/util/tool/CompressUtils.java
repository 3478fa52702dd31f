/*
 * Compresses data in two ways: gzipCompress deflates a byte array in memory into gzip format, and
 * the zip methods stream files into one archive on disk. The directory overload lists the direct
 * children of a path and hands them to the array overload, which copies each existing file into
 * its own entry through one shared 4096-byte buffer. Failures are swallowed: gzip returns null,
 * and zip prints the stack trace and keeps whatever was already written.
 */
package kuaishou.perf.util.tool;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CompressUtils {

    /**
     * Used both as the size of the copy buffer and as the buffer size of each BufferedInputStream.
     */
    public static final int ZIP_BUFFER_SIZE = 4096;

    /**
     * gzip 压缩字节数组，输入为 null 或压缩失败时返回 null
     * @param primStr 待压缩的数据
     */
    public static byte[] gzipCompress(byte[] primStr) {
        byte[] compressed = null;
        ByteArrayOutputStream out = null;
        GZIPOutputStream gzout = null;
        if (primStr != null) {
            try {
                // The input length is only the starting capacity; the byte stream grows if the
                // output is larger.
                out = new ByteArrayOutputStream(primStr.length);
                gzout = new GZIPOutputStream(out);
                gzout.write(primStr);
                gzout.flush();
                // Closing the gzip stream writes its trailer, so toByteArray must come after this;
                // nulling the reference stops the finally block from closing it a second time.
                gzout.close();
                gzout = null;
                out.flush();
                out.close();
                // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read
                // after the close above.
                compressed = out.toByteArray();
            } catch (Exception e) {
                compressed = null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
                if (gzout != null) {
                    try {
                        gzout.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return compressed;
    }

    public static void zip(String srcPath, String zipPath) {
        // listFiles gives null when srcPath is not a directory; the array overload then fails
        // inside its try, prints the error and leaves an archive with no entries.
        File[] srcFiles = new File(srcPath).listFiles();
        zip(srcFiles, zipPath);
    }

    public static void zip(File[] srcFiles, String zipPath) {
        BufferedInputStream origin = null;
        ZipOutputStream out = null;
        try {
            // Creates the file at zipPath, or truncates it if it already exists.
            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)));
            byte[] data = new byte[ZIP_BUFFER_SIZE];
            for (int i = 0; i < srcFiles.length; i++) {
                // Files that no longer exist are skipped without an entry.
                if (srcFiles[i].exists()) {
                    FileInputStream fi = new FileInputStream(srcFiles[i]);
                    origin = new BufferedInputStream(fi, ZIP_BUFFER_SIZE);

                    String path = srcFiles[i].getAbsolutePath();
                    // The entry name is the text after the last "/", so every entry sits at the
                    // archive root; two files with the same name make putNextEntry throw, which
                    // ends the loop through the catch.
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    ZipEntry entry = new ZipEntry(fileName);
                    out.putNextEntry(entry);
                    int count;
                    // Copies in chunks of up to 4096 bytes until read returns -1 at end of file.
                    while ((count = origin.read(data, 0, ZIP_BUFFER_SIZE)) != -1) {
                        out.write(data, 0, count);
                    }
                    origin.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (origin != null) {
                try {
                    origin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
