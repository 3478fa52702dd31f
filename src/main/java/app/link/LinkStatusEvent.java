package app.link;

import app.util.bus.BaseMessageEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 \f2\u00020\u0001:\u0001\fB\u001f\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0010\b\u0002\u0010\u0004\u001a\n\u0018\u00010\u0005j\u0004\u0018\u0001`\u0006\u00a2\u0006\u0002\u0010\u0007R\u0019\u0010\u0004\u001a\n\u0018\u00010\u0005j\u0004\u0018\u0001`\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\r", d2 = {"Lcom/kwai/middleware/azeroth/link/LinkStatusEvent;", "Lcom/kwai/middleware/skywalker/bus/BaseMessageEvent;", "status", "", "cause", "Ljava/lang/Exception;", "Lkotlin/Exception;", "(Ljava/lang/String;Ljava/lang/Exception;)V", "getCause", "()Ljava/lang/Exception;", "getStatus", "()Ljava/lang/String;", "Companion", "azeroth_release"}, k = 1, mv = {1, 1, 16})
public final class LinkStatusEvent extends BaseMessageEvent {

    @NotNull
    public static final String STATUS_ERROR = "ERROR";

    @NotNull
    public static final String STATUS_OFFLINE = "OFFLINE";

    @NotNull
    public static final String STATUS_ONLINE = "ONLINE";

    public static final LinkStatusEvent.Companion Companion = new LinkStatusEvent.Companion((DefaultConstructorMarker) null);

    @Nullable
    public final Exception cause;

    @NotNull
    public final String status;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public LinkStatusEvent(String status, Exception cause, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(status, (defaultsMask & 2) != 0 ? (Exception) null : cause);
    }

    @Nullable
    public final Exception getCause() {
        return this.cause;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    public LinkStatusEvent(@NotNull String status, @Nullable Exception exception) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.status = status;
        this.cause = exception;
    }
}
