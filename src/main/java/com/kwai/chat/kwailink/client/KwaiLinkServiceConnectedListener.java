package com.kwai.chat.kwailink.client;

/**
 * Told when the link service is bound and ready.
 */
public interface KwaiLinkServiceConnectedListener {

    void onKwaiLinkServiceConnected();
}
