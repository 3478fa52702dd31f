// Stand-in for the Xiaomi MiPush SDK (not served by any registry). MiPush is not on this host:
// registration never answers and no messages arrive.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A push message: its content (the payload string). */
public class MiPushMessage implements Serializable {
    private String content;
    private String messageId;
    private String title;
    private String description;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
