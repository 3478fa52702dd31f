package com.kuaishou.athena.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.message.client.MessageClient;
import app.message.model.ChatMessage;
import kayak.stubserver.LinkServer;
import kayak.stubserver.StubServer;

/** Message centre: an unread private message marks the main screen's message dot; "my" message entry opens the message centre, whose page routes a chat link. */
@RunWith(AppTestRunner.class)
public class MessageNotificationTipsActivityTest {
    @Test
    public void unreadPrivateMessageMarksTheMainScreenAndTheEntryOpensTheMessageCentre() throws Exception {
        StubServer server = AppRun.server();
        LinkServer link = AppRun.link();
        try {
            // the user agrees to the privacy policy at the first start (StartTest goes through that dialog); the IM starts then
            AppRun.agreePrivacy();
            AppRun.settle();
            // the system creates the manifest's providers at the start; this Robolectric doesn't (the app's foreground/background events come from it)
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = screen.get();
            View dot = main.findViewById(R.id.fGg);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the main screen's start has run
            AppRun.logIn(server, "13800000001");
            assertTrue(AppRun.until(() -> link.online("1001")));
            screen.pause().stop(); // the user leaves the app; a message arrives meanwhile
            link.sendText("1000000", "1001", "your prize is on its way");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app has gone to the background
            assertTrue(AppRun.until(() -> !MessageClient.get(null).getMessagesAfter("1000000", 0, ChatMessage.INVALID_SEQ, 20).isEmpty()));
            assertEquals(View.GONE, dot.getVisibility());
            screen.start().resume(); // and comes back
            assertTrue(AppRun.until(() -> dot.getVisibility() == View.VISIBLE));

            main.findViewById(R.id.hJg).performClick();
            assertTrue(AppRun.until(() -> AppRun.tap(main.getWindow().getDecorView(), main.getString(R.string.mine_message))));
            MessageNotificationTipsActivity centre = AppRun.next(main, MessageNotificationTipsActivity.class);
            assertTrue(centre.getIntentUrl().contains("/app/message/index.html"));
            // a chat link on the page goes to the app's own link handling instead of loading in the page
            WebView page = (WebView) centre.mWebView.getView();
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "kayak://chat?id=1000000"));
            assertEquals("kayak://chat?id=1000000", shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            link.stop();
            server.stop();
        }
    }
}
