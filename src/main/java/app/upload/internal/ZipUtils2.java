package app.upload.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

/**
 * Packs log folders (or files) into one zip for upload. Entries are named by their path under the
 * packed folder's parent; names that repeat are numbered by RenamingZipOutputStream.
 */
public final class ZipUtils2 {

    private ZipUtils2() {
    }

    public static class ZipResult {
        public boolean success;
        public String mErrorMsg;
    }

    public static ZipResult zip(String[] paths, File zipFile) {
        ZipResult result = new ZipResult();
        File parent = zipFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        RenamingZipOutputStream out = null;
        try {
            out = new RenamingZipOutputStream(new FileOutputStream(zipFile));
            for (String path : paths) {
                File source = new File(path);
                if (source.exists()) {
                    add(out, source, source.getName());
                }
            }
            out.finish();
            result.success = true;
        } catch (IOException e) {
            result.success = false;
            result.mErrorMsg = e.toString();
            zipFile.delete();
        } finally {
            IoUtils.closeQuietly(out);
        }
        return result;
    }

    private static void add(RenamingZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                add(out, child, name + "/" + child.getName());
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            IoUtils.closeQuietly(in);
            out.closeEntry();
        }
    }
}
