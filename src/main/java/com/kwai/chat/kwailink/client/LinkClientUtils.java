package com.kwai.chat.kwailink.client;

import com.kwai.chat.kwailink.constants.KwaiLinkCode;

/**
 * Helpers for users of the link client.
 */
public final class LinkClientUtils {

    private LinkClientUtils() {
    }

    public static boolean isSuccessCode(int errorCode) {
        return KwaiLinkCode.isSuccessCode(errorCode);
    }
}
