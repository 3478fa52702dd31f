package app.util2;

import android.content.Context;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.kuaishou.athena.KwaiApp;

/**
 * File and directory helpers: the app's data, cache and storage folders, deleting, unzipping and naming files.
 */
public final class FileUtil {

    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileUtil() {
    }

    /** Extension of the file name, lower case, without the dot ("" when there is none). */
    public static String getFileType(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static boolean isApk(String fileName) {
        return "apk".equals(getFileType(fileName));
    }

    /** Mime type of an extension, or "application/octet-stream" when Android doesn't know it. */
    public static String getMimeType(String extension) {
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return type == null ? "application/octet-stream" : type;
    }

    /** Size in bytes as a short text, e.g. 1.5MB. */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        int unit = 0;
        double value = size;
        while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + SIZE_UNITS[0] : String.format(Locale.US, "%.1f%s", value, SIZE_UNITS[unit]);
    }

    /** Deletes everything inside the folder, keeping the folder itself. */
    public static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /** Deletes a file or a folder with its contents; true when nothing is left. */
    public static boolean deleteFileSafely(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            deleteContents(file);
        }
        return file.delete() || !file.exists();
    }

    /** The app's private data folder. */
    public static File getDataDir(Context context) {
        File dir = context.getFilesDir();
        dir.mkdirs();
        return dir;
    }

    /** The app's folder on shared storage, or the private one when there is no shared storage. */
    public static File getGDataDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    /** The external cache folder when it can be written, else the internal one. */
    public static File getAvailableCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null || !(dir.exists() || dir.mkdirs()) || !dir.canWrite()) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /** A writable folder for saved files, or null when none can be made. */
    @Nullable
    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return (dir.exists() || dir.mkdirs()) ? dir : null;
    }

    /** Unpacks the zip file into the folder (made if needed); entries that leave the folder are refused. */
    public static void unzipFile(File zipFile, String targetDir) throws IOException {
        File target = new File(targetDir);
        if (!target.exists() && !target.mkdirs()) {
            throw new IOException("cannot create " + targetDir);
        }
        String root = target.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new java.io.FileInputStream(zipFile)))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /** Copies an asset of the app to the given path; false when it fails. */
    public static boolean copyAssetToFile(String assetName, String targetPath) {
        try (InputStream in = KwaiApp.theApp.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
