/*
 * Public int code constants; being static final, their values are inlined into callers at compile
 * time.
 */
package app.im.sdk.chat.constants;

public class SignalCode {
    public static final int CODE_2002 = 2002;

    public static final int CODE_2003 = 2003;

    public static final int CODE_3003 = 3003;

    public static final int CODE_1 = 1;
}
