/*
 * Defines the SDK's own numeric error codes as int constants and pairs each with an upper-case
 * text message in the nested ERROR enum. Callers can use either the raw int or the enum, whose
 * public code and msg fields carry the same values.
 */
package com.kwai.imsdk.internal.client;

/**
 * 自定义的sdk错误码
 */
public final class MessageSDKErrorCode {

    /**
     * 用户还没登录
     */
    public static final int NOT_LOGIN_CODE = 1000;
    /**
     * 数据库打开失败
     */
    public static final int DATABASE_OPEN_FAIL_CODE = 1001;

    /**
     * 没网
     */
    public static final int NO_NETWORK_CODE = 1002;

    /**
     * 发消息超时
     */
    public static final int SEND_MSG_TIMEOUT_CODE = 1011;

    /**
     * 自定义消息校验错误
     */
    public static final int MSG_BODY_WRONGFUL_CODE = 1004;

    /**
     * 数据库升级失败
     */
    public static final int DATABASE_UPDATE_FAIL_CODE = 1005;

    /**
     * Each constant reuses one of the int codes above, so enum and raw ints agree; for example
     * ERROR.NO_NETWORK.code is 1002 and ERROR.SEND_MSG_TIMEOUT.code is 1011.
     */
    public enum ERROR {
        NOT_LOGIN(MessageSDKErrorCode.NOT_LOGIN_CODE, "NOT LOGIN"),
        DATABASE_OPEN_FAIL(DATABASE_OPEN_FAIL_CODE, "DATABASE OPEN FAIL"),
        NO_NETWORK(NO_NETWORK_CODE, "NO NETWORK"),
        SEND_MSG_TIMEOUT(SEND_MSG_TIMEOUT_CODE, "SEND MSG TIMEOUT"),
        MSG_BODY_WRONGFUL(MSG_BODY_WRONGFUL_CODE, "MSG BODY WRONGFUL"),
        DATABASE_UPDATE_FAIL(DATABASE_UPDATE_FAIL_CODE, "DATABASE UPDATE FAIL");

        public final int code;
        public final String msg;

        ERROR(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
