/*
 * Models a text message whose content is a GroupProto.GroupMessage holding the text and optional
 * mention spans. A message rebuilt from a provider parses the provider's stored bytes at once,
 * while the field constructor serializes new text. getText and getSummary both read the proto's
 * text, and toMessageContent converts the proto to rich text through MessageUtils.
 */
package app.message.model;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.session.util.MessageUtils;
import app.group.proto.GroupProto;
import im.conversation.result.MultiFormatNotice;
import app.im.model.ClientSeqProvider;

public class TextMessage  extends ChatMessage {
    public GroupProto.GroupMessage text;

    public TextMessage(ClientSeqProvider provider) {
        super(provider);
        // Parses only when stored bytes exist; otherwise text stays null until handleContent runs.
        if (provider.getContentBytes() != null) {
            this.handleContent(provider.getContentBytes());
        }
    }

    public TextMessage(int targetType, String target, String content, @Nullable GroupProto.MentionSpan[] mentionSpan) {
        this.targetType =targetType;
        this.target = target;
        this.text = new GroupProto.GroupMessage();
        this.text.text = content;
        this.text.mentions = mentionSpan;
        // Mentions may be null, and the proto is serialized as given.
        setContentBytes(MessageNano.toByteArray(this.text));
    }

    @Override
    public void setText(String text) {
        // Changes only the proto's text, and does nothing while no proto exists.
        if (this.text != null) {
            this.text.text = text;
        }

    }

    public String getTitle() {
        // Reads the inherited text field, not the proto, so it can differ from getText.
        return super.text;
    }

    @NonNull
    public MultiFormatNotice toMessageContent() {
        return MessageUtils.toRichText(this.text);
    }

    @Override
    public String getText() {
        return this.getSummary();
    }

    @Override
    public String getSummary() {
        // Returns "" while no proto exists.
        return this.text != null ? this.text.text : "";
    }

    @Override
    public void handleContent(byte[] content) {
        try {
            // On a parse failure the error is logged and text keeps its previous value.
            this.text = GroupProto.GroupMessage.parseFrom(content);
        } catch (Exception e) {
            MyLog.e(e);
        }

    }
}
