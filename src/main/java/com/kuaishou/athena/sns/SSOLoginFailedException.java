package com.kuaishou.athena.sns;

/**
 * A sign-in through another app failed; the message says why (travels as the "exception" extra of the SSO
 * screens' result).
 */
public class SSOLoginFailedException extends Exception {

    public SSOLoginFailedException(String message) {
        super(message);
    }
}
