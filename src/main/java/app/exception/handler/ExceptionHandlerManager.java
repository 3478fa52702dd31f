package app.exception.handler;

import android.app.Application;

import com.google.gson.Gson;

/**
 * What the crash handlers share: the source of the files written next to each dump, the
 * application, and the Gson that writes and reads the crash messages.
 */
public final class ExceptionHandlerManager {

    public static final class Holder {
        public static final ExceptionHandlerManager INSTANCE = new ExceptionHandlerManager();
    }

    private DumpOutput mDumpOutput;
    private Application mApplication;
    private Gson mGson = new Gson();

    private ExceptionHandlerManager() {
    }

    public void init(DumpOutput dumpOutput, Application application, Gson gson) {
        mDumpOutput = dumpOutput;
        mApplication = application;
        if (gson != null) {
            mGson = gson;
        }
    }

    public DumpOutput getDumpOutput() {
        return mDumpOutput;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Gson getGson() {
        return mGson;
    }
}
