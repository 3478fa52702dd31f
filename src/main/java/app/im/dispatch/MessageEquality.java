/*
 * Two messages match when they are identical, or when they have the same class, target type,
 * target, sender and client seq. Seq is ignored, and two null strings count as equal.
 */
package app.im.dispatch;

import android.text.TextUtils;

import app.message.model.ChatMessage;

public final class MessageEquality implements MessageCache.EqualityChecker<ChatMessage> {
    @Override
    public boolean equals(ChatMessage o1, ChatMessage o2) {
        if (o1 == o2) {
            return true;
        }
        if (o1 == null || o2 == null) {
            return false;
        }

        if (!o1.getClass().equals(o2.getClass())) {
            return false;
        }

        return o1.getTargetType() == o2.getTargetType() &&
                TextUtils.equals(o1.getTarget(), o2.getTarget()) &&
                TextUtils.equals(o1.getSender(), o2.getSender()) &&
                o1.getClientSeq() == o2.getClientSeq();
    }
}
