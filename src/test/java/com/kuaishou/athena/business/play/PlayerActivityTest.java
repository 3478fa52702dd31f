package com.kuaishou.athena.business.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import kayak.stubserver.StubServer;

/** Play an episode from its detail page (background service, notification), then pause, seek and skip on the player page; its queue; its cover shrinking with the outline. */
@RunWith(AppTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void playsPausesSeeksAndSkipsThroughTheQueue() throws Exception {
        // the device's player reports a minute for each stand-in clip, so none ends while the test acts
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // frames come as the clock goes, as on a device (the player's loading pulse animates on after a seek)
        ShadowChoreographer.setPaused(true);
        StubServer server = AppRun.server();
        AppRun.settle();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AudioPlayManager audio = AudioPlayManager.getInstance();
            EpisodeDetailActivity.start(app, "e103", null);
            Activity detail = AppRun.next(app, EpisodeDetailActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Tech Tide")));
            detail.findViewById(R.id.icon_play).performClick();
            assertTrue(AppRun.until(audio::isPlaying));
            assertEquals("e103", audio.getCurrentItem().playInfo.itemId);
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertTrue(AppRun.until(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));

            PlayerActivity.start(app);
            Activity player = AppRun.next(app, PlayerActivity.class);
            View root = player.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Tech Tide") && audio.playQueue.size() == 3)); // and the queue it skips through
            player.findViewById(R.id.iIg).performClick();
            assertTrue(AppRun.until(() -> !audio.isPlaying()));

            player.findViewById(R.id.cIg).performClick(); // +30 s, playing on
            assertTrue(AppRun.until(() -> audio.getCurrentPosition() >= 30_000 && audio.isPlaying()));
            player.findViewById(R.id.SHg).performClick(); // the next in the queue: the podcast's episodes from this one on, newest first
            assertTrue(AppRun.until(() -> "e102".equals(audio.getCurrentItem().playInfo.itemId) && audio.isPlaying()));

            player.findViewById(R.id.ZHg).performClick();
            Activity queue = AppRun.next(player);
            assertTrue(AppRun.until(() -> AppRun.shows(queue.getWindow().getDecorView(), "The quiet history of Wi-Fi")));
            ((RecyclerView) queue.findViewById(R.id.kMg)).scrollToPosition(2);
            assertTrue(AppRun.until(() -> AppRun.shows(queue.getWindow().getDecorView(), "Why chips got small")));

            // a tap on a row that is not playing plays it; the queue is loaded again around it and stays
            AudioTask listed = audio.playQueue.get(0);
            assertTrue(AppRun.tap(queue.getWindow().getDecorView(), "Why chips got small"));
            assertTrue(AppRun.until(() -> audio.playQueue.size() == 3 && audio.playQueue.get(0) != listed
                    && audio.getCurrentItem() != null && "e101".equals(audio.getCurrentItem().playInfo.itemId) && audio.isPlaying()));

            // e101 has an outline, so the player's cover shrinks; hidden (an episode without one) and shown again, it shrinks again
            View cover = player.findViewById(R.id.ZEg);
            assertTrue(AppRun.until(() -> cover.getScaleX() == 0.125f));
            PlayerDetailFragment page = FragmentManager.findFragment(cover);
            page.detailSubject.onNext(false);
            page.detailSubject.onNext(true);
            assertTrue(AppRun.until(() -> cover.getScaleX() == 0.125f));
        } finally {
            server.stop();
        }
    }
}
