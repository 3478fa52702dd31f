/*
 * Orders chat messages newest first: seq descending, then local sort seq descending, then local
 * message id descending, then outbound status ascending. A null sorts before any message.
 * Comparing also changes its arguments, filling a zero local sort seq from seq.
 */
package app.chat.message.photo;

import app.message.model.ChatMessage;

import java.util.Comparator;

public final class MessageOrderComparator implements Comparator<ChatMessage> {
    @Override
    public int compare(ChatMessage left, ChatMessage right) {
        if (left == null && right != null) {
            return -1;
        }
        if (left != null && right == null) {
            return 1;
        }
        if (left == null && right == null) {
            return 0;
        }

        // A zero local sort seq is seeded from seq, so the value persists on the message for later
        // sorts.
        if (left.getLocalSortSeq() == 0) {
            left.setLocalSortSeq(left.getSeq());
        }
        if (right.getLocalSortSeq() == 0) {
            right.setLocalSortSeq(right.getSeq());
        }

        // Example: seq 7 against seq 5 returns -1, which places the seq 7 message first.
        if (left.getSeq() > right.getSeq()) {
            return -1;
        } else if (left.getSeq() < right.getSeq()) {
            return 1;
        } else {
            // Reached only for equal seq. If both values were just seeded they are equal too, so a
            // difference means at least one was set elsewhere.
            if (left.getLocalSortSeq() > right.getLocalSortSeq()) {
                return -1;
            } else if (left.getLocalSortSeq() < right.getLocalSortSeq()) {
                return 1;
            } else {
                if (left.getLocalMsgId() > right.getLocalMsgId()) {
                    return -1;
                } else if (left.getLocalMsgId() < right.getLocalMsgId()) {
                    return 1;
                } else {
                    // The last tie-break runs ascending, unlike the three before it.
                    if (left.getOutboundStatus() < right.getOutboundStatus()) {
                        return -1;
                    } else if (left.getOutboundStatus() > right.getOutboundStatus()) {
                        return 1;
                    }
                    return 0;
                }
            }
        }
    }
}
