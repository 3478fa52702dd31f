package com.kuaishou.athena.business.download.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.play.PlayerActivity;
import com.kuaishou.athena.business.settings.DownloadSettingsActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.audio.player.AudioPlayManager;
import app.download.task.AudioDownloadManager;
import app.db.migration.entity.AudioDownloadEntity;
import app.feed.list2.BaseListFragment2;
import app.main.AppPrefs;
import app.util2.FileUtil;
import kayak.stubserver.StubServer;

/**
 * Allow downloads on mobile data, download two episodes of the play queue (its download button, the queue's
 * rows showing their progress) to AUDIO_DIR, see them added to an open my downloads page and, reopened, with their
 * size, play one offline, delete it.
 */
@RunWith(AppTestRunner.class)
public class DoDownloadActivityTest {
    @Test
    public void aScreenWhoseListIsGoneClosesInsteadOfCrashing() throws Exception {
        StubServer server = AppRun.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent stale = new Intent(app, DoDownloadActivity.class).putExtra(DoDownloadActivity.EXTRA_PASS_BACK_PARAMS, "gone"); // as after the app was killed
            DoDownloadActivity screen = Robolectric.buildActivity(DoDownloadActivity.class, stale).setup().get();
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void downloadsEpisodesListsThemInMyDownloadsAndDeletesOne() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        StubServer server = AppRun.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity settings = Robolectric.buildActivity(DownloadSettingsActivity.class, new Intent(app, DownloadSettingsActivity.class)).setup().get();
            assertTrue(AppRun.tap(settings.getWindow().getDecorView(), "允许非Wi-Fi网络下载"));
            assertTrue(AppPrefs.getAllowMobileDownload());
            MyDownloadActivity.Companion.start(app); // my downloads, open before anything is downloaded
            View opened = AppRun.next(app, MyDownloadActivity.class).getWindow().getDecorView();

            EpisodeDetailActivity.start(app, "e103", null);
            Activity detail = AppRun.next(app, EpisodeDetailActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Tech Tide")));
            detail.findViewById(R.id.icon_play).performClick();
            assertTrue(AppRun.until(AudioPlayManager.getInstance()::isPlaying));
            PlayerActivity.start(app);
            Activity player = AppRun.next(app, PlayerActivity.class);
            player.findViewById(R.id.ZHg).performClick(); // the queue: the podcast's episodes from this one on
            Activity queue = AppRun.next(player);
            assertTrue(AppRun.until(() -> AppRun.shows(queue.getWindow().getDecorView(), "The quiet history of Wi-Fi")));
            queue.findViewById(R.id.oPg).performClick();
            DoDownloadActivity screen = AppRun.next(queue, DoDownloadActivity.class);
            BaseListFragment2<?> fragment = (BaseListFragment2<?>) screen.getSupportFragmentManager().findFragmentByTag("DoDownloadFragment");
            RecyclerView list = fragment.mRecyclerView;
            assertTrue(AppRun.until(() -> list.getChildCount() > 1));
            list.getChildAt(0).performClick();
            list.getChildAt(1).performClick();
            screen.findViewById(R.id._Dg).performClick();
            assertTrue(AppRun.until(() -> AppRun.shows(opened, "AI on your phone") && AppRun.shows(opened, "The quiet history of Wi-Fi")));
            AudioDownloadManager downloads = AudioDownloadManager.getInstance();
            AudioDownloadEntity e103 = (AudioDownloadEntity) fragment.getDataSource().getItems().get(0);
            AudioDownloadEntity e102 = (AudioDownloadEntity) fragment.getDataSource().getItems().get(1);
            assertTrue(AppRun.until(() -> downloads.isDownloaded(e103) && downloads.isDownloaded(e102)));
            assertTrue(AppRun.until(downloads.taskMap::isEmpty)); // finished downloads leave it: a redrawn row shows them downloaded

            server.stop(); // offline from here on

            MyDownloadActivity.Companion.start(app); // as my space's downloads entry does
            MyDownloadActivity mine = AppRun.next(app, MyDownloadActivity.class);
            View root = mine.getWindow().getDecorView();
            File audio = new File(KwaiApp.AUDIO_DIR, "e102"), kept = new File(KwaiApp.AUDIO_DIR, "e103");
            assertTrue(AppRun.until(() -> AppRun.shows(root, "2集节目，共" + FileUtil.formatFileSize(audio.length() + kept.length()))));
            View row = AppRun.find(root, "AI on your phone");
            while (row.findViewById(R.id.icon_play) == null) {
                row = (View) row.getParent();
            }
            boolean[] fromFile = new boolean[1]; // the player is handed the downloaded file
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                fromFile[0] |= source.equals(DataSource.toDataSource(audio.getPath()));
                return new ShadowMediaPlayer.MediaInfo(2_000, 0);
            });
            row.findViewById(R.id.icon_play).performClick();
            assertTrue(AppRun.until(() -> fromFile[0] && AudioPlayManager.getInstance().isPlaying()));
            row.findViewById(R.id.aFg).performClick();
            assertTrue(AppRun.until(() -> !audio.exists() && !AppRun.shows(root, "AI on your phone")
                    && AppRun.shows(root, "1集节目，共" + FileUtil.formatFileSize(kept.length()))));
        } finally {
            server.stop();
        }
    }
}
