package com.kuaishou.athena.business.play.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.play.PlayerActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.audio.player.AudioPlayManager;
import kayak.stubserver.StubServer;

/** From the player, the settings panel sets a 15-minute sleep timer. */
@RunWith(AppTestRunner.class)
public class PlayerSettingActivityTest {
    @Test
    public void settingsPanelSetsAFifteenMinuteSleepTimer() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        StubServer server = AppRun.server();
        AppRun.settle();
        try {
            Application app = RuntimeEnvironment.getApplication();
            EpisodeDetailActivity.start(app, "e101", null);
            Activity detail = AppRun.next(app, EpisodeDetailActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Tech Tide")));
            detail.findViewById(R.id.icon_play).performClick();
            assertTrue(AppRun.until(AudioPlayManager.getInstance()::isPlaying));
            PlayerActivity.start(app);
            Activity player = AppRun.next(app, PlayerActivity.class);
            player.findViewById(R.id.fIg).performClick();
            Activity settings = AppRun.next(player, PlayerSettingActivity.class);

            View timer = settings.findViewById(R.id.fCg); // rows: 60min, 45min, 30min, 15min, current item
            float y = timer.getHeight() * 3.5f / 5;
            long now = SystemClock.uptimeMillis();
            timer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
            timer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
            AppRun.until(() -> true);

            assertEquals(15, AudioPlayManager.getInstance().timerType);
            assertTrue(AppRun.shows(settings.getWindow().getDecorView(), "后，将暂停播放"));
            assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app)
                    .getWorkInfosForUniqueWork("Player_Timer").get().get(0).getState());
        } finally {
            server.stop();
        }
    }
}
