/*
 * Assertion helpers that log a failed condition through LogFacade.traceError and, when
 * enableAssert is on, also throw an AssertionError. The two volatile flags decide globally which
 * of these happens.
 */
package app.log4;

public class Assertions {
    // 缺省为false
    // 可根据需要重新配置
    public static volatile boolean enableAssert = false;

    public static volatile boolean enableLog = true;

    /**
     * 在enableAssert=false时，不会触发断言失败
     */
    public static void assertLog(boolean condition, String formatString) {
        assertLog(condition, null, formatString);
    }

    /**
     * 忽略 enableAssert，一律触发断言
     */
    public static void forceAssert(boolean condition, String formatString) {
        // forceAssert checks neither flag and writes no log, so a false condition always throws.
        if (!condition) {
            throw new AssertionError(formatString);
        }
    }

    public static void setEnableAssert(boolean enable) {
        enableAssert = enable;
    }
    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void assertLog(boolean condition, String tag, String formatString) {
        // The error is built before logging so that traceError receives the same instance as its
        // throwable. It is thrown only after the log line is written.
        AssertionError assertionErr = null;
        if (enableAssert) {
            if (!condition) {
                assertionErr = new AssertionError(formatString);
            }
        }
        if (enableLog) {
            if (!condition) {
                LogFacade.traceError(tag, formatString, assertionErr);
            }
        }
        if (assertionErr != null) {
            throw assertionErr;
        }
    }
}
