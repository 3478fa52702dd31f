package com.kuaishou.athena.business.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.MoreActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import app.core.main.event.model.PrivacyAgreedEvent;
import app.main.AppPrefs;
import app.message.client.MessageClient;
import app.message.model.ChatMessage;
import kayak.stubserver.LinkServer;
import kayak.stubserver.StubServer;

/** Job 22: private messages with the official account (the feedback chat), over the link stand-in. */
@RunWith(AppTestRunner.class)
public class MessageActivityTest {
    @Test
    public void typedMessageIsSentOverTheLinkAndAReplyArrives() throws Exception {
        StubServer server = AppRun.server();
        LinkServer link = AppRun.link(server);
        try {
            signIn(server, link);
            MessageActivity chat = openFeedbackChat();
            View screen = chat.getWindow().getDecorView();
            ((EditText) chat.findViewById(R.id.editor)).setText("hello there");
            chat.findViewById(R.id.GHg).performClick();
            assertTrue(AppRun.until(() -> AppRun.shows(screen, "hello there") && !link.messages("1001", "1000000").isEmpty()));
            assertEquals(List.of("1001: hello there"), link.messages("1001", "1000000"));

            link.sendText("1000000", "1001", "thanks, noted");
            assertTrue(AppRun.until(() -> AppRun.shows(screen, "thanks, noted")));
        } finally {
            link.stop();
            server.stop();
        }
    }

    /** A message sent while the user was signed out comes with the sign-in's session sync and shows when the chat opens. */
    @Test
    public void messageReceivedWhileAwayShowsWhenTheChatOpens() throws Exception {
        StubServer server = AppRun.server();
        LinkServer link = AppRun.link(server);
        try {
            link.sendText("1000000", "1001", "welcome aboard");
            signIn(server, link);
            // the sign-in's session sync stored it before the chat opens
            assertTrue(AppRun.until(() -> !MessageClient.get(null)
                    .getMessagesAfter("1000000", 0, ChatMessage.INVALID_SEQ, 20).isEmpty()));

            View screen = openFeedbackChat().getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(screen, "welcome aboard")));
        } finally {
            link.stop();
            server.stop();
        }
    }

    private static void signIn(StubServer server, LinkServer link) {
        // the user agreed to the privacy policy at the first start (StartTest goes through that dialog); the IM starts then
        AppPrefs.setAgreePrivacyDialog(true);
        EventBus.getDefault().post(new PrivacyAgreedEvent());
        AppRun.settle();
        AppRun.logIn(server, "13800000001");
        assertTrue(AppRun.until(() -> link.online("1001")));
    }

    /** The chat with the official account, opened from the "more" screen's feedback entry. */
    private static MessageActivity openFeedbackChat() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertTrue(AppRun.tap(more.getWindow().getDecorView(), "意见反馈"));
        return AppRun.next(more, MessageActivity.class);
    }
}
