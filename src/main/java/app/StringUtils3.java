package app;

import android.text.TextUtils;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * String formatting and case-conversion helpers using Locale.US.
 */
public class StringUtils3 {

    public static String format(String pattern, Object... args) {
        // Locale.US keeps digits and decimal points fixed regardless of the device locale.
        return String.format(Locale.US, pattern, args);
    }

    /** Creates a new DecimalFormat using US locale symbols. */
    public static DecimalFormat newDecimalFormat(String pattern) {
        // US symbols keep '.' as decimal separator, so output parses consistently.
        return new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
    }

    /** Creates a new SimpleDateFormat using US locale symbols. */
    public static SimpleDateFormat newDateFormat(String pattern) {
        // Returns a new instance each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, new DateFormatSymbols(Locale.US));
    }

    /** Lower-cases the string using US locale. Preserves null if input is null. */
    public static String toLowerCase(String s) {
        // Returns null or "" unchanged; a fixed locale avoids locale-specific case rules.
        return TextUtils.isEmpty(s) ? s : s.toLowerCase(Locale.US);
    }

    /** Upper-cases the string using US locale. Preserves null if input is null. */
    public static String toUpperCase(String s) {
        return TextUtils.isEmpty(s) ? s : s.toUpperCase(Locale.US);
    }
}
