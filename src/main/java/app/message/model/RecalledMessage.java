package app.message.model;

import app.im.model.ClientSeqProvider;

/**
 * A message that its sender recalled; it keeps only its text.
 */
public class RecalledMessage extends ChatMessage {

    public RecalledMessage(ClientSeqProvider provider) {
        super(provider);
    }

    @Override
    public String getSummary() {
        String summary = getText();
        return summary == null ? "" : summary;
    }

    @Override
    public String getName() {
        return "imsdk_recalled_msg";
    }
}
