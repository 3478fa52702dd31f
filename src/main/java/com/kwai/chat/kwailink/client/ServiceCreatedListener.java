package com.kwai.chat.kwailink.client;

/**
 * Told when the link service has been created (it announces itself by broadcast).
 */
public interface ServiceCreatedListener {

    void onServiceCreated();
}
