/*
 * Copies an asset path, file or whole folder tree, out of the app's assets to a file-system path.
 * It lists the path; names found mean a folder, which is created and then each child is copied by
 * a recursive call, while no names means a file, which is streamed out in 1 KB chunks. It returns
 * false when an IOException reaches this call's catch.
 */
package i.u.n.qrscan;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {

    /**
     * 从 assets 目录中复制整个文件夹内容
     *
     * @param context 可以由getContext（）或getApplicationContext（）方法获得
     * @param fromPath 复制内容的源路径，即 assets 下的相对路径
     * @param toFilePath 复制到指定的目标路径
     */
    public static boolean copyAssets(Context context, String fromPath, String toFilePath) {
        try {
            String[] fileNames = context.getAssets().list(fromPath); //获取 assets 目录下的所有文件及目录名
            // An empty asset folder also lists no names, so it takes the file branch, where open
            // throws and the method returns false.
            if (fileNames.length > 0) {
                //如果是目录
                File file = new File(toFilePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    //递归处理
                    if (!fromPath.equals("")) {
                        copyAssets(context, fromPath + File.separator + fileName, toFilePath + File.separator + fileName);
                    } else {
                        copyAssets(context, fileName, toFilePath + File.separator + fileName);
                    }
                }
            } else {
                //复制文件（关闭资源采用新特性）
                File outFile = new File(toFilePath);
                try (InputStream in = context.getAssets().open(fromPath);
                        FileOutputStream out = new FileOutputStream(outFile)) {
                    byte[] buffer = new byte[1024];
                    int read;
                    // read returns -1 only at end of stream, and only the bytes actually read are
                    // written, so the last partial chunk is not padded.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    out.flush();
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
