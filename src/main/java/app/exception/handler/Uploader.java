package app.exception.handler;

import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.upload.FileUploadResponse;

import java.io.File;

import io.reactivex.Observable;

/**
 * Where a crash handler's reports go: its events, the crash message, and the zipped side files.
 */
public interface Uploader {
    /** An event of the reporter itself (upload failures and the like). */
    void logEvent(String key, String value);

    void logExtra(String key, String value);

    /** Uploads one zip of a crash's side files; extraInfo is the JSON of the common params. */
    Observable<FileUploadResponse> uploadZipFile(File zipFile, String extraInfo);

    /** Reports the crash message. */
    void upload(ExceptionMessage message);

    /** The folder the zips wait in until their upload succeeds. */
    File getLogDir();
}
