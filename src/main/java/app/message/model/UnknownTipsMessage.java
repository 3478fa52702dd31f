package app.message.model;

import app.im.model.ClientSeqProvider;

/**
 * A message of a kind this version does not know; it shows its unknown-tips text.
 */
public class UnknownTipsMessage extends ChatMessage {

    public UnknownTipsMessage(ClientSeqProvider provider) {
        super(provider);
    }

    @Override
    public String getSummary() {
        String summary = getUnknownTips();
        return summary == null ? "" : summary;
    }

    @Override
    public String getName() {
        return "imsdk_unknown_msg";
    }
}
