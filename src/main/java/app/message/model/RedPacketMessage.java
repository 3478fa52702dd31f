package app.message.model;

import app.im.model.ClientSeqProvider;

/**
 * A red packet message; the body is kept as content bytes.
 */
public class RedPacketMessage extends ChatMessage {

    public RedPacketMessage(ClientSeqProvider provider) {
        super(provider);
    }

    @Override
    public String getSummary() {
        String summary = getText();
        return summary == null ? "" : summary;
    }

    @Override
    public String getName() {
        return "imsdk_red_packet_msg";
    }
}
