package app.message.model;

import app.im.model.ClientSeqProvider;

/**
 * A message that quotes another message; the body is kept as content bytes.
 */
public class ReferenceMessage extends ChatMessage {

    public ReferenceMessage(ClientSeqProvider provider) {
        super(provider);
    }

    @Override
    public String getSummary() {
        String summary = getText();
        return summary == null ? "" : summary;
    }

    @Override
    public String getName() {
        return "imsdk_reference_msg";
    }
}
