/*
 * Models a forwarded bundle of chat messages as a ContentProtos.Page holding a title and the
 * messages converted by MessageUtils.toProtoArray. The constructor serializes the page at once,
 * and handleContent replaces it from received bytes. getSummary writes the title followed by one
 * "uid:title" line per wrapped message. The getters fall back to getName when no page exists.
 */
package app.message.model;

import com.google.protobuf.nano.MessageNano;

import app.card.proto.ContactModels;
import app.card.proto.ContentProtos;
import app.chat.session.util.MessageUtils;
import app.helper.StringUtils2;
import app.im.model.ClientSeqProvider;

import java.util.List;

public class ForwardMessage  extends ChatMessage {
    public ContentProtos.Page forward;

    public ForwardMessage(ClientSeqProvider clientSeqProvider) {
        super(clientSeqProvider);
    }

    public ForwardMessage(int targetType, String target, String title, List<ChatMessage> chatMessageList) {
        this.targetType =targetType;
        this.target = target;
        this.setMsgType(13);
        this.forward = new ContentProtos.Page();
        this.forward.message = MessageUtils.toProtoArray(chatMessageList, true);
        this.forward.title = title;
        this.setContentBytes(MessageNano.toByteArray(this.forward));
    }

    public void setTitle(String title) {
        // forward must be non-null, which it is after the field constructor or a successful parse.
        this.forward.title = title;
    }

    public ContentProtos.Page getForwardContent() {
        return this.forward;
    }

    public String getTitleOrName() {
        return this.forward == null ? this.getName() : this.forward.title;
    }

    @Override
    public String getSummary() {
        if (this.forward != null) {
            StringBuilder summary = new StringBuilder(this.forward.title);
            ContactModels.Message2[] messageWrappers = this.forward.message;
            // With no wrapped messages the summary is just the title, with null turned into "".
            if (messageWrappers == null) {
                return StringUtils2.nullToEmpty(this.forward.title);
            }

            // The lines follow the title with no separator. For example, title "T" and one message
            // from uid 7 titled "hi" give "T7:hi\n". Null wrappers are skipped.
            for (ContactModels.Message2 wrapper : messageWrappers) {
                if (wrapper != null) {
                    // wrapper.fromUser must be non-null. An empty title shows as "...".
                    summary.append(wrapper.fromUser.uid).append(":").append(StringUtils2.isEmpty(wrapper.title) ? "..." : wrapper.title).append("\n");
                }
            }

            return summary.toString();
        } else {
            return this.getName();
        }
    }

    @Override
    public void handleContent(byte[] content) {
        try {
            this.forward = ContentProtos.Page.parseFrom(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "imsdk_forward_msg";
    }
}
