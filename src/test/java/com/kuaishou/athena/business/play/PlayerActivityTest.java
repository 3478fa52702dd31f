package com.kuaishou.athena.business.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.audio.player.AudioPlayManager;
import kayak.stubserver.StubServer;

/** Job 10: play an episode from its detail page (background service, notification), then pause it on the player page. */
@RunWith(AppTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void playsFromTheDetailPageAndPausesOnThePlayerPage() throws Exception {
        // the device's player reports a minute for each stand-in clip, so none ends while the test acts
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        StubServer server = AppRun.server();
        AppRun.settle();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AudioPlayManager audio = AudioPlayManager.getInstance();
            EpisodeDetailActivity.start(app, "e101", null);
            Activity detail = AppRun.next(app, EpisodeDetailActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Tech Tide")));
            detail.findViewById(R.id.icon_play).performClick();
            assertTrue(AppRun.until(audio::isPlaying));
            assertEquals("e101", audio.getCurrentItem().playInfo.itemId);
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertTrue(AppRun.until(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));

            PlayerActivity.start(app);
            Activity player = AppRun.next(app, PlayerActivity.class);
            View root = player.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Tech Tide")));
            player.findViewById(R.id.iIg).performClick();
            assertTrue(AppRun.until(() -> !audio.isPlaying()));
        } finally {
            server.stop();
        }
    }
}
