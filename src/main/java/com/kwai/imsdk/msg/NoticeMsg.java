/*
 * A TextMsg that adds no fields or behavior of its own, built with the same constructors, with the
 * three-argument form passing a null extra.
 */
package com.kwai.imsdk.msg;

import app.im.model.ClientSeqProvider;

public class NoticeMsg extends TextMsg {

    public NoticeMsg(int targetType, String target, String text, byte[] extra) {
        super(targetType, target, text, extra);
    }

    public NoticeMsg(int targetType, String target, String text) {
        super(targetType, target, text, null);
    }

    public NoticeMsg(ClientSeqProvider clientSeqProvider) {
        super(clientSeqProvider);
    }
}
