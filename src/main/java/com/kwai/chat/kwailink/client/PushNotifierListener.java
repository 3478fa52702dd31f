package com.kwai.chat.kwailink.client;

/**
 * Gets the server's push-notifier messages: a request to upload logs, or any other action.
 */
public interface PushNotifierListener {

    void onUploadLog(String extraData);

    void onOtherPushNotifierData(String action, String extraData);
}
