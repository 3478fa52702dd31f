/*
 * Serves as the performance SDK's file sender, starting a FileUploader upload each time a returned
 * Observable is subscribed to. Nothing runs until subscription, and the blocking token request
 * runs on the subscribing thread. Each upload allows one retry after an invalid token, and its
 * callback emits true or false.
 */
package app.perf.upload;

import com.kuaishou.athena.KwaiApp;

import app.kit.logging.util.SystemInfo;

import i.u.m.upload.UploadTask;

import java.io.File;

import io.reactivex.Observable;

import kuaishou.perf.env.IFileSender;

import timber.log.Timber;

public class PerfFileSender implements IFileSender {

    @Override
    public Observable<Boolean> uploadNativeCrashFile(File file, String module, String fileType) {
        Timber.tag("spaceship-perf").d("upload crash file " + file + ", " + module + ", " + fileType);
        return Observable.create(emitter -> {
            // 5 is the native crash business type.
            FileUploader.upload(buildUploadParams(file, module), file.getAbsolutePath(), fileType, 5,
                    true, new CrashUploadCallback(this, file, emitter));
        });
    }

    @Override
    public Observable<Boolean> uploadHprofFile(File file, String module, String fileType) {
        Timber.tag("spaceship-perf").d("upload hprof file " + file + ", " + module + ", " + fileType);
        return Observable.create(emitter -> {
            // 7 is the heap dump business type.
            FileUploader.upload(buildUploadParams(file, module), file.getAbsolutePath(), fileType, 7,
                    true, new OomUploadCallback(this, file, emitter));
        });
    }

    /**
     * Built fresh per subscription, so user id, token and device id are read at upload time.
     * userAgent is sent as sid, signature as did, and channel, holding the device model, as mod.
     */
    private UploadTask buildUploadParams(File file, String module) {
        UploadTask uploadParams = new UploadTask();
        uploadParams.mAppVersion = KwaiApp.VERSION;
        uploadParams.userAgent = "spaceship.api_st";
        uploadParams.signature = KwaiApp.DEVICE_ID;
        uploadParams.mUid = KwaiApp.ME.getId();
        uploadParams.mToken = KwaiApp.ME.getToken();
        uploadParams.mSys = SystemInfo.getSys();
        uploadParams.channel = SystemInfo.getModel();
        uploadParams.platform = file.getParent();
        return uploadParams;
    }
}
