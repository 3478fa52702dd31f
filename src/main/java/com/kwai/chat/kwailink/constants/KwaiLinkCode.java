package com.kwai.chat.kwailink.constants;

/**
 * Error codes of the link. Codes from 10000 up come from the link server; codes from 1000 to 1999 are
 * raised locally (timeouts, send failures).
 */
public final class KwaiLinkCode {

    public static final int SUCCESS = 0;

    public static final int CLIENT_SEND_TIMEOUT = 1000;
    public static final int CLIENT_CONNECTION_LOST = 1001;
    public static final int CLIENT_NOT_CONNECTED = 1002;
    public static final int CLIENT_INVALID_PARAM = 1004;

    public static final int SERVER_ERROR_BASE = 10000;
    public static final int SERVER_SERVICE_TOKEN_INVALID = 10001;
    public static final int SERVER_RELOGIN = 10002;
    public static final int SERVER_NOT_REGISTERED = 10003;
    public static final int SERVER_FORCE_RECONNECT = 10004;
    public static final int SERVER_SERVICE_TOKEN_EXPIRED = 10005;
    public static final int SERVER_DECRYPT_FAIL = 10012;
    public static final int SERVER_ERROR_MAX = 10999;

    private KwaiLinkCode() {
    }

    public static boolean isSuccessCode(int code) {
        return code == SUCCESS;
    }

    public static boolean isServiceTokenInvalidCode(int code) {
        return code == SERVER_SERVICE_TOKEN_INVALID || code == SERVER_SERVICE_TOKEN_EXPIRED;
    }

    public static boolean isReloginCode(int code) {
        return code == SERVER_RELOGIN;
    }

    public static boolean isNotRegister(int code) {
        return code == SERVER_NOT_REGISTERED;
    }

    public static boolean isForceReconnectCode(int code) {
        return code == SERVER_FORCE_RECONNECT;
    }

    public static boolean isDecryptFail(int code) {
        return code == SERVER_DECRYPT_FAIL;
    }

    /** An error of the link layer itself (as opposed to an error of the business behind it). */
    public static boolean isLinkErrorCode(int code) {
        return code >= SERVER_ERROR_BASE && code <= SERVER_ERROR_MAX;
    }
}
