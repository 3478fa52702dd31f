package date.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Birthday dates as the account server keeps them: "yyyy-MM-dd".
 */
public final class DateUtils {

    public static final String PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }

    /** The date of the text, or null when it is not "yyyy-MM-dd". */
    public static Date parse(String text) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** The date of the text; a text that is not "yyyy-MM-dd" gives the epoch start (0). */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(text);
        } catch (ParseException | RuntimeException e) {
            return new Date(0L);
        }
    }
}
