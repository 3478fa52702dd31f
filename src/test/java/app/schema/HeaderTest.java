package app.schema;

import static org.junit.Assert.assertEquals;

import com.kwai.imsdk.UserStatus;

import org.junit.Test;

import app.chat.sync.Conversation;

/** The online status a conversation stores in its header reads back as it was written. */
public class HeaderTest {
    @Test
    public void storedOnlineStatusKeepsTheUserId() {
        Conversation conversation = new Conversation();
        conversation.putOnlineStatus("online_status", new UserStatus("user42", 1000L, 2000L, 1));

        UserStatus status = (UserStatus) conversation.getOnlineStatus("online_status");
        assertEquals("user42", status.getUserId());
        assertEquals(2000L, status.getLastUpdateTime());
    }
}
