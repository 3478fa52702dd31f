/*
 * Models a deprecated custom message whose content is a ContentProtos.Blob carrying one string
 * payload. The constructor serializes the payload at once, and handleContent replaces customBody
 * with one parsed from received bytes. tag and subType are local fields and are not part of the
 * serialized content.
 */
package app.message.model;

import com.google.protobuf.nano.MessageNano;

import app.card.proto.ContentProtos;
import app.im.dispatch.ImManagerInternal;
import app.im.model.ClientSeqProvider;

@Deprecated
public class CustomMessage extends ChatMessage {
    public ContentProtos.Blob customBody;

    public Object tag;

    public int subType;

    public CustomMessage(ClientSeqProvider clientSeqProvider) {
        super(clientSeqProvider);
    }

    public CustomMessage(int targetType, String target, String content) {
        this.targetType =targetType;
        this.target = target;
        setMsgType(2);
        this.customBody = new ContentProtos.Blob();
        this.customBody.payload = content;
        setContentBytes(MessageNano.toByteArray(this.customBody));
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Deprecated
    public Object getTag() {
        return this.tag;
    }

    public String getPayload() {
        // Returns "" only when no body exists; a parsed body's payload is returned as the proto
        // holds it.
        return this.customBody != null ? this.customBody.payload : "";
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Deprecated
    public int getSubType() {
        return this.subType;
    }

    @Override
    public void handleContent(byte[] content) {
        try {
            // On a parse failure customBody keeps its previous value.
            this.customBody = ContentProtos.Blob.parseFrom(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "imsdk_custom_msg";
    }

    @Override
    public String getSummary() {
        return ImManagerInternal.getInstance(getSubBiz()).getMessageKey(this);
    }
}
