/*
 * Bundles what a single message request needs: the contact it is addressed to, a messageType
 * declared as MessageTypes.UserId, an integer content type and the raw content bytes.
 */
package i.u.h.h.model;

import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;

public class MessageParams extends SubBizParams {
    public ContactModels.ContactInfo mChatTarget;
    public MessageTypes.UserId messageType;
    public int mContentType;
    public byte[] content;


    public MessageParams(ContactModels.ContactInfo contactInfo, MessageTypes.UserId messageType, int contentType, byte[] content) {
        this.mChatTarget = contactInfo;
        this.messageType = messageType;
        this.mContentType = contentType;
        this.content = content;
    }
}
