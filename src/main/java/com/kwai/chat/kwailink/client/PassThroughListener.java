package com.kwai.chat.kwailink.client;

import com.kwai.chat.kwailink.data.PassThroughResponse;

/**
 * Result of a pass-through request.
 */
public interface PassThroughListener {

    void onResponse(PassThroughResponse response);

    void onFailed(int errorCode, String errorMsg);
}
