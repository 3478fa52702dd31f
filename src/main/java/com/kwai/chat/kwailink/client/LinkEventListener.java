/*
 * Callbacks for link events; the broadcast receiver calls all of them except onLinkEventLogoff and
 * onLinkEventIgnoreActionDueToLogoff.
 */
package com.kwai.chat.kwailink.client;

public interface LinkEventListener {
    void onLinkEventConnectStateChanged(int oldState, int newState);

    void onLinkEventGetServiceToken();

    void onLinkEventInvalidPacket();

    void onLinkEventInvalidServiceToken();

    void onLinkEventRelogin(int code, String msg);

    void onLinkEventLogoff();

    void onLinkEventIgnoreActionDueToLogoff();

    void onLinkEventAppIdUpdated(int appId);
}
