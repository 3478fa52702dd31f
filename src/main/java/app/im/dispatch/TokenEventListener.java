/*
 * Translates link token events into connect status codes on the manager: 3 when a service token is
 * obtained, 2 when it is invalid, 4 on relogin.
 */
package app.im.dispatch;

import com.kwai.chat.sdk.signal.SignalEventListener;

public class TokenEventListener implements SignalEventListener {
    public final ImManagerInternal manager;

    public TokenEventListener(ImManagerInternal manager) {
        this.manager = manager;
    }

    @Override
    public void onLinkEventGetServiceToken() {
        ImManagerInternal.notifyConnectStatus(manager, 3);
    }

    @Override
    public void onLinkEventInvalidServiceToken() {
        ImManagerInternal.notifyConnectStatus(manager, 2);
    }

    @Override
    public void onLinkEventRelogin(int code, String message) {
        // The relogin code and message are not passed on; only status 4 is reported.
        ImManagerInternal.notifyConnectStatus(manager, 4);
    }
}
