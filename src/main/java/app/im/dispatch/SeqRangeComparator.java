/*
 * Orders ranges highest max first, then highest min, with nulls first and equal ranges as 0.
 * HoleTracker's merge depends on this order.
 */
package app.im.dispatch;

import im.conversation.result.SeqRange;

import java.util.Comparator;

public final class SeqRangeComparator implements Comparator<SeqRange> {
    @Override
    public int compare(SeqRange o1, SeqRange o2) {
        if (o1 == null && o2 != null) {
            return -1;
        }

        if (o1 != null && o2 == null) {
            return 1;
        }

        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1.equals(o2)) {
            return 0;
        }

        if (o1.getMaxSeq() > o2.getMaxSeq()) {
            return -1;
        }

        if (o1.getMaxSeq() < o2.getMaxSeq()) {
            return 1;
        }

        if (o1.getMinSeq() > o2.getMinSeq()) {
            return -1;
        }

        if (o1.getMinSeq() < o2.getMinSeq()) {
            return 1;
        }
        return 0;
    }
}
