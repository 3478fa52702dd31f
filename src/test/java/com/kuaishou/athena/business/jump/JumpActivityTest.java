package com.kuaishou.athena.business.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.LoginActivity;
import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;
import com.velbeno.drabelia.push.xiaomi.XiaomiPushReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import app.core.main.event.model.PrivacyAgreedEvent;
import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** A kayak:// link, and a push message's notification, open the screen they name. */
@RunWith(AppTestRunner.class)
public class JumpActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deepLinkOpensThePodcastItNames() throws Exception {
        StubServer server = AppRun.server();
        try {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kayak://podcast?id=p3"))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
            assertEquals(JumpActivity.class.getName(), handler.activityInfo.name);

            JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, link).setup().get();
            assertShowsPodcast(jump, "Dynasty Notes");
        } finally {
            server.stop();
        }
    }

    @Test
    public void pushMessageShowsANotificationWhoseClickOpensThePodcast() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true); // as the privacy dialog's agree does
            EventBus.getDefault().post(new PrivacyAgreedEvent());
            MiPushMessage message = new MiPushMessage();
            message.setContent("{\"push_msg_id\":\"m1\",\"title\":\"New episode\",\"body\":\"Listen now\","
                    + "\"uri\":\"kayak://podcast?id=p3\"}");
            new XiaomiPushReceiver().onReceivePassThroughMessage(app, message);

            ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
            assertTrue(AppRun.until(() -> notifications.size() == 1));
            Notification shown = notifications.getAllNotifications().get(0);
            assertEquals("New episode", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

            shown.contentIntent.send();
            assertShowsPodcast(AppRun.next(app, JumpActivity.class), "Dynasty Notes");
        } finally {
            server.stop();
        }
    }

    @Test
    public void notificationClickReachingTheOpenHomeIsTrackedAsThatClick() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            EventBus.getDefault().post(new PrivacyAgreedEvent());
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            List<String> clicked = new ArrayList<>();
            home.get().pushClickListener = (channel, data) -> clicked.add(data.mTitle);
            MiPushMessage message = new MiPushMessage();
            message.setContent("{\"push_msg_id\":\"m2\",\"title\":\"Weekly picks\",\"body\":\"Listen now\"}");
            new XiaomiPushReceiver().onReceivePassThroughMessage(app, message);
            ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
            assertTrue(AppRun.until(() -> notifications.size() == 1));

            notifications.getAllNotifications().get(0).contentIntent.send();
            Intent click = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), click.getComponent().getClassName());
            home.newIntent(click); // the home is single-task: the running one gets the click
            assertEquals(List.of("Weekly picks"), clicked);
        } finally {
            server.stop();
        }
    }

    @Test
    public void functionLinkWithoutATypeWaitsForTheLoginThenOpensNothing() throws Exception {
        StubServer server = AppRun.server();
        try {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kayak://function"))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            ActivityController<JumpActivity> jump = Robolectric.buildActivity(JumpActivity.class, link).setup();
            // signed out, the link first asks for the login page
            assertTrue(AppRun.until(() -> shadowOf(app).peekNextStartedActivity() != null));
            AppRun.next(jump.get(), LoginActivity.class);
            jump.pause();
            AppRun.logIn(server, "13800000001");
            // back on the link's screen the link goes on; it names no function, so nothing opens
            jump.resume();
            assertTrue(AppRun.until(() -> jump.get().isFinishing()));
            assertNull(shadowOf(app).peekNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    private void assertShowsPodcast(JumpActivity jump, String name) {
        assertTrue(AppRun.until(() -> shadowOf(app).peekNextStartedActivity() != null));
        PodCasterHomeActivity home = AppRun.next(jump, PodCasterHomeActivity.class);
        TextView title = home.findViewById(R.id.eSg);
        assertTrue(AppRun.until(() -> name.contentEquals(title.getText())));
    }
}
