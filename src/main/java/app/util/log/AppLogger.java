/*
 * A static facade that forwards each log call to one pluggable Logger2. Until setLogger stores a
 * non-null logger, every call is silently dropped.
 */
package app.util.log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppLogger {
    @Nullable
    public static Logger2 logger;
    public static final AppLogger INSTANCE = new AppLogger();

    @Nullable
    public final Logger2 getLogger() {
        return logger;
    }

    public final void setLogger(@Nullable Logger2 logger) {
        AppLogger.logger = logger;
    }

    public final void e(@Nullable String msg) {
        // An UnknownError is created here so the two-argument path always receives a non-null
        // throwable.
        e(msg, new UnknownError());
    }

    public final void e(@NotNull Throwable e) {
        e(null, e);
    }

    public final void e(@Nullable String msg, @NotNull Throwable e) {
        if (logger != null) {
            logger.e(msg, e);
        }
    }

    public final void v(@Nullable String msg) {
        if (logger != null) {
            logger.v(msg);
        }
    }

    public final void d(@Nullable String msg) {
        if (logger != null) {
            logger.d(msg);
        }
    }

    public final void i(@Nullable String msg) {
        if (logger != null) {
            logger.i(msg);
        }
    }

    public final void w(@Nullable String msg) {
        if (logger != null) {
            logger.w(msg);
        }
    }
}
