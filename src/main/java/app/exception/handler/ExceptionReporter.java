package app.exception.handler;

import android.content.Context;

import com.kwai.breakpad.message.ExceptionMessage;

/**
 * Takes the uncaught Java exceptions from the app's crash handler and has them written and
 * reported by {@link JavaExceptionHandler}.
 */
public final class ExceptionReporter {
    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    private ExceptionReporter() {
    }

    public static ExceptionReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable, ExceptionMessage message, Context context) throws Exception {
        JavaExceptionHandler.getInstance().handleException(throwable, message);
    }
}
