package com.kwai.breakpad.message;

/**
 * An {@link ExceptionMessage} kept from an earlier run; its version fills messages whose version
 * is unknown.
 */
public class RecoverMessage extends ExceptionMessage {
    private static final long serialVersionUID = 1L;
}
