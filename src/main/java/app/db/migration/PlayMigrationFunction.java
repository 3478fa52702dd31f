package app.db.migration;

import app.CollectionUtils;
import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.download.task.DownloadManager;
import app.download.task.AudioDownloadManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Copies stored play entries into download entries and emits the ids of the stored rows.
 */
public final class PlayMigrationFunction implements Function<List<PlayInfoEntity>, SingleSource<List<Long>>> {

  @Override
  public SingleSource<List<Long>> apply(final List<PlayInfoEntity> playInfoEntities) throws Exception {
    // converts play entries to download entries and stores the ones the download manager accepts
    if (!CollectionUtils.isEmpty(playInfoEntities)) {
      final List<AudioDownloadEntity> audioDownloadEntities = new ArrayList<>();
      for (final PlayInfoEntity playInfo : playInfoEntities) {
        final AudioDownloadEntity audioDownloadEntity = DownloadManager.convertToEntity(playInfo);
        // An entry whose legacy sdcard file is moved into the audio folder keeps its row; the
        // others are dropped.
        if (AudioDownloadManager.getInstance().isDownloadedOnSdcard(audioDownloadEntity)) {
          // Each accepted entry is stamped with the current time of migration, not of the original
          // play.
          audioDownloadEntity.timeStamp = new Date(System.currentTimeMillis());
          audioDownloadEntities.add(audioDownloadEntity);
        }
      }
      // The legacy sdcard audio folder is removed before insertion, after all entries have been offered.
      AudioDownloadManager.getInstance().deleteAudioDir();
      return DownloadManager.insertEntities(audioDownloadEntities);
    } else {
      // A null or empty input yields an empty id list rather than an error.
      return Single.just(new ArrayList<Long>());
    }
  }
}
