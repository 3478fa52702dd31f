package app.message.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.sync.Conversation;
import app.chat.sync.ResultCallback;
import app.message.client.MessageClient;
import app.message.model.ChatMessage;
import app.message.model.TextMessage;
import kayak.stubserver.StubServer;

/** Looking messages up by seq with the local-data flag answers from the message store. */
@RunWith(AppTestRunner.class)
public class ConversationSessionTest {
    @Test
    public void localDataFlagFindsTheStoredMessage() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppRun.agreePrivacy(); // the IM and its message store start
            AppRun.settle();
            TextMessage stored = new TextMessage(0, "1002", "kept", null);
            stored.setSeq(7);
            stored.setClientSeq(107);
            MessageClient.get(null).insertLocalMessages("1002", 0, List.of(stored), false);

            AtomicReference<List<ChatMessage>> found = new AtomicReference<>();
            ConversationSession.getInstance(null).queryByIdsWithFlag(new Conversation(0, "1002"), List.of(7L), true,
                    new ResultCallback<List<ChatMessage>>() {
                        @Override
                        public void onSuccess(List<ChatMessage> messages) {
                            found.set(messages);
                        }

                        @Override
                        public void onError(int code, String message) {
                            found.set(List.of());
                        }
                    });
            assertTrue(AppRun.until(() -> found.get() != null));
            assertEquals(1, found.get().size());
            assertEquals("kept", found.get().get(0).getText());
        } finally {
            server.stop();
        }
    }
}
