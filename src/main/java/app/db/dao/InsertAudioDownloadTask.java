/*
 * Inserts one AudioDownloadEntity through the dao's insertionAdapter inside its own transaction.
 * It returns null, since it is a Callable<Void>.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import app.db.migration.entity.AudioDownloadEntity;

/**
 * Callable<Void>
 */
public class InsertAudioDownloadTask implements Callable<Void> {
    final public AudioDownloadDaoImpl audioDownloadDao;
    final public AudioDownloadEntity audioDownload;

    public InsertAudioDownloadTask(AudioDownloadDaoImpl audioDownloadDao, AudioDownloadEntity audioDownload) {
        this.audioDownloadDao = audioDownloadDao;
        this.audioDownload = audioDownload;
    }

    @Override
    public Void call() throws Exception {
        // If insert throws, endTransaction runs without setTransactionSuccessful, so nothing from
        // this call is committed.
        this.audioDownloadDao.database.beginTransaction();
        try {
            this.audioDownloadDao.insertionAdapter.insert(this.audioDownload);
            this.audioDownloadDao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.audioDownloadDao.database.endTransaction();
        }
    }
}
