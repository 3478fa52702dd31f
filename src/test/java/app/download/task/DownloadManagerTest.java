package app.download.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.db.migration.entity.AudioDownloadEntity;

/**
 * The download store (the app's Room database, AppDatabase.audioDownloadDao) through DownloadManager: rows read
 * back as written and newest first, a save of a known episode replaces its row, a batch insert skips the ones
 * already there, and a delete takes only its own row.
 */
@RunWith(AppTestRunner.class)
public class DownloadManagerTest {
    @Test
    public void downloadsAreReadBackNewestFirstAndKeptOncePerEpisode() {
        AppRun.await(DownloadManager.insertEntities(List.of(download("e101", 1_000), download("e102", 2_000))).toObservable());

        List<AudioDownloadEntity> all = AppRun.await(DownloadManager.loadAllEntities());
        assertEquals(List.of("e102", "e101"), ids(all));
        assertEquals(2_000, all.get(0).timeStamp.getTime());
        assertEquals("Episode e102", all.get(0).title);
        assertEquals(4_096, all.get(0).fileSize);

        AudioDownloadEntity done = download("e101", 3_000);
        done.isComplete = 1;
        AppRun.await(DownloadManager.updateEntity(done).toObservable().count().toObservable());
        List<Long> rows = AppRun.await(DownloadManager.insertEntities(
                List.of(download("e102", 4_000), download("e103", 500))).toObservable());
        assertEquals(-1L, (long) rows.get(0));
        assertTrue(rows.get(1) > 0);
        all = AppRun.await(DownloadManager.loadAllEntities());
        assertEquals(List.of("e101", "e102", "e103"), ids(all));
        assertEquals(1, all.get(0).isComplete);

        assertEquals(1, (int) AppRun.await(DownloadManager.deleteByItemId("e102").toObservable()));
        assertEquals(List.of("e101", "e103"), ids(AppRun.await(DownloadManager.loadAllEntities())));
    }

    private static AudioDownloadEntity download(String itemId, long time) {
        AudioDownloadEntity entity = new AudioDownloadEntity();
        entity.itemId = itemId;
        entity.title = "Episode " + itemId;
        entity.fileSize = 4_096;
        entity.timeStamp = new Date(time);
        return entity;
    }

    private static List<String> ids(List<AudioDownloadEntity> rows) {
        return rows.stream().map(row -> row.itemId).collect(Collectors.toList());
    }
}
