/*
 * Gathers the non-empty spans of one type over a text range into parallel arrays of span, start,
 * end and flags, which are reused across calls. The range queries then read only the first count
 * entries, so collectSpans must run before nextTransition or intersects.
 */
package text.layout;

import android.text.Spanned;

import java.lang.reflect.Array;
import java.util.Arrays;

public class SpanSet<E> {
    public final Class<? extends E> spanClass;
    public E[] spans;
    public int[] starts;
    public int[] ends;
    public int[] flags;
    public int count;

    public SpanSet(final Class<? extends E> spanClass) {
        this.spanClass = spanClass;
        this.count = 0;
    }

    public void collectSpans(final Spanned spanned, int start, int limit) {
        final E[] spansArray = spanned.getSpans(start, limit, spanClass);
        final int length = spansArray.length;
        if (length > 0) {
            // The arrays grow only when more spans are found than they can hold and are never
            // shrunk. Slots past count may keep old start, end and flag values.
            if (spans == null || spans.length < length) {
                spans = (E[])Array.newInstance(spanClass, length);
                starts = new int[length];
                ends = new int[length];
                flags = new int[length];
            }
        }

        // Kept so that span slots filled by the previous call but not by this one can be nulled
        // below.
        final int oldcount = count;

        count = 0;
        for (int i = 0; i < length; i++) {
            final E span = spansArray[i];
            final int spanStart = spanned.getSpanStart(span);
            final int spanEnd = spanned.getSpanEnd(span);
            // Skipped spans leave no slot, so count can be smaller than the number returned by
            // getSpans.
            if (spanStart == spanEnd) {
                // empty span has no effect
                continue;
            }
            final int spanFlags = spanned.getSpanFlags(span);

            spans[count] = span;
            starts[count] = spanStart;
            ends[count] = spanEnd;
            flags[count] = spanFlags;
            count++;
        }

        // clear references to dead spans
        if (count < oldcount) {
            Arrays.fill(spans, count, oldcount, null);
        }
    }

    /**
     * Return the offset of the next start or end of these spans from offset.
     */
    public int nextTransition(final int offset, final int limit) {
        final int count = this.count;
        final int[] starts = this.starts;
        final int[] ends = this.ends;
        // Starts from limit so it is returned when no boundary lies past offset. For spans [2,5)
        // and [4,9) with offset 3 and limit 10, the result is 4.
        int trans = limit;
        for (int i = 0; i < count; i++) {
            final int start = starts[i];
            final int end = ends[i];

            if (start > offset && start < trans) {
                trans = start;
            }
            if (end > offset && end < trans) {
                trans = end;
            }
        }
        return trans;
    }

    public boolean intersects(final int spanStart, final int spanEnd) {
        final int count = this.count;
        final int[] starts = this.starts;
        final int[] ends = this.ends;

        for (int i = 0; i < count; i++) {
            // Half-open overlap: a span ending exactly at spanStart, or starting exactly at
            // spanEnd, does not count.
            if (starts[i] < spanEnd && ends[i] > spanStart) {
                return true;
            }
        }
        return false;
    }

    public void recycle() {
        if (spans != null) {
            // Only the span references are dropped. count, starts and ends stay, so the queries
            // still see the old boundaries until the next collectSpans.
            Arrays.fill(spans, 0, count, null);
        }
    }

}
