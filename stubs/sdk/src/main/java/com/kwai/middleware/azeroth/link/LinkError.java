// Stand-in for the maker's Azeroth link SDK (com.kwai.middleware.azeroth.link.LinkError): the error
// a long-link call ends with. Only what app/link uses.
package com.kwai.middleware.azeroth.link;

public class LinkError extends Exception {
    /** Error code when the link gave none. */
    public static final int UNKNOWN_ERROR_CODE = -1;

    private final int errorCode;

    public LinkError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public LinkError(String message) {
        this(UNKNOWN_ERROR_CODE, message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
