/*
 * Uploads Java crash reports for CrashReporter, picking the route from the shared
 * SdkFacade.config. With EVMERO the report goes through the inherited logException; with LOGGER it
 * goes to the app's UploadListener. getLogDir points the base class at the Java crash upload
 * directory.
 */
package app.crash;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

import app.exception.handler.util.FileDirUtils;

import warpper.CrashType;
import warpper.DirType;
import warpper.UploaderType;

public class JavaCrashUploader extends CrashReporter.AbstractCrashLogger {

    public final CrashReporter crashReporter;

    public JavaCrashUploader(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }

    @Override
    public void upload(ExceptionMessage exceptionMessage) {
        // The config is read on every call, so SdkFacade.initialize must have run first. Any
        // uploaderType other than EVMERO or LOGGER, null included, uploads nothing.
        if (SdkFacade.config.uploaderType == UploaderType.EVMERO) {
            logException(exceptionMessage, 1);
        } else if (SdkFacade.config.uploaderType == UploaderType.LOGGER) {
            // custom方式
            SdkFacade.config.uploadListener.onUploadEvent(exceptionMessage, 1);
        }
    }

    @Override
    public File getLogDir() {
        return FileDirUtils.getCrashDir(CrashType.JAVA_CRASH, DirType.UPLOAD, SdkFacade.config.application,
                SdkFacade.config.crashRootDirName);
    }
}
