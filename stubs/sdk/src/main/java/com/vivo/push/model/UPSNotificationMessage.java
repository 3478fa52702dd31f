// Stand-in for the vivo push SDK (not served by any registry). The vivo push service is not on
// this host: turning push on answers with a failure code and there is no reg id.
package com.vivo.push.model;

/** A notification message of the vivo push service. */
public class UPSNotificationMessage {
    private String title;
    private String content;
    private String skipContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The payload the app opens on a click. */
    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }
}
