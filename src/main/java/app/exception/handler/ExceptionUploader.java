/*
 * Sends stored crash reports: each .dump file is turned into an ExceptionMessage by the subclass's
 * buildMessage, the message is uploaded, and the dump's companion files plus matching custom files
 * are zipped into the uploader's log directory and uploaded. Zips whose upload failed stay in that
 * directory and are re-sent by the next uploadDumpFiles call before new dumps are handled.
 * mUploader must be set before any upload, and sRecoverMessage, when present, fills in an unknown
 * version code. Local companion files are deleted whether or not the upload succeeded.
 */
package app.exception.handler;

import android.annotation.SuppressLint;

import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.message.RecoverMessage;
import com.kwai.breakpad.upload.FileUploadResponse;
import com.kwai.chat.components.utils.ZipUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crash.SdkFacade;
import app.common.utility.io.StreamUtils2;
import app.exception.handler.log.Logger;
import app.thread.ObservableHelper;

import app.helper.StringUtils2;

import io.reactivex.Observable;

import warpper.DirType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ExceptionUploader {
    /**
     * Extensions shared with ExceptionHandler; a crash's files differ only by these, so
     * uploadException finds them by appending each to the dump's base name.
     */
    public static final String MSG_EXT = ".msg";
    public static final String LOG_EXT = ".log";
    public static final String DUMP_EXT = ".dump";
    public static final String ACT_EXT = ".act";
    public static final String CLOG_EXT = ".clog";
    public static final String BITMAP_EXT = ".bitmap";
    public static final String JPG_EXT = ".jpg";
    public static final String ZIP_EXT = ".zip";
    public static final String MAP_EXT = ".map";
    public static final String SMAP_EXT = ".smap";
    public static final String ANR_EXT = ".anr";
    /**
     * Static, so one recover message serves every uploader; read only by fillVersionCode.
     */
    public static RecoverMessage sRecoverMessage;


    /**
     * JSON key under which the zip's log id is added to the config JSON sent with each zip.
     */
    public static final String LOG_UUID_KEY = "mLogUUID";
    public String mErrorMessage = "";
    public Uploader mUploader;

    public void setUploader(Uploader uploader) {
        mUploader = uploader;
    }

    /**
     * Cuts at the last '-', e.g. "a-b-2" gives "a-b"; a name without '-' is returned unchanged.
     */
    private String stripSuffix(String fileNameWithSuffix) {
        if (fileNameWithSuffix.contains("-")) {
            return fileNameWithSuffix.substring(0, fileNameWithSuffix.lastIndexOf('-'));
        }
        return fileNameWithSuffix;
    }

    public abstract ExceptionMessage buildMessage(@NonNull File dump, File maps, File log);

    @SuppressLint("CheckResult")
    private void uploadZipFiles(File uploadDir) {
        // A missing log directory has nothing to re-send, so it is only created for later zips.
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
            return;
        }
        final List<Observable<FileUploadResponse>> observableList = new ArrayList<>();
        // Collects one upload observable per non-empty zip, then hands the list to
        // onZipUploadResults; the last callback deletes the whole upload directory.
        ObservableHelper
                .subscribeAll(
                        uploadDir.listFiles(file -> file.getName().endsWith(ZIP_EXT) && file.length() > 0),
                        file -> {
                            // The shared list is guarded because the per-file callback may run on
                            // more than one thread; each zip's log id comes from its file name
                            // through FileUtil.getBaseName, matching the logUUID name zipAndUpload
                            // gave it.
                            synchronized (observableList) {
                                JSONObject extraInfoJson = SdkFacade.config.toJson();
                                extraInfoJson.put(LOG_UUID_KEY, FileUtil.getBaseName(file.getName()));
                                observableList.add(mUploader.uploadZipFile(file, extraInfoJson.toString()));
                            }
                        },
                        () -> onZipUploadResults(uploadDir, observableList),
                        () -> FileUtil.deleteDir(uploadDir));
    }

    @SuppressLint("CheckResult")
    private void onZipUploadResults(File uploadDir, List<Observable<FileUploadResponse>> observableList) {
        ObservableHelper
                .subscribeMerged(
                        observableList,
                        fileUploadResponse -> {
                            // A null response is ignored, leaving its zip in place.
                            if (fileUploadResponse == null) {
                                return;
                            }
                            // Successful zips are deleted one by one; failures are only logged,
                            // with the zip's name and size when it still exists.
                            if (fileUploadResponse.isSuccess()) {
                                StreamUtils2.deleteQuietly(
                                        fileUploadResponse.getZipFilePath());
                            } else {
                                File zipFile = new File(fileUploadResponse.getZipFilePath());
                                if (zipFile.exists()) {
                                    mUploader.logEvent(
                                            "zip_upload_fail_uploadExceptionFiles",
                                            StringUtils2.startBuilder("zip file :")
                                                    .append(zipFile.getName())
                                                    .append("\n size is : ")
                                                    .append(zipFile.length())
                                                    .toString());
                                } else {
                                    mUploader.logEvent(
                                            "zip_upload_fail_uploadExceptionFiles",
                                            "zip file not exist");
                                }
                            }
                        },
                        () -> {
                        },
                        () -> FileUtil.deleteDir(uploadDir));
    }

    @SuppressLint("CheckResult")
    public void uploadDumpFiles(File dumpDir) {
        // Without an uploader nothing is sent and dumpDir is kept for a later call.
        if (mUploader == null) {
            Logger.getInstance().log("uploader is null !!!!");
            return;
        }
        File uploadDir = mUploader.getLogDir();
        // Pending zips from earlier passes are queued first, so a failed zip gets another try
        // before the new dumps are processed.
        uploadZipFiles(uploadDir);
        // Each dump is handled without a latch; both trailing callbacks delete dumpDir, so it is
        // removed however the pass ends.
        ObservableHelper
                .subscribeAll(
                        dumpDir.listFiles(file -> file.getName().endsWith(DUMP_EXT)),
                        file -> uploadException(file, null),
                        () -> FileUtil.deleteDir(dumpDir),
                        () -> FileUtil.deleteDir(dumpDir));
    }

    private void fillVersionCode(ExceptionMessage message) {
        // Only the literal "Unknown" is replaced, and only when a recover message was stored; any
        // real version code is kept.
        if (sRecoverMessage != null && "Unknown".equals(message.mVersionCode)) {
            message.mVersionCode = sRecoverMessage.mVersionCode;
        }
    }

    public void uploadException(File dump, @Nullable CountDownLatch latch) {
        // Companion paths come from appending each extension to FileUtil.getBaseName of the dump
        // path, so they must sit beside the dump with the same base.
        String baseFilePath = FileUtil.getBaseName(dump.getPath());
        File msg = new File(StringUtils2.concat(baseFilePath, MSG_EXT));
        File log = new File(StringUtils2.concat(baseFilePath, LOG_EXT));
        File act = new File(StringUtils2.concat(baseFilePath, ACT_EXT));
        File clog = new File(StringUtils2.concat(baseFilePath, CLOG_EXT));
        File bitmap = new File(StringUtils2.concat(baseFilePath, BITMAP_EXT));
        File zipDumpFiles = new File(StringUtils2.concat(baseFilePath, ZIP_EXT));
        File maps = new File(StringUtils2.concat(baseFilePath, MAP_EXT));
        File smaps = new File(StringUtils2.concat(baseFilePath, SMAP_EXT));
        final List<File> customMsgFiles = new ArrayList<>();
        try {
            ExceptionMessage message = buildMessage(dump, msg, log);
            fillVersionCode(message);

            // The message is uploaded before zipping, so a later zip failure does not stop the
            // message report.
            mUploader.upload(message);
            FileUtil.deleteFile(log);

            List<File> zipFiles = new ArrayList<>();
            Collections.addAll(zipFiles, log, act, clog, bitmap, zipDumpFiles, maps, smaps);
            // Companions that were never written are dropped, so a crash lacking, say, a bitmap
            // file still zips the rest.
            for (Iterator<File>  iterator = zipFiles.iterator(); iterator.hasNext(); ) {
                File file = iterator.next();
                if (!file.exists()) {
                    iterator.remove();
                }
            }
            // Custom files live in a DirType.CUSTOM folder next to the dump's directory; a file
            // belongs to this crash when its name starts with the log id or the id cut at its last
            // '-', e.g. id "a-b-1" also matches names starting "a-b".
            File customFilesDir = new File(dump.getParentFile().getParent(), DirType.CUSTOM.mName);
            if (customFilesDir.exists()) {
                File[] customFiles = customFilesDir.listFiles();
                for (File customFile : customFiles) {
                    if (!customFile.isDirectory()) {
                        if (customFile.getName().startsWith(message.mLogUUID) ||
                                customFile.getName().startsWith(stripSuffix(message.mLogUUID))) {
                            customMsgFiles.add(customFile);
                        }
                    }
                }
                zipFiles.addAll(customMsgFiles);
            }

            zipAndUpload(message.mLogUUID, zipFiles, latch);
        } catch (Throwable e) {
            e.printStackTrace();
            mUploader.logEvent("report_exception_error", FileUtil.stackTraceString(e));
        } finally {
            // Runs on success and failure alike, so companion and matched custom files are gone
            // after every attempt and only a zip in the log directory keeps a copy; the .msg and
            // .dump files are not removed here.
            StreamUtils2.deleteQuietly(log.getPath());
            StreamUtils2.deleteQuietly(act.getPath());
            StreamUtils2.deleteQuietly(clog.getPath());
            StreamUtils2.deleteQuietly(bitmap.getPath());
            StreamUtils2.deleteQuietly(zipDumpFiles.getPath());
            StreamUtils2.deleteQuietly(maps.getPath());
            StreamUtils2.deleteQuietly(smaps.getPath());
            for (File file : customMsgFiles) {
                StreamUtils2.deleteQuietly(file.getPath());
            }
        }
    }


    /**
     * Zips into the uploader's log directory as logUUID plus .zip, which is where uploadZipFiles
     * looks for leftovers.
     */
    private void zipAndUpload(String logUUID, @NonNull List<File> files,
                              @Nullable CountDownLatch latch) {

        File toUploadDir = mUploader.getLogDir();
        File zipFile = new File(toUploadDir, StringUtils2.concat(logUUID, ZIP_EXT));

        ZipUtils.zip(files.toArray(new File[0]), zipFile);

        // An empty zip, e.g. when no files were passed, is deleted instead of uploaded.
        if (zipFile.length() > 0) {
            final JSONObject extraInfoJson = SdkFacade.config.toJson();
            try {
                // If the key cannot be added, the config JSON is still sent without it.
                extraInfoJson.put(LOG_UUID_KEY, logUUID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String extraInfo = extraInfoJson.toString();
            mUploader
                    .uploadZipFile(zipFile, extraInfo)
                    .subscribe((fileUploadResponse) -> {
                                if (fileUploadResponse == null) {
                                    return;
                                }
                                // The latch counts down only on success, so a waiting caller such
                                // as uploadRemainingExceptions runs into its timeout when uploads
                                // fail; a failed zip stays in the log directory for the next
                                // uploadDumpFiles pass.
                                if (fileUploadResponse.isSuccess()) {
                                    StreamUtils2.deleteFile(zipFile.getPath());
                                    if (latch != null) {
                                        latch.countDown();
                                    }
                                } else if (zipFile.exists()) {
                                    mUploader.logEvent(
                                            "zip_upload_fail_uploadExceptionFile",
                                            StringUtils2.startBuilder("zip file :")
                                                    .append(zipFile.getName())
                                                    .append("\n size is : ")
                                                    .append(zipFile.length())
                                                    .append("\n extra info : ")
                                                    .append(extraInfo)
                                                    .toString());
                                } else {
                                    mUploader.logEvent(
                                            "zip_upload_fail_uploadExceptionFile",
                                            "zip file not exist");
                                }
                            }
                    );


        } else {
            StreamUtils2.deleteFile(zipFile.getPath());
        }
    }

    /**
     * Uploads an already built zip passed as dump with prepared extra info; success deletes it and
     * counts down the latch, failure only logs, as in zipAndUpload.
     */
    @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
    private void uploadZip(File dump, String extraInfo,
                              @Nullable CountDownLatch latch) {

        mUploader
                .uploadZipFile(dump, extraInfo)
                .subscribe((fileUploadResponse) -> {
                            if (fileUploadResponse == null) {
                                return;
                            }
                            if (fileUploadResponse.isSuccess()) {
                                StreamUtils2.deleteFile(dump.getPath());
                                if (latch != null) {
                                    latch.countDown();
                                }
                            } else if (dump.exists()) {
                                mUploader.logEvent(
                                        "zip_upload_fail_uploadExceptionFile",
                                        StringUtils2.startBuilder("zip file :")
                                                .append(dump.getName())
                                                .append("\n size is : ")
                                                .append(dump.length())
                                                .append("\n extra info : ")
                                                .append(extraInfo)
                                                .toString());
                            } else {
                                mUploader.logEvent(
                                        "zip_upload_fail_uploadExceptionFile",
                                        "zip file not exist");
                            }
                        }
                );

    }

}
