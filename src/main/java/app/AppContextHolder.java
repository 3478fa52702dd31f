package app;

import android.content.Context;
import android.util.Log;

/**
 * The app-wide context holder of the shared middleware: the application context, the debug flag,
 * and the logger that middleware events go to (logcat until a logger factory is set).
 */
public final class AppContextHolder {

    /** Receives the events the middleware logs. */
    public interface Logger {
        void log(Object event);
    }

    /** Makes the logger; set once by the app's init. */
    public interface LoggerFactory {
        Logger create();
    }

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private volatile LoggerFactory mLoggerFactory;
    private volatile Logger mLogger;

    private AppContextHolder() {
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public Context getContext() {
        Context context = AppGlobals.context();
        return context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isDebugMode() {
        return AppGlobals.DEBUG;
    }

    public void setLoggerFactory(LoggerFactory factory) {
        mLoggerFactory = factory;
        mLogger = null;
    }

    public Logger getLogger() {
        Logger logger = mLogger;
        if (logger == null) {
            LoggerFactory factory = mLoggerFactory;
            logger = factory != null ? factory.create() : event -> Log.i("AppContextHolder", String.valueOf(event));
            mLogger = logger;
        }
        return logger;
    }
}
