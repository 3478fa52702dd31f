package com.kwai.imsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.chat.sync.Conversation;
import app.message.client.MessageClient;
import app.message.keyvalue.MessageBiz;
import app.message.model.ChatMessage;
import app.message.model.TextMessage;
import kayak.stubserver.StubServer;

/** The open conversation's list follows the message store's change events (MessageBiz: 1 added, 2 updated, 3 deleted). */
@RunWith(AppTestRunner.class)
public class KwaiChatManagerTest {
    @Test
    public void changeEventsAddUpdateAndRemoveOnlyThisConversationsMessages() {
        KwaiChatManager chat = new KwaiChatManager("1001", "0", 0, "1002");
        ChatMessage mine = message("1002", "1001", 1, "hello");
        ChatMessage elsewhere = message("1003", "1003", 1, "not here");

        chat.update(1, List.of(mine, elsewhere));
        assertEquals(List.of("hello"), texts(chat));

        ChatMessage sent = message("1002", "1001", 1, "hello");
        sent.setOutboundStatus(ChatMessage.OUTBOUND_STATUS_SENT);
        chat.update(2, List.of(sent));
        assertEquals(List.of("hello"), texts(chat));
        assertEquals(ChatMessage.OUTBOUND_STATUS_SENT, chat.getMessages().get(0).getOutboundStatus());

        chat.update(3, List.of(sent));
        assertEquals(List.of(), texts(chat));
    }

    @Test
    public void lookupsLeaveTheStoredMessageAlone() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppRun.agreePrivacy(); // the IM and its message store start
            AppRun.settle();
            KwaiChatManager chat = new KwaiChatManager("1001", null, 0, "1002");
            ChatMessage stored = message("1002", "1001", 1, "kept");
            MessageClient.get(null).insertLocalMessages("1002", 0, List.of(stored), false);

            assertTrue(chat.existsInDb(stored));
            assertEquals(1, chat.queryMessagesByClientSeq(new Conversation(0, "1002"), List.of(stored)).size());
            assertEquals(0, MessageBiz.get(null).getByClientSeq("1002", 0, 101).getMsgType());
        } finally {
            server.stop();
        }
    }

    private static ChatMessage message(String target, String sender, long seq, String text) {
        TextMessage m = new TextMessage(0, target, text, null);
        m.setSender(sender);
        m.setSeq(seq);
        m.setClientSeq(100 + seq);
        return m;
    }

    private static List<String> texts(KwaiChatManager chat) {
        List<String> out = new ArrayList<>();
        for (ChatMessage m : chat.getMessages()) out.add(m.getText());
        return out;
    }
}
