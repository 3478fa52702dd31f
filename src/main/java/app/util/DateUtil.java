/*
 * Parses and formats dates against one shared yyyy-MM-dd SimpleDateFormat.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static Date parseDate(String dateString) {
        // SimpleDateFormat keeps mutable state while parsing, so parsing is serialized on the
        // shared instance.
        synchronized (DATE_FORMAT) {
            try {
                // A numeric string is read as epoch milliseconds. Anything else, including null,
                // throws NumberFormatException and falls through to the date pattern.
                return new Date(Long.parseLong(dateString));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                return DATE_FORMAT.parse(dateString);
            } catch (Exception e) {
                // Input that cannot be parsed gets a fixed fallback date instead of null, with its
                // time-of-day fields taken from the current time.
                Calendar cl = Calendar.getInstance();
                cl.set(2000, 0, 0);
                return cl.getTime();
            }
        }
    }

    public static String format(Date date) {
        if (date == null)
            return "";
        return DATE_FORMAT.format(date);
    }
}
