/*
 * Orders messages highest seq first with nulls before everything, then higher local msg id, then
 * lower outbound status. MessageCache's dedupe keeps the first copy in this order.
 */
package app.im.dispatch;

import app.message.model.ChatMessage;

import java.util.Comparator;

public final class MessageSeqComparator implements Comparator<ChatMessage> {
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

        if (o1.getSeq() > o2.getSeq()) {
            return -1;
        }

        if (o1.getSeq() < o2.getSeq()) {
            return 1;
        }

        if (o1.getLocalMsgId() > o2.getLocalMsgId()) {
            return -1;
        }

        if (o1.getLocalMsgId() < o2.getLocalMsgId()) {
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
