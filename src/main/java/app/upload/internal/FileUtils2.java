/*
 * Static helpers for local file work in the upload code: byte-stream copies of single files and
 * whole folder trees, recursive deletion, renames, path-string parsing, size totals,
 * collision-free file names, and the app data and log_upload folders. Higher-level methods are
 * built on lower ones. renameTo and renameToByCopy first clear any existing target through
 * deleteFileWithRename, which falls back on deleteFile. They then create the target's parent
 * folder with ensureDirsExist before moving or copying. The only shared state is the class lock
 * that getUniqueFileName takes.
 */
package app.upload.internal;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.helper.StringUtils2;
import app.log4.LogFacade;
import app.log4.LogLevelRegistry;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {

    /**
     * 拷贝文件
     *
     * @param src  源文件路径
     * @param dest 目标文件路径
     */
    public static void copyFile(String src, String dest) {
        // Equal path strings return at once, because opening dest for output would truncate the
        // very file being read. Only exact string equality is checked here; the File overload
        // compares absolute paths instead.
        if (src.equals(dest))
            return;
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(src);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, and a 0 return simply writes nothing. Any
            // IOException stops the copy and can leave a partial dest file. The error is logged
            // only when LogLevelRegistry.enableErrorLog allows the log_control_utils tag.
            while ((length = is.read(buffer)) >= 0) {
                os.write(buffer, 0, length);
            }
        } catch (IOException e) {
            if (LogLevelRegistry.enableErrorLog("log_control_utils"))
                LogFacade.e(e.getMessage(), e);
        } finally {
            // Both streams are closed whether or not the copy failed; either may still be null if
            // opening it threw.
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
        }
    }

    /**
     * 拷贝文件夹
     */
    public static void copyFileDir(String srcDir, String destDir) {
        if (srcDir.equals(destDir)) {
            return;
        }
        File srcFile = new File(srcDir);
        // listFiles gives null when srcDir is not a readable folder, yet the destination folder is
        // still created before that check returns.
        File[] subFiles = srcFile.listFiles();
        File destFile = new File(destDir);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        if (subFiles == null) {
            return;
        }
        for (File subFile : subFiles) {
            if (subFile.isFile()) {
                // The file name is appended to destDir with no separator added here. The recursive
                // call below passes a destination ending in File.separator, so nested children
                // land inside it.
                String destPath = StringUtils2.newBuilderWith(destDir).append(subFile.getName()).toString();
                copyFile(subFile.getAbsolutePath(), destPath);
            } else if (subFile.isDirectory()) {
                copyFileDir(subFile.getPath(), StringUtils2.newBuilderWith(destDir).append(subFile.getName()).append(File.separator).toString());
            }
        }
    }

    /**
     * 拷贝文件
     *
     * @param src  源文件
     * @param dest 目标文件
     */
    public static void copyFile(File src, File dest) {
        // Absolute paths are compared, so a relative and an absolute form of the same file also
        // count as equal and nothing is copied.
        if (src.getAbsolutePath().equals(dest.getAbsolutePath())) {
            return;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(src);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) >= 0) {
                os.write(buffer, 0, length);
            }
        } catch (IOException e) {
            if (LogLevelRegistry.enableErrorLog("log_control_utils"))
                LogFacade.e(e.getMessage(), e);
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
        }
    }

    public static boolean deleteFile(File file) {
        if (null == file) {
            return false;
        }
        if (file.isFile()) {
            // A file that cannot be deleted now is scheduled for removal at JVM exit and is still
            // reported as false.
            if (!file.delete()) {
                file.deleteOnExit();
                return false;
            }
            return true;
        } else if (file.isDirectory()) {
            // Children are deleted first, depth first, because File.delete removes only an empty
            // folder. Their results are ignored; only the final delete of this folder decides the
            // return value.
            File[] files = file.listFiles();
            if (null != files) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
            return file.delete();
        } else {
            // A path that is neither a file nor a folder, such as a missing one, gives false.
            return false;
        }
    }

    /**
     * 删除文件以及ContentProvider中的记录
     */
    public static boolean deleteFileAndMediaStore(Context context, String fileName) {
        return !TextUtils.isEmpty(fileName) && deleteFileAndMediaStore(context, new File(fileName));
    }

    public static boolean deleteFileAndMediaStore(Context context, File file) {
        // The MediaStore row is removed only after the file delete succeeds. It is matched in the
        // external video table by the DATA column equal to the absolute path, and the provider's
        // deleted-row count is not checked.
        if (file != null && file.delete()) {
            context.getContentResolver().delete(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + " = ?",
                    new String[]{file.getAbsolutePath()});
            return true;
        } else {
            return false;
        }
    }

    /**
     * 用rename的方式删除指定文件。
     * @param file 要删除的文件
     * @return 删除是否成功。
     */
    public static boolean deleteFileWithRename(File file) {
        if (file != null) {
            // The file is first renamed to its own path followed by the current millisecond count,
            // which frees the original name even if the delete is deferred. If that rename fails,
            // the file is deleted in place instead.
            File renamedFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
            if (file.renameTo(renamedFile)) {
                return deleteFile(renamedFile);
            } else {
                return deleteFile(file);
            }
        }
        return false;
    }

    /**
     * Returns its argument so calls can be chained. A null argument passes through untouched, and
     * a failed mkdirs is not reported.
     */
    public static File ensureDirsExist(File dirs) {
        if (dirs != null && !dirs.exists()) {
            dirs.mkdirs();
        }
        return dirs;
    }

    /**
     * Unlike the File overload, a null string is not tolerated, since new File(null) throws
     * NullPointerException.
     */
    public static String ensureDirsExist(String dirs) {
        File dirsFile = new File(dirs);
        if (!dirsFile.exists()) {
            dirsFile.mkdirs();
        }
        return dirs;
    }

    /**
     * 重命名操作。
     * @param fromFile 源文件
     * @param toFile 目标文件
     * @return 是否重名名成功。
     */
    public static boolean renameTo(File fromFile, File toFile) {
        // Any existing target is removed and its parent folder created first, because
        // File.renameTo can fail on an existing target or a missing folder. The same absolute path
        // on both sides counts as success without touching the disk.
        if (fromFile != null && toFile != null) {
            if (!fromFile.getAbsolutePath().equals(toFile.getAbsolutePath())) {
                deleteFileWithRename(toFile);
                ensureDirsExist(toFile.getParentFile());
                return fromFile.renameTo(toFile);
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean renameTo(String fromFile, String toFile) {
        // Empty or null strings give false, and equal strings return true before any File is
        // built.
        if (TextUtils.isEmpty(fromFile) || TextUtils.isEmpty(toFile)) {
            return false;
        }
        if (!fromFile.equals(toFile)) {
            return renameTo(new File(fromFile), new File(toFile));
        } else {
            return true;
        }
    }

    /**
     * 重命名文件。
     * 使用文件拷贝的方式来代替rename，拷贝后删除原文件。
     */
    public static void renameToByCopy(File fromFile, File toFile) {
        if (fromFile != null && toFile != null) {
            if (!fromFile.getAbsolutePath().equals(toFile.getAbsolutePath())) {
                deleteFileWithRename(toFile);
                ensureDirsExist(toFile.getParentFile());
                copyFile(fromFile, toFile);
                // The source is deleted only if the copy produced a regular file with the same
                // length as the source, so a failed or partial copy leaves the source in place.
                // The caller gets no result either way.
                if (toFile.isFile() && toFile.length() == fromFile.length()) {
                    deleteFile(fromFile);
                }
            }
        }
    }

    /**
     * 同renameToByCopy
     */
    public static void renameToByCopy(String fromFile, String toFile) {
        if (TextUtils.isEmpty(fromFile) || TextUtils.isEmpty(toFile)) {
            return;
        }
        if (!fromFile.equals(toFile)) {
            renameToByCopy(new File(fromFile), new File(toFile));
        }
    }

    /**
     * 判断文件合法性
     *
     * @param fileName 文件路径
     * @return 文件是否存在
     */
    public static boolean isFileAndExist(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        File file = new File(fileName);
        return file.exists() && file.isFile();
    }

    /**
     * 判断文件合法性
     *
     * @param parent   父目录
     * @param fileName 文件名
     * @return 文件是否存在
     */

    public static boolean isFileAndExist(File parent, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        File file = new File(parent, fileName);
        return file.exists() && file.isFile();
    }

    /**
     * 获取文件的大小
     *
     * @param fileName 文件路径
     * @return 文件的大小，以byte为单位
     */
    public static long getFileSizeInBytes(String fileName) {
        // An empty or null path gives 0 rather than being turned into a File.
        return !TextUtils.isEmpty(fileName) ? getFileSizeInBytes(new File(fileName)) : 0;
    }

    public static long getFileSizeInBytes(File file) {
        long size = 0;
        if (file != null) {
            try {
                // Folders are summed recursively over all their entries. Any exception ends the
                // walk, and the total gathered so far is returned.
                if (file.isDirectory()) {
                    File[] subFiles = file.listFiles();
                    for (int i = 0; i < subFiles.length; i++) {
                        size += getFileSizeInBytes(subFiles[i]);
                    }
                } else {
                    size += file.length();
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return size;
    }

    /**
     * 获取文件的路径
     *
     * @param fileName 文件路径
     * @return 返回路径
     */
    public static String getFolderPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }

        // Only '/' counts as a separator. Example: "/sdcard/a.txt" gives "/sdcard", while "a.txt"
        // (no slash) and "/a.txt" (slash at index 0) both give "".
        int dirEndPos = fileName.lastIndexOf('/');
        if (dirEndPos > 0) {
            return fileName.substring(0, dirEndPos);
        }

        return "";
    }

    /**
     * 获取文件的名字
     *
     * @param fileName 文件路径
     * @return 返回文件名
     */
    public static String getFileName(String fileName) {
        // With no slash, lastIndexOf returns -1 and the whole string comes back; "dir/a.txt" gives
        // "a.txt".
        return TextUtils.isEmpty(fileName) ? "" : fileName.substring(fileName.lastIndexOf('/') + 1);
    }

    /**
     * 获取文件的名字，不包含后缀
     *
     * @param fileName 文件路径
     * @return 返回文件名
     */
    public static String getFileNameWithoutExt(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            int startPos = fileName.lastIndexOf('/');
            int endPos = fileName.lastIndexOf('.');
            // A dot counts only if it comes after the last slash, so "my.dir/file" keeps "file"
            // whole. Only the last extension is dropped: "dir/a.tar.gz" gives "a.tar".
            endPos = endPos > startPos ? endPos : fileName.length();
            return fileName.substring(startPos + 1, endPos);
        } else {
            return "";
        }
    }

    /**
     * 获取文件的后缀
     *
     * @param fileName 文件路径
     * @return 返回后缀名
     */
    public static String getFileExt(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int startPos = fileName.lastIndexOf('/');
        int endPos = fileName.lastIndexOf('.');
        // The same rule applies here: "dir/a.tar.gz" gives "gz", and "my.dir/file" gives "".
        return endPos > startPos ? fileName.substring(endPos + 1) : "";
    }

    /**
     * synchronized on the class so that two callers in this process cannot pick the same free name
     * between the exists check and the return. The file itself is not created here.
     */
    public static synchronized String getUniqueFileName(File dir, String fileName) {
        File file = new File(dir, fileName);
        if (!file.exists()) {
            return file.getAbsolutePath();
        }

        String nameWithoutExt = fileName;
        String ext = "";
        int pos = fileName.lastIndexOf('.');
        // A dot at position 0, as in a hidden-style name, is not treated as an extension
        // separator.
        if (pos > 0) {
            nameWithoutExt = fileName.substring(0, pos);
            ext = fileName.substring(pos + 1);
        }
        int seq = 1;
        while (true) {
            // Numbers are tried in order from 1. Example: if "a.txt" exists, "a_1.txt" is tried,
            // then "a_2.txt", and so on until a name is free.
            fileName = String.format("%s_%d.%s", nameWithoutExt, seq, ext);
            file = new File(dir, fileName);
            if (!file.exists()) {
                break;
            }
            ++seq;
        }

        return file.getAbsolutePath();
    }

    /**
     * 去掉所有不能放在文件名里面的字符
     */
    public static String filterIllegalFileNameCharacter(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            // The first pass deletes each listed ASCII and full-width punctuation character. The
            // second replaces each run of whitespace with one underscore, so "my file?.txt"
            // becomes "my_file.txt". Null or empty input is returned as is.
            fileName = fileName
                    .replaceAll("[\\\\/:*?~!@#$%^&\"'<>,;|‘；！￥……：“”‘’。，、？]", "")
                    .replaceAll("\\s+", "_");
        }
        return fileName;
    }

    /**
     * 获取应用的数据目录，不存在时返回null
     */
    @androidx.annotation.Nullable
    public static File getAppDataDir(@androidx.annotation.NonNull Context context) {
        File dataDir = null;
        // getDataDir exists only from API 24 (N). On older devices the path is built by hand under
        // Environment.getDataDirectory, and null is returned if that folder is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dataDir = context.getDataDir();
        }

        if (dataDir == null) {
            dataDir = new File(Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator + context.getPackageName());
            if (!dataDir.exists()) {
                dataDir = null;
            }
        }
        return dataDir;
    }

    /** The folder (made when missing) under the app data folder where the log upload keeps its zip. */
    public static File getLogDir(@androidx.annotation.NonNull Context context) {
        File dataDir = getAppDataDir(context);
        // Falls back to getFilesDir when no data folder is found, then creates the log_upload
        // subfolder if it is missing.
        return ensureDirsExist(new File(dataDir != null ? dataDir : context.getFilesDir(), "log_upload"));
    }
}
