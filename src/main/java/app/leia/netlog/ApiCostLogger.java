/*
 * Receives the output of ApiCostEventListener: free-form error messages with an optional
 * throwable, and the finished ApiCostDetail of each reported call.
 */
package app.leia.netlog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiCostLogger {

    void log(@NotNull String msg, @Nullable Throwable e);

    void logApiCostDetail(@NotNull ApiCostDetail detail);

    final class ApiCostLoggerKt {
        /**
         * Applies the default argument: when bit 2 of mask is set, e becomes null. A non-null
         * marker is rejected with an exception.
         */
        public static void log$default(ApiCostLogger logger, String msg, Throwable e, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
            } else if ((mask & 2) != 0) {
                e = null;
            }
            logger.log(msg, e);
        }

        /**
         * Only rejects a null detail; it performs no logging.
         */
        public static void logApiCostDetail(ApiCostLogger $this, @NotNull ApiCostDetail detail) {
            if (detail == null) {
                Intrinsics.checkParameterIsNotNull(detail, "detail");
                throw null;
            }
        }
    }
}
