/*
 * Supplies OkHttp with a new ApiCostEventListener for every call, handing it the logger that is
 * current at creation time. Changing the logger later affects only calls created afterwards.
 */
package app.leia.netlog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.EventListener;
import okhttp3.Call;

public class ApiCostListenerFactory implements EventListener.Factory {
    @Nullable
    public ApiCostLogger logger;

    @Override
    @NotNull
    public EventListener create(@NotNull Call call) {
        if (call != null) {
            return new ApiCostEventListener(this.logger);
        }
        Intrinsics.checkParameterIsNotNull(call, "call");
        throw null;
    }

    /**
     * Read at each create, so setting null here yields listeners that record but never log.
     */
    public final void setLogger(@Nullable ApiCostLogger apiCostLogger) {
        this.logger = apiCostLogger;
    }

    @Nullable
    public final ApiCostLogger getLogger() {
        return this.logger;
    }
}
