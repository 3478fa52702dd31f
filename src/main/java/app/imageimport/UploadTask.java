/*
 * One file in an upload batch. It holds its path, its index-based id and display fields, and after
 * a failed upload it also holds the kit's close reason and response.
 */
package app.imageimport;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.video.ksuploaderkit.UploadResponse;

import java.io.File;

/**
 * 上传任务
 */

public class UploadTask {
    public String filePath; // 文件路径
    public String taskId; // 任务id
    public String uploadToken; //上传凭证
    public int uploadStatus; // 状态
    public long totalBytes; // 总bytes
    public String title; // 显示名字
    public UploadResponse uploadResponse;
    public KSUploaderCloseReason ksUploaderCloseReason;

    public boolean isExists() {
        // filePath must be set first, because a File built from a null path throws.
        File file = new File(filePath);
        return file.exists();
    }

}
