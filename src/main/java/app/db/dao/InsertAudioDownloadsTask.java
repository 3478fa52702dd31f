/*
 * Inserts an array of AudioDownloadEntity through the dao's deletionAdapter inside one transaction
 * and returns the list of ids that adapter reports.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import app.db.migration.entity.AudioDownloadEntity;

public class InsertAudioDownloadsTask implements Callable<List<Long>> {
    final public AudioDownloadDaoImpl audioDownloadDao;
    final public AudioDownloadEntity[] audioDownloads;

    public InsertAudioDownloadsTask(AudioDownloadDaoImpl audioDownloadDao, AudioDownloadEntity[] audioDownloads) {
        this.audioDownloadDao = audioDownloadDao;
        this.audioDownloads = audioDownloads;
    }

    @Override
    public List<Long> call() throws Exception {
        // The whole batch shares one transaction, so a failure on any element rolls back the
        // elements written before it.
        this.audioDownloadDao.database.beginTransaction();
        try {
            final List<Long> res = this.audioDownloadDao.deletionAdapter.insertAndReturnIdsList(audioDownloads);
            this.audioDownloadDao.database.setTransactionSuccessful();
            return res;
        } finally {
            this.audioDownloadDao.database.endTransaction();
        }
    }
}
