package im.sdk.common.util.text;

/**
 * Text helpers of the JS bridge: the text of a value ("" for null) and a length cap.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** The value's text, or "" for null (JSON elements give their JSON text). */
    public static String nullToEmpty(Object value) {
        return value == null ? "" : value.toString();
    }

    /** At most maxLength characters of text; null stays null. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
