/*
 * Orders messages newest first: nulls come first, then local sort seq descending, client seq
 * descending and outbound status ascending.
 */
package app.im.dispatch;

import app.message.model.ChatMessage;

import java.util.Comparator;

public final class LocalSortComparator implements Comparator<ChatMessage> {
    @Override
    public int compare(ChatMessage o1, ChatMessage o2) {

        if (o1 == null && o2 != null) {
            return -1;
        }

        if (o1 != null && o2 == null) {
            return 1;
        }

        if (o1 == null && o2 == null) {
            return 0;
        }

        // Messages without a usable local sort seq fall back to their seq.
        if (o1.getLocalSortSeq() == 0 ||
                o1.getLocalSortSeq() == -2147389650L) {
            o1.setLocalSortSeq(o1.getSeq());
        }

        if (o2.getLocalSortSeq() == 0 ||
                o2.getLocalSortSeq() == -2147389650L) {
            o2.setLocalSortSeq(o2.getSeq());
        }

        if (o1.getLocalSortSeq() > o2.getLocalSortSeq()) {
            return -1;
        }

        if (o1.getLocalSortSeq() < o2.getLocalSortSeq()) {
            return 1;
        }

        // For equal local sort seqs, the higher client seq goes first, then the lower outbound
        // status.
        if (o1.getClientSeq() > o2.getClientSeq()) {
            return -1;
        }

        if (o1.getClientSeq() < o2.getClientSeq()) {
            return 1;
        }

        if (o1.getOutboundStatus() < o2.getOutboundStatus()) {
            return -1;
        }

        if (o1.getOutboundStatus() > o2.getOutboundStatus()) {
            return 1;
        }

        return 0;
    }
}
