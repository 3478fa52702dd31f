package com.kwai.chat.kwailink.client;

/**
 * Told when the link service's process died.
 */
public interface KwaiLinkServiceDiedListener {

    void onKwaiLinkServiceDied();
}
