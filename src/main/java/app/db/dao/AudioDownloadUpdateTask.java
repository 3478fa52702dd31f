/*
 * Passes one entity to the DAO's updateAdapter inside a transaction and returns the row count that
 * handle reports.
 */
package app.db.dao;

import app.db.migration.entity.AudioDownloadEntity;

import java.util.concurrent.Callable;

public class AudioDownloadUpdateTask implements Callable<Integer> {
  public final AudioDownloadDaoImpl dao;

  public final AudioDownloadEntity download;

  public AudioDownloadUpdateTask(final AudioDownloadDaoImpl dao,
      final AudioDownloadEntity download) {
    this.dao = dao;
    this.download = download;
  }

  @Override
  public Integer call() throws Exception {
    dao.database.beginTransaction();
    try {
      final Integer _total = dao.updateAdapter.handle(download);
      dao.database.setTransactionSuccessful();
      return _total;
    } finally {
      dao.database.endTransaction();
    }
  }
}
