/*
 * Adapts the Logger2 interface onto LogManager under a fixed tag chosen at creation. One- and
 * two-argument overloads hand this adapter to LoggerUtils. The three-argument overloads pick
 * LogManager's logger for the field tag and pass the call's tag and message through. They use the
 * Throwable variant only when one is given. Only the error level also accepts a message with a
 * Throwable, or a bare Throwable.
 */
package app.logging;

import lib.sdk.logcore.api.logger.Logger2;
import lib.sdk.logcore.api.logger.LoggerUtils;

public class LoggerAdapter implements Logger2 {
    public final LoggerFactoryImpl factory;
    /**
     * Selects the LogManager instance; the per-call tag parameters shadow it inside the
     * three-argument methods, so those use this.tag explicitly.
     */
    public final String tag;

    public LoggerAdapter(LoggerFactoryImpl factory, String tag) {
        this.factory = factory;
        this.tag = tag;
    }

    @Override
    public void d(String msg) {
        LoggerUtils.debug(this, msg);
    }

    @Override
    public void d(String tag, String msg) {
        LoggerUtils.debug(this, tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        // A null Throwable takes the two-argument debug call, so LogManager never receives a null
        // Throwable from here.
        if(tr == null) {
            LogManager.of(this.tag).debug(tag, msg);
        } else {
            LogManager.of(this.tag).debug(tag, msg, tr);
        }
    }

    @Override
    public void e(String msg) {
        LoggerUtils.error(this, msg);
    }

    @Override
    public void e(String tag, String msg) {
        LoggerUtils.error(this, tag, msg);
    }

    @Override
    public void e(String msg, Throwable tr) {
        LoggerUtils.error(this, msg, tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        if(tr == null) {
            LogManager.of(this.tag).error(tag, msg);
        } else {
            LogManager.of(this.tag).error(tag, msg, tr);
        }
    }

    @Override
    public void e(Throwable tr) {
        LoggerUtils.error(this, tr);
    }

    @Override
    public void i(String msg) {
        LoggerUtils.info(this, msg);
    }

    @Override
    public void i(String tag, String msg) {
        LoggerUtils.info(this, tag, msg);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        if(tr == null) {
            LogManager.of(this.tag).info(tag, msg);
        } else {
            LogManager.of(this.tag).info(tag, msg, tr);
        }
    }

    @Override
    public void v(String msg) {
        LoggerUtils.verbose(this, msg);
    }

    @Override
    public void v(String tag, String msg) {
        LoggerUtils.verbose(this, tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        // Same null check as the other levels; the field tag, not the parameter, chooses the
        // logger.
        if(tr == null) {
            LogManager.of(this.tag).verbose(tag, msg);
        } else {
            LogManager.of(this.tag).verbose(tag, msg, tr);
        }
    }

    @Override
    public void w(String msg) {
        LoggerUtils.warn(this, msg);
    }

    @Override
    public void w(String tag, String msg) {
        LoggerUtils.warn(this, tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        if(tr == null) {
            LogManager.of(this.tag).warn(tag, msg);
        } else {
            LogManager.of(this.tag).warn(tag, msg, tr);
        }
    }
}
