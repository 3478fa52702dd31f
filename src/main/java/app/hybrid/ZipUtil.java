/*
 * Extracts every entry of a zip archive into a destination directory, streaming each file's bytes
 * straight from the ZipInputStream. Entries whose canonical path is neither the destination itself
 * nor inside it are skipped. Directory entries become folders. File entries are written over any
 * existing file with the same name.
 */
package app.hybrid;

import app.helper.StringUtils2;
import app.AppContextHolder;
import app.util4.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
    public static final String TAG = "ZipUtil";

    /**
     *
     * @param zipFilePath  zip包路径
     * @param destPath     zip包要解压到的地点
     * @throws Exception
     */
    public static void unzip(String zipFilePath, String destPath) throws Exception {
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFilePath));
        ZipEntry entry;
        String name;

        while ((entry = zin.getNextEntry()) != null) {
            name = entry.getName();

            //只解压落在解压目标目录内的条目,防止目录遍历攻击
            File newFile = new File(destPath, name);
            // Canonical paths resolve "..", "." and symbolic links, so an entry such as "../x"
            // resolves outside basePath. Adding the separator to the prefix test stops a sibling
            // such as "/data/app2" from passing when the base is "/data/app".
            String destDirPath = newFile.getCanonicalPath();
            String basePath = new File(destPath).getCanonicalPath();
            if (!destDirPath.equals(basePath)
                    && !destDirPath.startsWith(basePath + File.separator)) {
                continue; // 跳过该文件
            }

            if (entry.isDirectory()) {
                // Directory entry names end with '/', which is cut off before the folder path is
                // built, so "img/" becomes "img".
                name = name.substring(0, name.length() - 1);
                File folder = new File(StringUtils2.appendAndBuild(StringUtils2.builderOf(destPath),
                        File.separator, name));
                folder.mkdirs();
            } else {

                LogUtils.error(TAG, StringUtils2.builderOf(destPath).append(File.separator)
                        .append(name).toString());
                File file = new File(StringUtils2.appendAndBuild(StringUtils2.builderOf(destPath),
                        File.separator, name));
                if (!file.exists()) {
                    LogUtils.error(TAG, StringUtils2.builderOfPair( "Create the file:",
                            destPath).append(File.separator).append(name).toString());
                    // Parent folders are created first because a file entry can arrive with no
                    // entry for its directory, or before that entry.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // FileOutputStream truncates an existing file, so extracting again overwrites
                // earlier content. The read loop stops at -1, which ZipInputStream returns at the
                // end of the current entry, not at the end of the whole archive.
                FileOutputStream fout = new FileOutputStream(file);
                int temp;
                byte[] buffer = new byte[1024];

                while ((temp = zin.read(buffer)) != -1) {
                    fout.write(buffer, 0, temp);
                    fout.flush();
                }
                fout.close();
            }
        }

        zin.close();

    }

}
