/*
 * Carries one push token string as a bus message event; the token is set once at construction, and
 * a null value is rejected.
 */
package app.link;

import app.util.bus.BaseMessageEvent;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LinkPushTokenEvent extends BaseMessageEvent {

    @NotNull
    public final String pushToken;

    @NotNull
    public final String getPushToken() {
        return this.pushToken;
    }

    public LinkPushTokenEvent(@NotNull String pushToken) {
        Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
        this.pushToken = pushToken;
    }
}
