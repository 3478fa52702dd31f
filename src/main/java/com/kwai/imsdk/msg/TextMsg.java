/*
 * A chat message whose content is a single protobuf TextBlock holding the text. The four-argument
 * constructor sets message type 0, stores extra and encodes the block into contentBytes, while
 * handleContent parses such bytes back into mTextContent. getText and getSummary read the text
 * from that parsed block and fall back to an empty string when none is present.
 */
package com.kwai.imsdk.msg;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.utils.StringUtils;

import app.card.proto.ContentProtos;
import app.im.model.ClientSeqProvider;
import app.message.model.ChatMessage;

import java.io.Serializable;

/**
 * 文本消息
 */

public class TextMsg extends ChatMessage implements Serializable {

    /**
     * Decoded text content; stays null after the ClientSeqProvider constructor until handleContent
     * parses a block successfully.
     */
    public ContentProtos.TextBlock mTextContent;

    /**
     * Fixed id for Java serialization, so data is rejected on read only if this value changes, not
     * on every class edit.
     */
    public static final long serialVersionUID = -4972703869671537669L;

    public TextMsg(int targetType, String target, String text) {
        this(targetType, target, text, null);
    }

    public TextMsg(ClientSeqProvider clientSeqProvider) {
        super(clientSeqProvider);
    }

    /**
     * The text is kept twice: in mTextContent for getText, and as encoded bytes in contentBytes,
     * which KwaiMsgDao writes to the database.
     */
    public TextMsg(int targetType, String target, String text, byte[] extra) {
        super();
        this.targetType = targetType;
        this.target = target;
        setMsgType(0);
        setExtra(extra);
        mTextContent = new ContentProtos.TextBlock();
        mTextContent.text = StringUtils.getStringNotNull(text);
        setContentBytes(MessageNano.toByteArray(mTextContent));
    }

    @Override
    public void handleContent(byte[] content) {
        // On a parse failure the exception is only printed and mTextContent keeps its previous
        // value, which is null for a message built from a ClientSeqProvider.
        try {
            mTextContent = ContentProtos.TextBlock.parseFrom(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getText() {
        // Returns the decoded text, or an empty string when no block was ever set or parsed.
        if (mTextContent != null) {
            return mTextContent.text;
        }
        return "";
    }

    @Override
    public String getSummary() {
        return getText();
    }
}
