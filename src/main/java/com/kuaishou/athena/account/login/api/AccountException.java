/*
 * Carries a numeric result code along with the message; the message-only constructor marks the
 * error as local with -1.
 */
package com.kuaishou.athena.account.login.api;

public class AccountException extends Exception {
    public long result;

    public static final long LOCAL_EXCEPTION = -1;
    public AccountException(long result, String msg) {
        super(msg);
        this.result = result;

    }

    public AccountException(String msg) {
        super(msg);
        this.result = LOCAL_EXCEPTION;
    }
}
