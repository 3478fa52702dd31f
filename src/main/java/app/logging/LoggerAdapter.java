package app.logging;

import lib.sdk.logcore.api.logger.Logger2;
import lib.sdk.logcore.api.logger.LoggerUtils;

/**
 * Messages with one or two strings go through LoggerUtils, while the three-argument forms write
 * straight to LogManager under this tag.
 */
public class LoggerAdapter implements Logger2 {
    public final LoggerFactoryImpl factory;
    public final String tag;

    public LoggerAdapter(LoggerFactoryImpl factory, String tag) {
        this.factory = factory;
        this.tag = tag;
    }

    @Override
    public void d(String str) {
        LoggerUtils.debug(this, str);
    }

    @Override
    public void d(String str, String str2) {
        LoggerUtils.debug(this, str, str2);
    }

    @Override
    public void d(String str, String str2, Throwable th) {
        // A null Throwable selects the two-argument overload instead of passing null on.
        if(th == null) {
            LogManager.of(tag).debug(str, str2);
        } else {
            LogManager.of(tag).debug(str, str2, th);
        }
    }

    @Override
    public void e(String str) {
        LoggerUtils.error(this, str);
    }

    @Override
    public void e(String str, String str2) {
        LoggerUtils.error(this, str, str2);
    }

    @Override
    public void e(String str, Throwable th) {
        LoggerUtils.error(this, str, th);
    }

    @Override
    public void e(String str, String str2, Throwable th) {
        // A null Throwable selects the two-argument overload instead of passing null on.
        if(th == null) {
            LogManager.of(tag).error(str, str2);
        } else {
            LogManager.of(tag).error(str, str2, th);
        }
    }

    @Override
    public void e(Throwable th) {
        LoggerUtils.error(this, th);
    }

    @Override
    public void i(String str) {
        LoggerUtils.info(this, str);
    }

    @Override
    public void i(String str, String str2) {
        LoggerUtils.info(this, str, str2);
    }

    @Override
    public void i(String str, String str2, Throwable th) {
        // A null Throwable selects the two-argument overload instead of passing null on.
        if(th == null) {
            LogManager.of(tag).info(str, str2);
        } else {
            LogManager.of(tag).info(str, str2, th);
        }
    }

    @Override
    public void v(String str) {
        LoggerUtils.verbose(this, str);
    }

    @Override
    public void v(String str, String str2) {
        LoggerUtils.verbose(this, str, str2);
    }

    @Override
    public void v(String str, String str2, Throwable th) {
        // A null Throwable selects the two-argument overload instead of passing null on.
        if(th == null) {
            LogManager.of(tag).verbose(str, str2);
        } else {
            LogManager.of(tag).verbose(str, str2, th);
        }
    }

    @Override
    public void w(String str) {
        LoggerUtils.warn(this, str);
    }

    @Override
    public void w(String str, String str2) {
        LoggerUtils.warn(this, str, str2);
    }

    @Override
    public void w(String str, String str2, Throwable th) {
        // A null Throwable selects the two-argument overload instead of passing null on.
        if(th == null) {
            LogManager.of(tag).warn(str, str2);
        } else {
            LogManager.of(tag).warn(str, str2, th);
        }
    }
}
