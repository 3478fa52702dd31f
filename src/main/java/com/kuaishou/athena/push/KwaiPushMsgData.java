package com.kuaishou.athena.push;

import com.velbeno.drabelia.push.model.PushMessageData;

/**
 * The app's push message: the push SDK's message fields (title, body, uri of the screen to open,
 * badge count, ...).
 */
public class KwaiPushMsgData extends PushMessageData {
    private static final long serialVersionUID = 1L;
}
