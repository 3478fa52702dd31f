package com.kwai.chat.sdk.signal;

/**
 * The link events KwaiSignalManager passes on to the app: service token obtained or invalid,
 * and relogin.
 */
public interface SignalEventListener {
    void onLinkEventGetServiceToken();

    void onLinkEventInvalidServiceToken();

    void onLinkEventRelogin(int code, String message);
}
