/*
 * Sets up the crash-reporting SDK through SdkFacade. onContextAttached hands it the base context,
 * onAppCreated builds ExceptionParams with the app's device ID, channel, product name and a crash
 * callback, and onActivityCreated reports MainActivity creation. On a crash, the callback adds
 * thread and file-descriptor dumps to the crash message as strings. It then saves the same dumps,
 * plus an empty extra-log stream, as a file named by crash type. Native crashes are also counted
 * by Protector.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;

import app.crash.ExceptionParams;
import app.crash.SdkFacade;
import app.exception.handler.CustomMessageBuilder;
import app.init.InitTask;
import app.protector.Protector;
import app.util2.ChainedInputStream;
import app.util2.dump.ExtraLogs;
import app.util2.dump.FileDescriptorDumper;
import app.util2.dump.ThreadDumper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import warpper.CrashType;
import warpper.UploaderType;

public class ExceptionHandlerInitModule extends InitTask {
    private boolean shouldSkipCrashReport() {
        return false;
    }

    private void initCrashReporter(final Application application) {
        // KwaiApp.DEVICE_ID and CHANNEL are read once here, so values assigned to those fields
        // later do not reach the SDK.
        SdkFacade.initialize(new ExceptionParams.Builder()
                .setApplication(application)
                .setDeviceId(KwaiApp.DEVICE_ID)
                .setChannel(KwaiApp.CHANNEL)
                .setProductName(KwaiApp.NAME)
                .setServiceId("spaceship.api")
                .setCrashRootDirName("custom_exception_root_dir")
                .setAutoStart()
                .setConfigAzerothLocally()
                .setHosts(Arrays.asList("ulog-one.example", "ulog-two.example"))
                .setCrashCallback(new ExceptionParams.CrashConsumer() {
                    @Override
                    public void handleCrash(CustomMessageBuilder customMessageBuilder, CrashType crashType) {
                        // Declared outside the try so that the finally block can close it whatever
                        // happens while saving.
                        InputStream inputStream = null;
                        // A separate try: if dumping to strings fails, the error is printed and
                        // the file is still saved below.
                        try {
                            customMessageBuilder.putString("thread_info", ThreadDumper.dumpThreadInfo());
                            customMessageBuilder.putString("filedescriptor_info", FileDescriptorDumper.dumpFileDescriptorInfo());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            // Wraps fresh thread, thread-stats and file-descriptor streams, plus
                            // an empty ExtraLogs stream, in that order.
                            ChainedInputStream stream = new ChainedInputStream(new InputStream[]{
                                    ThreadDumper.threadStream(),
                                    ThreadDumper.threadStatsStream(),
                                    FileDescriptorDumper.fileDescriptorStream(),
                                    new ExtraLogs.EmptyStream()
                            });
                            inputStream = stream;
                            // JAVA_CRASH saves jc.txt, and NATIVE_CRASH saves nc.txt and also
                            // calls Protector.countCrash. Any other type saves nothing, but the
                            // stream is still closed.
                            switch (crashType) {
                                case JAVA_CRASH:
                                    SdkFacade.saveFile(CrashType.JAVA_CRASH, "jc.txt", inputStream);
                                    break;
                                case NATIVE_CRASH:
                                    SdkFacade.saveFile(CrashType.NATIVE_CRASH, "nc.txt", inputStream);
                                    Protector.getInstance().countCrash(application);
                                    break;
                                default:
                                    break;
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        } finally {
                            if (inputStream != null) {
                                try {
                                    // A failure to close is ignored, so the crash callback still
                                    // returns normally.
                                    inputStream.close();
                                } catch (IOException ex) {
                                }
                            }
                        }
                    }
                })
                .setUploaderType(UploaderType.EVMERO)
                .build()
        );
    }

    @Override
    public void onAppCreated(Application application) {
        initCrashReporter(application);
    }

    @Override
    public void onContextAttached(Context context) {
        SdkFacade.attachBaseContext(context);
    }

    @Override
    public void onActivityCreated(MainActivity mainActivity) {
        // Passes null as the second argument.
        SdkFacade.onActivityCreated(mainActivity, null);
    }

}
