/*
 * Measures text for replacement spans. measureSpanned walks the other ReplacementSpans in a range
 * in start order. It adds the gaps between them, measured with the given span, and each other
 * span's own size. measureTextBounds copies a character range into a buffer to get its tight glyph
 * bounds. getSortedSpans collects and orders the spans that the walk depends on.
 */
package text.spans;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SpanMeasure {

    /**
     * Example: range 0 to 10 with another span at 3 to 5 gives span.getSize(0,3) plus
     * other.getSize(3,5) plus span.getSize(5,10).
     */
    public int measureSpanned(CharSequence text, ReplacementSpan span,
                              @IntRange(from = 0) int start, @IntRange(from = 0) int end,
                              Paint paint) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            List<ReplacementSpan> spans = getSortedSpans(spanned, start, end);
            if (!spans.isEmpty()) {
                int totalWidth = 0;
                // Measuring starts at start, so only text inside the range is counted.
                int cur = start;
                for (ReplacementSpan other : spans) {
                    // The measured span itself is not a separate segment; its text is covered by
                    // the gap measurements.
                    if (other == span)
                        continue;
                    int s = spanned.getSpanStart(other);
                    int e = spanned.getSpanEnd(other);
                    // text before the other span
                    totalWidth += span.getSize(paint, text, cur, s, null);
                    // the other span itself
                    totalWidth += other.getSize(paint, text, s, e, null);
                    // The cursor jumps past the other span, so its text is not measured again as a
                    // gap.
                    cur = e;
                }
                // remaining text after the last span
                return cur < end ? totalWidth + span.getSize(paint, text, cur, end, null)
                        : totalWidth;
            }
        }
        // Text that is not Spanned, or that has no replacement spans in the range, is measured in
        // one call.
        return span.getSize(paint, text, start, end, null);
    }

    public static void measureTextBounds(final Paint paint, final CharSequence text,
                                           @IntRange(from = 0) final int start,
                                         @IntRange(from = 0) final int end,
                                           final Rect bounds) {
        // Copy the characters into a buffer and measure that
        int sz = end - start;
        // Requires start no greater than end; a negative size makes the array allocation throw,
        // and an empty range yields empty bounds.
        char[] buffer = new char[sz];
        TextUtils.getChars(text, start, end, buffer, 0);
        paint.getTextBounds(buffer, 0, sz, bounds);
    }

    public static List<ReplacementSpan> getSortedSpans(Spanned text, int start, int end) {
        List<ReplacementSpan> spans = new LinkedList<>();
        // getSpans returns the spans overlapping the range in storage order, so sorting is needed
        // before a left-to-right walk.
        ReplacementSpan[] spanArray = text.getSpans(start, end, ReplacementSpan.class);
        if (spanArray.length > 0) {
            spans.addAll(Arrays.asList(spanArray));
        }
        Collections.sort(spans, new SpanStartComparator(text));
        return spans;
    }
}
