/*
 * Orders replacement spans by ascending start offset within one Spanned text, so callers can walk
 * them left to right.
 */
package text.spans;

import android.text.Spanned;
import android.text.style.ReplacementSpan;

import java.util.Comparator;

public final class SpanStartComparator implements Comparator<ReplacementSpan> {
    public final Spanned spanned;

    public SpanStartComparator(Spanned spanned) {
        this.spanned = spanned;
    }

    @Override
    public int compare(ReplacementSpan a, ReplacementSpan b) {
        return spanned.getSpanStart(a) - spanned.getSpanStart(b);
    }
}
