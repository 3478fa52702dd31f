package app.message.dispatch;

import app.card.proto.ContactModels;
import app.im.dispatch.MsgFactory;
import app.message.model.ChatMessage;
import app.message.receipt.MessagePullUtils;

/**
 * Turns messages of the server into the typed chat messages of the SDK: a server message of a
 * conversation into its stored form, and a stored form into the subclass of its message type.
 */
public class MessageConverter {

    private final String mSubBiz;
    private final String mTarget;
    private final int mTargetType;

    /** A converter that only types stored messages ({@link #convert}). */
    public MessageConverter() {
        this(null, null, 0);
    }

    public MessageConverter(String subBiz, String target, int targetType) {
        mSubBiz = subBiz;
        mTarget = target;
        mTargetType = targetType;
    }

    /** A server message of this converter's conversation, typed. */
    public ChatMessage apply(ContactModels.Message2 message) {
        return convert(MessagePullUtils.convertMessage(mSubBiz, message, mTarget, mTargetType));
    }

    /** The subclass of the message's type, built from its stored data. */
    public ChatMessage convert(ChatMessage message) {
        if (message == null) {
            return null;
        }
        ChatMessage typed = MsgFactory.createMsg(message);
        if (typed != null && typed.getSubBiz() == null) {
            typed.setSubBiz(message.getSubBiz());
        }
        return typed;
    }
}
