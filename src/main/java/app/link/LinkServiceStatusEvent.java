package app.link;

import android.content.ComponentName;

import app.util.bus.BaseMessageEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006R\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\f", d2 = {"Lcom/kwai/middleware/azeroth/link/LinkServiceStatusEvent;", "Lcom/kwai/middleware/skywalker/bus/BaseMessageEvent;", "status", "", "componentName", "Landroid/content/ComponentName;", "(Ljava/lang/String;Landroid/content/ComponentName;)V", "getComponentName", "()Landroid/content/ComponentName;", "getStatus", "()Ljava/lang/String;", "Companion", "azeroth_release"}, k = 1, mv = {1, 1, 16})
public final class LinkServiceStatusEvent extends BaseMessageEvent {

    @NotNull
    public static final String STATUS_CONNECTED = "CONNECTED";

    @NotNull
    public static final String STATUS_DISCONNECTED = "DISCONNECTED";

    public static final LinkServiceStatusEvent.Companion Companion = new LinkServiceStatusEvent.Companion((DefaultConstructorMarker) null);

    @Nullable
    public final ComponentName componentName;

    @NotNull
    public final String status;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Nullable
    public final ComponentName getComponentName() {
        return this.componentName;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    public LinkServiceStatusEvent(@NotNull String status, @Nullable ComponentName componentName) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.status = status;
        this.componentName = componentName;
    }
}
