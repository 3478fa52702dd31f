package com.kuaishou.athena.sns;

/**
 * The user cancelled a sign-in through another app (travels as the "exception" extra of the SSO screens' result).
 */
public class SSOCancelException extends Exception {

    public SSOCancelException() {
        super("sso cancelled");
    }
}
