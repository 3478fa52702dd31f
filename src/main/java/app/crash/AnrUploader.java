/*
 * Uploads ANR reports for CrashReporter, picking the route from the shared SdkFacade.config. With
 * EVMERO the report goes through the inherited logException; with LOGGER it goes to the app's
 * UploadListener. getLogDir tells the base class where ANR upload files live.
 */
package app.crash;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

import app.exception.handler.util.FileDirUtils;

import warpper.CrashType;
import warpper.DirType;
import warpper.UploaderType;

public class AnrUploader extends CrashReporter.AbstractCrashLogger {

    public final CrashReporter crashReporter;

    public AnrUploader(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }

    @Override
    public void upload(ExceptionMessage exceptionMessage) {
        // The config is read on every call, so SdkFacade.initialize must have set it first. Any
        // uploaderType other than EVMERO or LOGGER, null included, uploads nothing.
        if (SdkFacade.config.uploaderType == UploaderType.EVMERO) {
            logException(exceptionMessage, 3);
        } else if (SdkFacade.config.uploaderType == UploaderType.LOGGER) {
            // custom方式
            SdkFacade.config.uploadListener.onUploadEvent(exceptionMessage, 3);
        }
    }

    @Override
    public File getLogDir() {
        return FileDirUtils.getCrashDir(CrashType.ANR_CRASH, DirType.UPLOAD, SdkFacade.config.application,
                SdkFacade.config.crashRootDirName);
    }
}
