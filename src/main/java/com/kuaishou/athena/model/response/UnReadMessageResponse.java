package com.kuaishou.athena.model.response;

import java.io.Serializable;

/**
 * Unread counts shown as dots on the main tabs.
 */
public class UnReadMessageResponse implements Serializable {
    /** Unread messages, IM messages included. */
    public int totalUnreadIncludeIMCnt;

    public boolean hasNewSubscribeEpisode;
}
