/*
 * Runs one log upload end to end. It rejects the request while another upload is running or when
 * UploadReporter.checkBegin fails. It then persists and reloads the log root dirs, trims old logs
 * and zips the roots into the shared zip file. If a network is up and the policy allows the zip's
 * size, it hands the file to FileUploader. ZipUploadCallback then deletes the zip, forwards the
 * outcome, clears the uploading flag and reports the result. Failures before the hand-off go to
 * the listener.
 */
package i.u.m.upload;

import android.content.Context;
import android.util.Log;

import com.kwai.logger.utils.KwaiLogConstant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.logging.UploadListener;
import app.upload.internal.FileUploader;
import app.upload.internal.NetworkUtils2;
import app.upload.internal.PreferenceStore;
import app.upload.internal.ZipUtils2;
import app.lib.logger.report.NetworkPolicy;
import app.lib.logger.report.UploadReporter;

import java.io.File;
import java.util.Set;

public class LogUploader {

    /**
     * Result code sent to UploadReporter for a successful upload.
     */
    public static final int SUCCESS_CODE = 100;
    public static final int FAILURE_CODE = -100;

    /**
     * Synchronized on the class, so two callers cannot both pass the uploading check at once. The
     * flag is set only in uploadZipFile and stays set after this returns, until the callback or
     * the catch below clears it.
     */
    public static synchronized void startUpload(Context application, @NonNull UploadTask uploadTask,
                                   UploadListener listener) {

        // 防止并发压缩和上传
        if (LogUploadManager.getInstance().isUploading()) {
            listener.onError(KwaiLogConstant.Error.FREQUENCE_EXCEED.getErrCode(),
                    KwaiLogConstant.Error.FREQUENCE_EXCEED.getErrMsg());
            return;
        }
        if (!UploadReporter.checkBegin(uploadTask.mTaskId, uploadTask.signature)) {
            listener.onError(-1, "check begin fail.");
            return;
        }


        //先保存log路径再加载
        LogUploadManager.getInstance().saveRootDirs(application);

        //加载全部
        Set<String> dirs = LogUploadManager.getInstance().loadRootDirs(application);

        // Persists the merged set again before trimming and zipping.
        LogUploadManager.getInstance().saveRootDirs(application);
        //清理旧文件
        LogUploadManager.getInstance().trimOldLogs(application);

        // Trimming runs first, so only files within the size budget are left for the zip.
        String[] paths = dirs.toArray(new String[]{});

        // The fixed logger.zip path in the app log directory, shared by every upload.
        File zipFile = LogUploadManager.getInstance().getZipFile();
        ZipUtils2.ZipResult zipResult = ZipUtils2.zip(paths, zipFile);

        if (zipResult.success) {

            // Both must hold: an active connection, and the size policy checked by
            // isNetworkAllowed.
            if (NetworkUtils2.isNetworkAvailable(application)
                    && isNetworkAllowed(application, zipFile.length())) {

                if (zipFile.exists()) {

                    try {
                        // From here ZipUploadCallback is in charge of clearing the uploading flag;
                        // if uploadFile throws, the catch clears it, so the flag is not left set.
                        uploadZipFile(uploadTask, zipFile, listener);
                    } catch (Throwable e) {
                        // 重置上传状态
                        LogUploadManager.getInstance().setUploading(false);
                        listener.onError(KwaiLogConstant.Error.REQUEST_UPLOAD.getErrCode(),
                                Log.getStackTraceString(e));
                        UploadReporter.reportResult(uploadTask.mTaskId,
                                KwaiLogConstant.Error.REQUEST_UPLOAD.getErrCode(), "", e.getMessage());
                    }
                } else {
                    listener.onError(KwaiLogConstant.Error.ZIP_FOLDER.getErrCode(),
                            KwaiLogConstant.Error.ZIP_FOLDER.getErrMsg());
                }
            } else {
                if (listener != null) {
                    listener.onError(KwaiLogConstant.Error.NO_NETWORK.getErrCode(),
                            KwaiLogConstant.Error.NO_NETWORK.getErrMsg());
                }
                UploadReporter.reportResult(uploadTask.mTaskId,
                        KwaiLogConstant.Error.NO_NETWORK.getErrCode(), "",
                        KwaiLogConstant.Error.NO_NETWORK.getErrMsg());

            }

        } else {
            if (listener != null) {
                listener.onError(KwaiLogConstant.Error.ZIP_FOLDER.getErrCode(),
                        zipResult.mErrorMsg);
                UploadReporter.reportResult(uploadTask.mTaskId,
                        KwaiLogConstant.Error.ZIP_FOLDER.getErrCode(), "",
                        zipResult.mErrorMsg);
            }

        }

    }

    /**
     * Returns true when the limit policy is off, on Wi-Fi, when the active network type is 4, or
     * when the zip is under the 1 MiB cap. For example, with limits on and a network that is
     * neither Wi-Fi nor type 4, a 2 MiB zip is refused.
     */
    public static boolean isNetworkAllowed(Context application, long fileSize) {

        //未开启网络限制策略
        if (!NetworkPolicy.isLimitEnabled()) {
            return true;
        }

        if (NetworkUtils2.isWIFIConnected(application)) {
            return true;
        }

        //网络类型为 4
        if (NetworkUtils2.getActiveNetworkType(application) == 4) {
            return true;
        }

        //文件大小
        if (fileSize < LogUploadManager.getInstance().getMaxSingleFileSize()) {
            return true;
        }

        return false;
    }

    //记录任务
    public static void markUploadFailed(Context context, @Nullable String json) {
        // Sets the need-upload flag to 1 and stores json, which may be null, under the failed-info
        // key; clearUploadFlag resets both to 0 and null.
        PreferenceStore.setIntPref(context,
                LogUploadManager.NEED_UPLOAD_LOG_KEY, 1);
        PreferenceStore.setStringPref(context,
                LogUploadManager.FAILED_UPLOAD_INFO_KEY, json);
    }

    //清除标志
    public static void clearUploadFlag(Context context) {
        PreferenceStore.setIntPref(context,
                LogUploadManager.NEED_UPLOAD_LOG_KEY, 0);
        PreferenceStore.setStringPref(context,
                LogUploadManager.FAILED_UPLOAD_INFO_KEY, null);
    }

    public static void uploadZipFile(@NonNull UploadTask uploadTask, File zipFile,
                                     UploadListener listener) {
        // Set before the upload begins, so startUpload rejects new requests until
        // ZipUploadCallback, or the catch in startUpload, resets it.
        LogUploadManager.getInstance().setUploading(true);
        UploadCallback callback = new ZipUploadCallback(listener, zipFile, uploadTask);

        FileUploader.uploadFile(uploadTask, zipFile.getAbsolutePath(),
                "zip",
                "application/zip", true, callback);

    }

}
