package com.kuaishou.athena.business.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.MessagePickPhotoActivity;
import com.kuaishou.athena.business.settings.MoreActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.main.event.model.PrivacyAgreedEvent;
import app.chat.session.util.UrlHelper;
import app.main.AppPrefs;
import app.message.client.MessageClient;
import app.message.model.ChatMessage;
import kayak.stubserver.LinkServer;
import kayak.stubserver.StubServer;

/** Private messages with the official account (the feedback chat), over the link stand-in. */
@RunWith(AppTestRunner.class)
public class MessageActivityTest {
    @Test
    public void typedMessageIsSentOverTheLinkAndAReplyArrives() throws Exception {
        StubServer server = AppRun.server();
        LinkServer link = AppRun.link();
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
        LinkServer link = AppRun.link();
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

    /** The picture button opens the album picker; the photo picked there is sent to the conversation as an image message. */
    @Test
    public void photoPickedFromTheAlbumIsSentAsAnImage() throws Exception {
        StubServer server = AppRun.server();
        LinkServer link = AppRun.link();
        try {
            signIn(server, link);
            UrlHelper.setHost(server.baseUrl()); // the IM file service's own server setting
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // granted earlier
            ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.jpg");
            Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
            File file;
            try (Cursor row = media.query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
                row.moveToFirst();
                file = new File(row.getString(0));
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            MessageActivity chat = openFeedbackChat();
            chat.findViewById(R.id.FHg).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
            MessagePickPhotoActivity picker = Robolectric.buildActivity(MessagePickPhotoActivity.class, pick.intent).setup().get();
            RecyclerView grid = picker.findViewById(R.id.recyclerView);
            assertTrue(AppRun.until(() -> grid.getChildCount() > 0));
            grid.getChildAt(0).findViewById(R.id.RMg).performClick();
            picker.findViewById(R.id.tMg).performClick();
            shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // uploaded to the IM file service, then sent over the link with the file's resource uri
            assertTrue(AppRun.until(() -> !link.messages("1001", "1000000").isEmpty()));
            assertEquals(List.of("1001: ks://im/1"), link.messages("1001", "1000000"));
        } finally {
            link.stop();
            server.stop();
        }
    }

    /** The emotion button opens the panel with the packages of the app's data file: an emoji goes into the input, a sticker is sent. */
    @Test
    public void emotionPanelShowsTheDataFilePackages() throws Exception {
        StubServer server = AppRun.server();
        LinkServer link = AppRun.link();
        try {
            signIn(server, link);
            MessageActivity chat = openFeedbackChat();
            chat.findViewById(R.id.EHg).performClick();
            // one tab per package of assets/emotion/emotion_packages.json: the emoji and the sticker package
            assertTrue(AppRun.until(() -> chat.findViewById(R.id.JNg) != null
                    && ((RecyclerView) chat.findViewById(R.id.JNg)).getChildCount() == 2));
            GridView emoji = chat.findViewById(R.id.zDg);
            assertEquals(emoji.getChildAt(0).getTop(), emoji.getChildAt(1).getTop()); // a row holds several emoji
            emoji.getChildAt(0).performClick();
            assertEquals("[微笑]", ((EditText) chat.findViewById(R.id.editor)).getText().toString());

            ((RecyclerView) chat.findViewById(R.id.JNg)).getChildAt(1).performClick();
            assertTrue(AppRun.until(() -> AppRun.tap(chat.getWindow().getDecorView(), "你好")));
            // sent as an emotion message carrying the sticker's id
            assertTrue(AppRun.until(() -> !link.messages("1001", "1000000").isEmpty()));
            assertEquals(List.of("1001: 5xsticker000001"), link.messages("1001", "1000000"));
        } finally {
            link.stop();
            server.stop();
        }
    }

    /** While the link server can't be reached, none of the link's threads (each try has its own) ends in an uncaught exception (on a device, the app's end). */
    @Test
    public void unreachableLinkServerIsRetriedWithoutACrash() throws Exception {
        StubServer server = AppRun.server();
        AppRun.link().stop(); // the link's port now refuses every connect
        List<String> crashed = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashed.add(thread.getName() + ": " + e));
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            EventBus.getDefault().post(new PrivacyAgreedEvent());
            AppRun.settle();
            AppRun.logIn(server, "13800000001");
            for (int i = 0; i < 15; i++) { // the link retries at growing intervals of the clock (0-3 s first, then up to 12 s); each try connects in real time
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                Thread.sleep(200);
            }
            assertEquals(List.of(), crashed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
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
