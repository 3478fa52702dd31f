/*
 * Formats a float as spannable text using a shared DecimalFormat built with pattern "0", then
 * passes the formatted string through StringUtils2 helpers.
 */
package app;

import app.AnimationUtils2.TextFormatter;


import app.helper.StringUtils2;
import android.text.Spannable;
import android.text.SpannableString;

import java.text.DecimalFormat;

public final class DecimalFormatter implements TextFormatter {
    public final DecimalFormat formatter = StringUtils3.newDecimalFormat("0");

    @Override
    public Spannable formatText(float value) {
        return new SpannableString(StringUtils2.formatNumberString(formatter.format(value)));
    }

    @Override
    public Spannable formatLabel(float value) {
        // The formatted string is parsed back into a Double, so formatNumber receives a number
        // rather than text.
        return new SpannableString(StringUtils2.formatNumber(Double.valueOf(formatter.format(value))));
    }
}
