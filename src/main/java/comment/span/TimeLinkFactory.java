/*
 * Builds label text of the given content followed by the play time formatted by
 * DateUtils.formatElapsed. A ClickableLinkSpan covers only the time part.
 */
package comment.span;

import android.text.SpannableString;
import android.text.Spanned;

import app.helper.StringUtils2;
import app.util2.DateUtils;

public class TimeLinkFactory {

    public static SpannableString buildTimeLink(long time, String content) {
        String timeText = DateUtils.formatElapsed(time);
        String text = StringUtils2.concat(content, timeText);
        SpannableString spannableString = new SpannableString(text);

        ClickableLinkSpan clickableSpan = new ClickableLinkSpan();
        // The span runs from content.length() to content.length() plus the time text's length. For
        // example, a 5-character content and a 5-character time text give a span from 5 to 10.
        int linkStart = content.length();
        // Assumes StringUtils2.concat places timeText directly after content with no separator.
        // Otherwise the span range is shifted.
        int linkEnd = content.length() + timeText.length();
        spannableString.setSpan(clickableSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
