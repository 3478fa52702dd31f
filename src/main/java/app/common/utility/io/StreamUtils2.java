package app.common.utility.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

import app.io.FileCopier;

/**
 * Stream reads and writes, and deletes by path that never throw.
 */
public final class StreamUtils2 {

    private StreamUtils2() {
    }

    /** Deletes the file or folder at path; never throws. */
    public static boolean deleteQuietly(String path) {
        return path != null && FileCopier.deleteQuietly(new File(path));
    }

    public static boolean deleteFile(String path) {
        return deleteQuietly(path);
    }

    /** True when the folder is there afterwards. */
    public static boolean ensureDir(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Writes everything from the stream into the file and closes the stream. */
    public static void writeStream(InputStream in, File file) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Reads the reader to its end and closes it. */
    public static String readAll(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (Reader in = reader) {
            char[] buffer = new char[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
        }
        return sb.toString();
    }
}
