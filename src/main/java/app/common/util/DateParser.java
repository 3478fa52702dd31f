package app.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's dates ("yyyy-MM-dd", e.g. a birthday).
 */
public final class DateParser {
    public static final String PATTERN = "yyyy-MM-dd";

    private DateParser() {
    }

    /** Throws IllegalArgumentException for text not in the pattern. */
    public static Date parse(String text) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + text, e);
        }
    }
}
