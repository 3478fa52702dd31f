/*
 * Static file helpers: one removes a single file or a whole directory tree, the other drains an
 * input stream into a byte array and closes the stream afterward.
 */
package com.unicom.xiaowo.account.shield;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a directory that still
                // has entries.
                for (File child : file.listFiles()) {
                    deleteRecursively(child);
                }
                // The boolean from delete is ignored, so an entry that cannot be removed is left
                // in place without any report.
                file.delete();
            } else {
                file.delete();
            }
        }
    }

    public static byte[] readAll(InputStream inputStream) {
        byte[] result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            int len;
            byteArrayOutputStream = new ByteArrayOutputStream(8192);
            byte[] buffer = new byte[8192];
            while (true) {
                len = inputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                // Only len bytes are copied, since a read can fill just part of the 8192-byte
                // buffer.
                byteArrayOutputStream.write(buffer, 0, len);
            }
            byteArrayOutputStream.flush();
            // result is assigned only after the loop finishes, so an IOException partway through
            // yields null, not partial data.
            result = byteArrayOutputStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The caller's stream is closed here on every path, so it cannot be reused after this
            // call.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
