package com.kwai.breakpad.message;

/**
 * An {@link ExceptionMessage} of an uncaught Java exception.
 */
public class JavaExceptionMessage extends ExceptionMessage {
    private static final long serialVersionUID = 1L;

    @Override
    public String getTypePrefix() {
        return "JAVA_";
    }
}
