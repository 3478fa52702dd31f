package com.kuaishou.athena.business.download.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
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
import java.util.Arrays;

import app.audio.player.AudioPlayManager;
import app.download.list.model.DownloadListParams;
import app.download.task.DownloadManager2;
import app.db.migration.entity.AudioDownloadEntity;
import app.feed.list2.BaseListFragment2;
import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** Job 21: allow downloads on mobile data, download an episode of the play order to AUDIO_DIR, play it offline from my downloads, delete it. */
@RunWith(AppTestRunner.class)
public class DoDownloadActivityTest {
    @Test
    public void downloadsAnEpisodeListsItInMyDownloadsAndDeletesIt() throws Exception {
        StubServer server = AppRun.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity settings = Robolectric.buildActivity(DownloadSettingsActivity.class, new Intent(app, DownloadSettingsActivity.class)).setup().get();
            assertTrue(AppRun.tap(settings.getWindow().getDecorView(), "允许非Wi-Fi网络下载"));
            assertTrue(AppPrefs.getAllowMobileDownload());

            DownloadListParams params = new DownloadListParams(); // as the play order list's download button builds them
            params.itemId = "e101";
            DoDownloadActivity.Companion.start(app, params);
            DoDownloadActivity screen = AppRun.next(app, DoDownloadActivity.class);
            BaseListFragment2<?> fragment = (BaseListFragment2<?>) screen.getSupportFragmentManager().findFragmentByTag("DoDownloadFragment");
            RecyclerView list = fragment.mRecyclerView;
            assertTrue(AppRun.until(() -> list.getChildCount() > 0));
            list.getChildAt(0).performClick();
            screen.findViewById(R.id._Dg).performClick();
            File audio = new File(KwaiApp.AUDIO_DIR, "e101");
            DownloadManager2 downloads = DownloadManager2.getInstance();
            AudioDownloadEntity episode = (AudioDownloadEntity) fragment.getDataSource().getItems().get(0);
            assertTrue(AppRun.until(() -> downloads.isDownloaded(episode)));

            server.stop(); // offline from here on

            MyDownloadActivity.Companion.start(app); // as my space's downloads entry does
            MyDownloadActivity mine = AppRun.next(app, MyDownloadActivity.class);
            View root = mine.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Why chips got small")));
            boolean[] fromFile = new boolean[1]; // the player is handed the downloaded file
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                fromFile[0] |= source.equals(DataSource.toDataSource(audio.getPath()));
                return new ShadowMediaPlayer.MediaInfo(2_000, 0);
            });
            root.findViewById(R.id.icon_play).performClick();
            assertTrue(AppRun.until(() -> fromFile[0] && AudioPlayManager.getInstance().isPlaying()));
            root.findViewById(R.id.aFg).performClick();
            assertTrue(AppRun.until(() -> !audio.exists() && !AppRun.shows(root, "Why chips got small")));
        } finally {
            server.stop();
        }
    }
}
