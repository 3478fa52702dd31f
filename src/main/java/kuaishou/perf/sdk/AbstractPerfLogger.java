/*
 * Base logger that turns hook failures and throwables into custom events. Both go to
 * logCustomEvent under the action "perf_err".
 */
package kuaishou.perf.sdk;

import androidx.annotation.Nullable;

import app.helper.StringUtils2;

import kuaishou.perf.env.IPerfLogger;
import kuaishou.perf.util.tool.StackUtil;

public abstract class AbstractPerfLogger implements IPerfLogger {
    public final String FAIL_ACTION = "perf_err";

    @Override
    public void logBlockHookFailed(@Nullable Exception e) {
        // The key becomes "perf_err" too, so the logged value reads "perf_err: <stack trace>".
        onThrowableError(FAIL_ACTION, e);
    }

    @Override
    public void onThrowableError(@Nullable String key, @Nullable Throwable value) {
        // Builds "<key>: <stack trace>" from the throwable's frames and logs it under FAIL_ACTION
        // rather than under key.
        logCustomEvent(FAIL_ACTION, StringUtils2.prefixBuilder(key, ": ").append(StackUtil.getStackTrace(value.getStackTrace())).toString());
    }
}
